/*
 * Runs one round. onShow resets the path, ball, timer and score. A touch on the controller strip
 * starts play, and drags move the ball. act advances the path once per elapsed StepDuration and
 * checks the ball against the path. gameOver stops input, opens GameOverScreen with the score
 * after one second, and asks for an interstitial 0.75 seconds after that. draw paints the path
 * beneath the actors, using the same scroll offset that act uses for the collision test.
 */
package obtevio.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import galmetia.LabelExt;
import galmetia.ScreenManager;
import galmetia.Space;
import galmetia.SpriteActor;
import galmetia.TouchListener;
import galmetia.steps.Steps;
import galmetia.thirdparty.InterstitialInterface;

import obtevio.App;
import obtevio.Config;
import obtevio.screens.gamescreen.PathCollider;
import obtevio.screens.gamescreen.PathGenerator;
import obtevio.screens.gamescreen.PathRenderer;

/**
 * The path scrolls one tile every StepDuration seconds and each step scores a point. The ball
 * follows horizontal drags, and leaving the path ends the round.
 */
public final class GameScreen extends ScreenManager.Screen
{
    /**
     * Seconds per one-tile step. A larger value scrolls more slowly.
     */
    private static final float StepDuration = 0.6f;

    /**
     * Stays false after onShow until the first touch, so the path holds still until the player
     * touches; gameOver clears it.
     */
    private boolean playing;

    private final PathGenerator pathGenerator = new PathGenerator();
    private final PathCollider pathCollider = new PathCollider();

    private final SpriteActor background = new SpriteActor();

    private final SpriteActor player = new SpriteActor();
    private final SpriteActor controller = new SpriteActor();

    private final App app;

    private final InterstitialInterface.IntervalHandler interstitialIntervalHandler;

    private final LabelExt scoreLabel;
    
    /**
     * Width of one of the 7 columns; set in setSize and used by onShow to build the path.
     */
    private float tileSize;

    /**
     * Seconds into the current step, kept below StepDuration by act; it also gives the part-tile
     * scroll offset.
     */
    private float movementStateTime;

    private Array<Vector2> path;

    private final PathRenderer pathRenderer;

    private int score;
     
    public GameScreen(App app)
    {
        this.app = app;
        this.interstitialIntervalHandler = new InterstitialInterface.IntervalHandler(app.interstitial, Config.InterstitialShowInterval);
        this.pathRenderer = new PathRenderer(app.assets().circleRegion, app.assets().blockRegion);

        setTransform(false);

        background.setRegion(app.assets().bgRegion);
        background.setVisible(false);

        player.setRegion(app.assets().ballRegion);
        player.setSizeScale(0.3f);

        scoreLabel = new LabelExt("0",
                new Label.LabelStyle(app.assets().defaultFont, Color.valueOf("fb6f09")));

        controller.setRegion(app.assets().controllerRegion);
        controller.addListener(new TouchListener()
        {
            private float lastX;

            @Override
            public void touched()
            {
                playing = true;

                lastX = getX();
                movePlayer(lastX);
            }

            @Override
            public void dragged()
            {
                float x = getX();
                float deltaX = x - lastX;
                movePlayer(lastX + deltaX);
                lastX = x;
            }
        });

        addActor(background);
        addActor(controller);
        addActor(player);
        addActor(scoreLabel);
    }

    private void movePlayer(float x)
    {
        // Clamps the ball's center, not its left edge, to the screen width, so up to half the ball
        // can hang off either side.
        player.setX(MathUtils.clamp(x, 0f, getWidth()) - player.getWidth() / 2f);
    }

    @Override
    public void setSize(float width, float height)
    {
        super.setSize(width, height);

        background.setSize(width, height);

        // Seven tiles across; the rows are the screen height in tiles plus 4, so a 700x1400 screen
        // gives tileSize 100 and 18 rows.
        tileSize = width / 7f;

        pathGenerator.setSize(7, (int) (height / tileSize) + 4);
        pathRenderer.setCircleSize(tileSize);
        pathCollider.setCircleSize(tileSize);

        controller.setWidth(width);
        controller.setY(Space.width(19));
    }

    @Override
    protected void onShow(Object data)
    {
    	// Loads the next interstitial at the start of each round, before gameOver asks the handler
    	// to show one.
    	interstitialIntervalHandler.load();

        // Re-enables the controller that gameOver disabled.
        controller.setTouchable(Touchable.enabled);

        pathGenerator.begin();
        path = pathGenerator.generatePath(tileSize);

        player.setPosition(getWidth() / 2f - player.getWidth() / 2f, controller.getTop() + Space.width(12));

        movementStateTime = 0;

        score = 0;
        scoreLabel.setText("0");
        scoreLabel.pack();
        scoreLabel.setPosition(getWidth() / 2f - scoreLabel.getWidth() / 2f, getHeight() - scoreLabel.getHeight() - Space.width(8));
    }

    private void gameOver()
    {
        playing = false;

        controller.setTouchable(Touchable.disabled);

        app.assets().loseSound.play();

        pathGenerator.end();

        // The interstitial step is queued on the stage rather than on this screen, so it runs no
        // matter which screen is showing.
        addStep(Steps.delay(1f, Steps.run(new Runnable()
        {
            @Override
            public void run()
            {
                app.screenManager().changeTo(GameOverScreen.class, score);

                app.stage().addAction(Steps.action(Steps.delay(0.75f, Steps.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        interstitialIntervalHandler.show();
                    }
                }))));
            }
        })));
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);

        if(playing)
        {
            movementStateTime += delta;

            // A loop, so a long frame advances several steps: with delta 1.3 and a 0.6 step, two
            // steps run and 0.1 is left over.
            while(movementStateTime >= StepDuration)
            {
                movementStateTime -= StepDuration;

                pathGenerator.next();
                path = pathGenerator.generatePath(tileSize);

                score++;
                scoreLabel.setText("" + score);
                scoreLabel.pack();
                scoreLabel.setX(getWidth() / 2f - scoreLabel.getWidth() / 2f);
            }

            // The path origin is shifted down one tile plus the fraction of the step that has
            // passed, the same offset that draw uses. For example, with tileSize 100 halfway
            // through a step, the origin sits 150 below the screen's y. The ball is tested at its
            // center.
            if(!pathCollider.collide(path, getX(), getY() - tileSize - tileSize * (movementStateTime / StepDuration),
                    player.getX() + player.getWidth() / 2f, player.getY() + player.getHeight() / 2f))
            {
                gameOver();
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The background actor is hidden, so super.draw skips it; drawing it by hand here lets the
        // path go between it and the controller, ball and score.
        background.draw(batch, parentAlpha);

        pathRenderer.draw(batch, getX(), getY() - tileSize - tileSize * (movementStateTime / StepDuration), path);

        super.draw(batch, parentAlpha);
    }
}
