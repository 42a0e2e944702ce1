package galmetia.steps;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * A piece of timed behaviour. Each call of action gives a new scene2d Action that runs it.
 */
public interface Step
{
    Action action();
}
