package galmetia.thirdparty;

/**
 * A game service with sign-in and leaderboards.
 */
public interface GameServicesInterface
{
    /**
     * Runs the callback once signed in.
     */
    void signIn(Runnable onSignedIn);

    boolean isSignedIn();

    void uploadScore(String leaderboardId, int score);

    void showLeaderboardView(String leaderboardId);
}
