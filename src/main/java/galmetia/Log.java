package galmetia;

import com.badlogic.gdx.Gdx;

/**
 * Logs through the libGDX application, or to the standard streams when none runs yet.
 */
public final class Log
{
    private static final String Tag = "galmetia";

    private Log()
    {
    }

    public static void error(String message)
    {
        if(Gdx.app != null)
            Gdx.app.error(Tag, message);
        else
            System.err.println(Tag + ": " + message);
    }

    public static void trace(String message)
    {
        if(Gdx.app != null)
            Gdx.app.log(Tag, message);
        else
            System.out.println(Tag + ": " + message);
    }
}
