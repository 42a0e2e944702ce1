/*
 * Brings up libGDX's headless backend, then swaps Gdx.gl, graphics, audio and net for proxies so
 * the real App can be created, acted and rendered without a display, with preferences in a
 * temporary folder. Helpers read the current screen's children by index, step the stage in 0.05 s
 * ticks, and take touches with y counted up from the bottom, turning them into the stage's y-down
 * screen coordinates. Each test plays rounds through touches and drags and then checks labels,
 * saved data, recorded sounds and URIs, leaderboard calls, interstitial timing or per-platform
 * ids.
 */
package obtevio;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxRuntimeException;

import galmetia.desktop.GameServicesStandIn;
import galmetia.desktop.InterstitialStandIn;
import galmetia.resources.AtlasResource;
import obtevio.screens.GameOverScreen;
import obtevio.screens.GameScreen;

/**
 * Plays the real App under libGDX's headless backend: a GL20 that reports shaders compiled, a
 * 480x800 screen, and audio and net that record what is played and opened.
 */
public class GameTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> played = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();
    private App app;

    @Before
    public void start()
    {
        // Needed because a test can call start again after stop, and the second round must begin
        // with no recorded sounds.
        played.clear();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Headless preferences live below the home folder.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(folder.getRoot().toPath()) + "/";
        // The empty listener only brings up the Gdx globals and preferences; the App under test is
        // created and driven directly from the test thread below.
        new HeadlessApplication(new ApplicationAdapter() {}, config);

        Gdx.gl = Gdx.gl20 = proxy(GL20.class, (p, m, a) ->
        {
            // Calls that write a status into an IntBuffer get 1 for compile and link status, so
            // shaders look compiled and linked; other queries get 0.
            if(a != null && a.length == 3 && a[2] instanceof IntBuffer)
                ((IntBuffer) a[2]).put(0, (int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS ? 1 : 0);
            Class<?> type = m.getReturnType();
            // glCreate calls return handle 1 so objects look created; every other call gets 0,
            // false, 0f, an empty string or null by return type.
            return type == int.class ? (m.getName().startsWith("glCreate") ? 1 : 0)
                    : type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
        });
        // A fixed 480x800 screen equals the virtual size, so stage and screen coordinates differ
        // only in the direction of y.
        Gdx.graphics = new MockGraphics()
        {
            @Override public int getWidth() { return 480; }
            @Override public int getHeight() { return 800; }
            @Override public int getBackBufferWidth() { return 480; }
            @Override public int getBackBufferHeight() { return 800; }
        };
        // Each newSound gets a Sound proxy bound to its file; play records that file's name
        // without extension, so lose.wav is recorded as "lose", and returns id 0.
        Gdx.audio = proxy(Audio.class, (p, m, a) -> proxy(Sound.class, (sp, sm, sa) ->
        {
            if(sm.getName().equals("play"))
                played.add(((FileHandle) a[0]).nameWithoutExtension());
            return sm.getReturnType() == long.class ? 0L : null;
        }));
        // Each opened URI is recorded rather than launched, and add's true serves as openURI's
        // boolean result.
        Gdx.net = proxy(Net.class, (p, m, a) -> opened.add((String) a[0]));

        app = new App();
        app.create();
    }

    @After
    public void stop()
    {
        // Frees the stage, then ends the headless application so the next start sets up new
        // globals.
        app.dispose();
        Gdx.app.exit();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler)
    {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private Group screen()
    {
        // The first root child is the shown screen, as ScreenManager removes the previous one.
        return (Group) app.stage().getRoot().getChildren().first();
    }

    private String text(int child)
    {
        return ((Label) screen().getChildren().get(child)).getText().toString();
    }

    private void act(float seconds)
    {
        // Rounds the seconds to whole ticks: 1.5 s is 30 ticks and 0.3 s is 6.
        for(int i = Math.round(seconds / 0.05f); i > 0; i--)
            app.stage().act(0.05f);
    }

    private void touch(float x, float y)
    {
        // Stage touch methods take screen coordinates with y down, so y 120 becomes 680.
        app.stage().touchDown((int) x, (int) (800 - y), 0, 0);
    }

    private void click(int child)
    {
        Actor actor = screen().getChildren().get(child);
        // Touches the child at its centre in stage coordinates and releases there, so its click
        // listener fires.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        touch(centre.x, centre.y);
        app.stage().touchUp((int) centre.x, (int) (800 - centre.y), 0, 0);
    }

    /**
     * Touches the controller at the middle, keeps the ball on the path for the given steps, then
     * drags it off the path and waits for the game-over screen.
     */
    private void playRound(int steps)
    {
        // Going by the 1.5 s that scores 2 below, a step takes 0.6 s; steps * 0.6 + 0.3 ends
        // midway between scores, so 3 steps act for 2.1 s.
        touch(240, 120);
        act(steps * 0.6f + 0.3f);
        // x 10 puts the ball well off the path; 1.1 s covers the one tick that detects it plus the
        // second until the game-over screen.
        app.stage().touchDragged(10, 800 - 120, 0);
        act(1.1f);
    }

    @Test
    public void startsOnGameScreenAndDraws()
    {
        assertTrue(screen() instanceof GameScreen);
        // Child 3 is the score label; render then draws everything through the proxied GL.
        assertEquals("0", text(3));
        app.render();
    }

    @Test
    public void roundScoresEachStepAndEndsOffThePath()
    {
        // The ball's centre is 30 px right of the path's centre line, inside its 34 px half-width.
        touch(270, 120);
        act(1.5f);
        assertEquals("2", text(3));

        // Dragging moves the ball sideways; it stays on screen.
        app.stage().touchDragged(-200, 800 - 120, 0);
        Actor ball = screen().getChildren().get(2);
        // The ball stops with its centre at the stage's left edge rather than following the touch
        // to x -200.
        assertEquals(-ball.getWidth() / 2, ball.getX(), 0.01f);

        // One tick is enough to detect the ball off the path and play "lose", yet the screen
        // changes only a second later.
        app.stage().act(0.05f);
        assertEquals("lose", played.get(0));
        assertTrue(screen() instanceof GameScreen);
        act(1f);
        assertTrue(screen() instanceof GameOverScreen);
        assertEquals("SCORE: 2", text(5));
    }

    @Test
    public void gameOverSavesNewBestAndBlinks()
    {
        playRound(3);
        assertEquals("BEST SCORE!", text(6));
        // A new best is labelled and blinks through actions, and the saved best is read back by a
        // new UserData.
        assertTrue(screen().getChildren().get(6).hasActions());
        assertEquals(3, new UserData().getBestScore());

        // Retry midway through a fade; the next plain best is shown fully opaque.
        act(0.8f);
        // Child 2 is the retry button, clicked while the best label is partly faded.
        click(2);
        playRound(1);
        assertEquals("SCORE: 1", text(5));
        assertEquals("BEST: 3", text(6));
        assertFalse(screen().getChildren().get(6).hasActions());
        // A plain best must lose the blink and be fully opaque, not left mid-fade.
        assertEquals(1f, screen().getChildren().get(6).getColor().a, 0f);
    }

    @Test
    public void retryStartsNewRoundWithButtonSound()
    {
        playRound(2);
        click(2);
        assertEquals("button", played.get(played.size() - 1));
        assertTrue(screen() instanceof GameScreen);
        assertEquals("0", text(3));
    }

    @Test
    public void rateOpensConfigRateUrl()
    {
        playRound(1);
        click(4);
        assertEquals("button", played.get(played.size() - 1));
        // On desktop the rate URL is empty, so the opened URI is "".
        assertEquals(List.of(""), opened);
    }

    @Test
    public void leaderboardUploadsBestAboveZeroAndShowsBoard()
    {
        GameServicesStandIn games = (GameServicesStandIn) app.games;
        // Zero steps ends the round before any score, so the best is 0.
        playRound(0);
        click(3);
        assertTrue(games.isSignedIn());
        assertEquals("YOUR_LEADERBOARD_ID", games.shownLeaderboard);
        // Child 3 signs in and shows the board, but a best of 0 is not uploaded.
        assertTrue(games.scores.isEmpty());

        // Signed in now, so the game-over screen uploads a scoring round itself.
        click(2);
        playRound(2);
        assertEquals(Integer.valueOf(2), games.scores.get("YOUR_LEADERBOARD_ID"));
    }

    @Test
    public void interstitialShowsAfterGameOver()
    {
        InterstitialStandIn interstitial = (InterstitialStandIn) app.interstitial;
        playRound(1);
        // The interstitial appears between 0.5 s and 0.9 s after the round has ended.
        act(0.5f);
        assertEquals(0, interstitial.shows);
        act(0.4f);
        assertEquals(1, interstitial.shows);
    }

    @Test
    public void savedDataSurvivesRestartAndSoundsOffIsSilent() throws Exception
    {
        playRound(2);
        UserData data = new UserData();
        data.setSoundsEnabled(false);
        data.save();

        // No plain value is stored.
        Path stored = Files.list(folder.getRoot().toPath()).findFirst().get();
        String xml = Files.readString(stored);
        assertFalse(xml.contains(">2<") || xml.contains("false"));

        stop();
        // Restarting reuses this test's temporary folder, so the new App reads what was saved.
        start();
        assertEquals(2, app.userData().getBestScore());
        assertFalse(app.userData().isSoundsEnabled());
        playRound(1);
        click(2);
        // With sounds off, neither the round's sounds nor the button's click are recorded.
        assertTrue(played.isEmpty());
    }

    @Test
    public void storeLinksAndIdsPerPlatform()
    {
        // Kept so stop can still exit the headless application after the platform proxies.
        Application desktop = Gdx.app;
        try
        {
            assertEquals("", Config.rateUrl());
            assertEquals("", Config.shareUrl());
            assertEquals("YOUR_LEADERBOARD_ID", Config.LeaderboardId.toString());

            // This proxy answers every call with Android, so getType reports Android.
            Gdx.app = proxy(Application.class, (p, m, a) -> Application.ApplicationType.Android);
            assertEquals("market://details?id=com.brick.line.sinker", Config.rateUrl());
            assertEquals("https://play.google.com/store/apps/details?id=com.brick.line.sinker", Config.shareUrl());
            assertEquals("YOUR_LEADERBOARD_ID", Config.LeaderboardId.toString());

            Gdx.app = proxy(Application.class, (p, m, a) -> Application.ApplicationType.iOS);
            assertEquals("itms-apps://itunes.apple.com/app/id", Config.rateUrl());
            assertEquals("https://itunes.apple.com/app/id", Config.shareUrl());
            assertEquals("IOS LEADERBOARD ID HERE", Config.LeaderboardId.toString());
        }
        finally
        {
            Gdx.app = desktop;
        }
    }

    @Test
    public void assetsLoadAndMissingRegionIsNamed()
    {
        Assets assets = app.assets();
        // The loaded ball region is 160 px wide, and the default font has a glyph for S.
        assertEquals(160, assets.ballRegion.getRegionWidth());
        assertNotNull(assets.defaultFont.getData().getGlyph('S'));
        assertTrue(Gdx.files.internal("assets/lose.wav").exists());

        try
        {
            // A separate atlas, not held by the assets, whose find of an absent region must fail
            // with a message naming it.
            new AtlasResource(Gdx.files.internal("assets/Block.atlas")).find("nothing");
            fail();
        }
        catch(GdxRuntimeException e)
        {
            assertTrue(e.getMessage().contains("nothing"));
        }
    }
}
