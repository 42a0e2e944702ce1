/*
 * Runs a new App through the LWJGL3 backend in a 480x800 window titled Obtevio, which matches
 * BaseApp's virtual size exactly.
 */
package obtevio;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public final class DesktopLauncher
{
    public static void main(String[] args)
    {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Obtevio");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new App(), config);
    }
}
