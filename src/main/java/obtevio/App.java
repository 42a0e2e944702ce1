/*
 * Sets up the game when libGDX starts it. After the base class creates its parts, it loads the
 * saved user data and builds the assets for the current resolution. It then applies the saved
 * sound setting to the audio stream, registers both screens and opens the game screen. The
 * accessors return null until create has run.
 */
package obtevio;

import galmetia.Backend;
import galmetia.BaseApp;

import obtevio.screens.GameOverScreen;
import obtevio.screens.GameScreen;

public final class App extends BaseApp
{
    private UserData userData;
    private Assets assets;

    public App()
    {
        this(new Backend());
    }

    public App(Backend backend)
    {
        super(backend);
    }

    @Override
    public void create()
    {
        super.create();

        userData = new UserData();
        assets = new Assets(resolution);
        assets.audioStream.setEnabled(userData.isSoundsEnabled());

        screenManager.registerScreen(new GameOverScreen(this));
        screenManager.registerScreen(new GameScreen(this));

        screenManager.changeTo(GameScreen.class);
    }

    @Override
    public void dispose()
    {
        super.dispose();

        assets.dispose();
    }

    public UserData userData()
    {
        return userData;
    }

    public Assets assets()
    {
        return assets;
    }
}
