package galmetia.steps.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import galmetia.steps.Step;

/**
 * Steps that change the actor that runs them.
 */
public final class ActorSteps
{
    private ActorSteps()
    {
    }

    /**
     * Returns a Step whose actions fade the actor that runs them from its current alpha to the
     * given alpha over the seconds, eased by the interpolation.
     */
    public static Step alphaTo(float alpha, float seconds, Interpolation interpolation)
    {
        return () -> Actions.alpha(alpha, seconds, interpolation);
    }
}
