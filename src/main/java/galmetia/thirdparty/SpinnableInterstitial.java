package galmetia.thirdparty;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The base of ad networks' interstitials: a failed load is tried again after a pause.
 */
public abstract class SpinnableInterstitial implements InterstitialInterface
{
    private static final long RetryPauseMillis = 2000;

    private static final Timer timer = new Timer("interstitial retry", true);

    protected void onLoadFailure()
    {
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                load();
            }
        }, RetryPauseMillis);
    }
}
