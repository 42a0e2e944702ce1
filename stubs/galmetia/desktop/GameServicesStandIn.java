package galmetia.desktop;

import java.util.HashMap;
import java.util.Map;

import galmetia.Log;
import galmetia.thirdparty.GameServicesInterface;

/**
 * Stand-in for a game service's sign-in and leaderboards on desktop; no service is reached.
 * Sign-in always succeeds, each leaderboard keeps its highest score, and showing a leaderboard
 * reports that score.
 */
public final class GameServicesStandIn implements GameServicesInterface
{
    public final Map<String, Integer> scores = new HashMap<>();

    public String shownLeaderboard;

    private boolean signedIn;

    @Override
    public void signIn(Runnable onSignedIn)
    {
        signedIn = true;
        Log.trace("Game services stand-in: signed in");
        onSignedIn.run();
    }

    @Override
    public boolean isSignedIn()
    {
        return signedIn;
    }

    @Override
    public void uploadScore(String leaderboardId, int score)
    {
        scores.merge(leaderboardId, score, Math::max);
        Log.trace("Game services stand-in: uploaded " + score + " to " + leaderboardId);
    }

    @Override
    public void showLeaderboardView(String leaderboardId)
    {
        shownLeaderboard = leaderboardId;
        Log.trace("Game services stand-in: leaderboard " + leaderboardId + " best "
                + scores.getOrDefault(leaderboardId, 0));
    }
}
