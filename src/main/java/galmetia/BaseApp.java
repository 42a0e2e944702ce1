/*
 * Builds one Stage at a fixed 480x800 virtual size with a FitViewport, sends input to it, shares
 * it with Space and gives it to a ScreenManager, all in create. Each frame render clears to black,
 * advances the stage by the frame's delta and draws it. The interstitial and game services come
 * from the Backend at construction, but resolution, screenManager and the stage stay null until
 * create has run.
 */
package galmetia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import galmetia.resources.Resolution;
import galmetia.thirdparty.GameServicesInterface;
import galmetia.thirdparty.InterstitialInterface;

/**
 * The libGDX application under a game: one Stage at the resolution's virtual size, fitted to the
 * window, on which the ScreenManager shows one screen at a time.
 */
public abstract class BaseApp extends ApplicationAdapter
{
    public final InterstitialInterface interstitial;
    public final GameServicesInterface games;

    protected Resolution resolution;
    protected ScreenManager screenManager;

    private Stage stage;

    public BaseApp(Backend backend)
    {
        interstitial = backend.interstitial;
        games = backend.games;
    }

    @Override
    public void create()
    {
        resolution = new Resolution(480, 800, "assets/");

        // Space reads this static field, so it must be set before any screen sizes itself through
        // Space.
        stage = new Stage(new FitViewport(resolution.width, resolution.height));
        Space.stage = stage;
        Gdx.input.setInputProcessor(stage);

        screenManager = new ScreenManager(stage);
    }

    @Override
    public void render()
    {
        ScreenUtils.clear(0, 0, 0, 1);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height)
    {
        // Passing true recentres the camera, so the virtual area stays centred within the
        // letterboxed window after a resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose()
    {
        stage.dispose();
    }

    public ScreenManager screenManager()
    {
        return screenManager;
    }

    public Stage stage()
    {
        return stage;
    }
}
