/*
 * Keeps one instance per Screen class and puts one on the stage at a time. changeTo removes the
 * shown screen, sizes the next one to the stage, adds it and then calls its onShow with the data,
 * which is null when none is given. Registering a second instance of the same class replaces the
 * first.
 */
package galmetia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ObjectMap;

import galmetia.steps.Step;
import galmetia.steps.Steps;

/**
 * Shows one registered screen at a time on the stage.
 */
public final class ScreenManager
{
    public static abstract class Screen extends Group
    {
        /**
         * Called each time the screen is put on the stage, after it is sized to the stage.
         */
        protected abstract void onShow(Object data);

        public void addStep(Step step)
        {
            addAction(Steps.action(step));
        }
    }

    private final Stage stage;
    /**
     * Keyed by the runtime class, so changeTo must get the exact class of a registered screen; a
     * superclass finds nothing.
     */
    private final ObjectMap<Class<? extends Screen>, Screen> screens = new ObjectMap<>();

    private Screen current;

    public ScreenManager(Stage stage)
    {
        this.stage = stage;
    }

    public void registerScreen(Screen screen)
    {
        screens.put(screen.getClass(), screen);
    }

    public void changeTo(Class<? extends Screen> type)
    {
        changeTo(type, null);
    }

    public void changeTo(Class<? extends Screen> type, Object data)
    {
        Screen next = screens.get(type);
        // Fails before the current screen is removed, so an unregistered class leaves the display
        // as it was.
        if(next == null)
            throw new IllegalArgumentException("Screen not registered: " + type.getName());

        if(current != null)
            current.remove();
        current = next;

        next.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(next);
        next.onShow(data);
    }
}
