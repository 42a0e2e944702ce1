/*
 * Turns percentages into stage lengths: on a 480x800 stage, width(50) is 240 and height(10) is 80.
 * BaseApp.create must set stage first.
 */
package galmetia;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Lengths as percentages of the app's stage.
 */
public final class Space
{
    static Stage stage;

    private Space()
    {
    }

    public static float width(float percent)
    {
        return stage.getWidth() * percent / 100f;
    }

    public static float height(float percent)
    {
        return stage.getHeight() * percent / 100f;
    }
}
