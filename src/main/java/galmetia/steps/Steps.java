/*
 * Builds Steps out of other Steps. Each returned Step asks its parts for new actions every time it
 * is turned into an action, so one Step can run on many actors without them sharing an action.
 * action just asks a step for a new action.
 */
package galmetia.steps;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class Steps
{
    private Steps()
    {
    }

    public static Step delay(float seconds, Step step)
    {
        return () -> Actions.delay(seconds, step.action());
    }

    public static Step run(Runnable runnable)
    {
        return () -> Actions.run(runnable);
    }

    /**
     * Repeats the step for ever.
     */
    public static Step repeat(Step step)
    {
        return () -> Actions.forever(step.action());
    }

    public static Step sequence(Step... steps)
    {
        return () ->
        {
            SequenceAction sequence = Actions.sequence();
            for(Step step : steps)
                sequence.addAction(step.action());
            return sequence;
        };
    }

    public static Action action(Step step)
    {
        return step.action();
    }
}
