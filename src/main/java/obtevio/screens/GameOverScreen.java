/*
 * Shows a round's result: a table with the score and best score, plus buttons to retry, open the
 * leaderboard or rate the app. onShow takes the score as an Integer, saves it if it beats the
 * best, uploads it when the player is signed in, and then redoes the layout. setSize places
 * everything from the actors' current sizes, so it runs again after the labels change text.
 */
package obtevio.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import galmetia.LabelExt;
import galmetia.ScreenManager;
import galmetia.Space;
import galmetia.SpriteActor;
import galmetia.TouchListener;
import galmetia.steps.Steps;
import galmetia.steps.scene.ActorSteps;

import obtevio.App;
import obtevio.Config;

public final class GameOverScreen extends ScreenManager.Screen
{
    private final SpriteActor background = new SpriteActor();

    private final SpriteActor table = new SpriteActor();
    private final SpriteActor retryButton = new SpriteActor();
    private final SpriteActor leaderboardButton = new SpriteActor();
    private final SpriteActor rateButton = new SpriteActor();

    private final App app;

    private final LabelExt scoreLabel;
    private final LabelExt bestLabel;

    public GameOverScreen(final App app)
    {
        this.app = app;

        // With transform off, children are drawn at the group's offset without a transform matrix,
        // so scaling or rotating this screen has no effect on them.
        setTransform(false);

        background.setRegion(app.assets().bgRegion);
        table.setRegion(app.assets().gameOverTableRegion);
        retryButton.setRegion(app.assets().retryButtonRegion);
        leaderboardButton.setRegion(app.assets().leaderboardButtonRegion);
        rateButton.setRegion(app.assets().rateButtonRegion);

        scoreLabel = new LabelExt("SCORE: 0",
                new Label.LabelStyle(app.assets().defaultFont, Color.BLACK));
        scoreLabel.setFontScale(0.7f);

        bestLabel = new LabelExt("BEST: 0",
                new Label.LabelStyle(app.assets().defaultFont, Color.BLACK));
        bestLabel.setFontScale(0.4f);

        retryButton.addListener(new TouchListener()
        {
            @Override
            public void touched()
            {
                app.assets().buttonSound.play();

                app.screenManager().changeTo(GameScreen.class);
            }
        });

        rateButton.addListener(new TouchListener()
        {
            @Override
            public void touched()
            {
                app.assets().buttonSound.play();

                Gdx.net.openURI(Config.rateUrl());
            }
        });

        leaderboardButton.addListener(new TouchListener()
        {
            @Override
            public void touched()
            {
                // The callback passed to signIn uploads the stored best, only when it is above 0,
                // before showing the leaderboard.
                app.games.signIn(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(app.userData().getBestScore() > 0)
                            app.games.uploadScore(Config.LeaderboardId.toString(), app.userData().getBestScore());

                        app.games.showLeaderboardView(Config.LeaderboardId.toString());
                    }
                });
            }
        });

        addActor(background);
        addActor(table);
        addActor(retryButton);
        addActor(leaderboardButton);
        addActor(rateButton);
        addActor(scoreLabel);
        addActor(bestLabel);
    }

    @Override
    public void setSize(float width, float height)
    {
        super.setSize(width, height);

        background.setSize(width, height);
        // The table is centered horizontally, with its top Space.width(4) below the screen top.
        table.setPosition(width / 2f - table.getWidth() / 2f, height - table.getHeight() - Space.width(4));

        // The two bottom buttons are centered as a pair; the pair width includes the
        // Space.width(6) gap, which also separates them from the bottom edge.
        float totalButtonsWidth = leaderboardButton.getWidth() + rateButton.getWidth() + Space.width(6);
        leaderboardButton.setPosition(width / 2f - totalButtonsWidth / 2f, Space.width(6));
        rateButton.setPosition(leaderboardButton.getRight() + Space.width(6), Space.width(6));

        // Centers retry in the gap between the rate button's top and the table's bottom; with the
        // rate top at 200 and the table at 600, the button's center lands at 400.
        retryButton.setPosition(width / 2f - retryButton.getWidth() / 2f,
                rateButton.getTop() + (table.getY() - rateButton.getTop()) / 2f - retryButton.getHeight() / 2f);

        // The score sits 35% of the way up the table, and the best label sits just below it.
        scoreLabel.setPosition(width / 2f - scoreLabel.getWidth() / 2f, table.getY() + table.getHeight() * 0.35f);
        bestLabel.setPosition(width / 2f - bestLabel.getWidth() / 2f, scoreLabel.getY() - bestLabel.getHeight() - Space.height(2));
    }

    @Override
    protected void onShow(Object data)
    {
        // The cast unboxes the value, so a null or non-Integer argument throws here.
        int score = (Integer)data;

        // Clears the blinking left over from an earlier new best, and the alpha it stopped at,
        // before the check below.
        bestLabel.clearActions();
        bestLabel.getColor().a = 1;

        // Only a strictly higher score counts, so tying the best shows the plain text; a new best
        // is saved at once.
        if(score > app.userData().getBestScore())
        {
            app.userData().setBestScore(score);
            app.userData().save();

            bestLabel.setText("BEST SCORE!");

            // Blinks forever: a one-second fade out, then a one-second fade back in.
            bestLabel.addStep(Steps.repeat(Steps.sequence(
                    ActorSteps.alphaTo(0, 1, Interpolation.circleIn),
                    ActorSteps.alphaTo(1, 1, Interpolation.circleOut))));
        }
        else
        {
            bestLabel.setText("BEST: " + app.userData().getBestScore());
        }

        // pack resizes the label to fit its new text, which the centering in setSize relies on.
        bestLabel.pack();

        if(app.games.isSignedIn() && score > 0)
            app.games.uploadScore(Config.LeaderboardId.toString(), score);

        scoreLabel.setText("SCORE: " + score);
        scoreLabel.pack();

        // Reapplies the layout at the current size so the repacked labels are centered again.
        setSize(getWidth(), getHeight());
    }
}
