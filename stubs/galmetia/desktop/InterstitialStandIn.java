package galmetia.desktop;

import galmetia.Log;
import galmetia.thirdparty.InterstitialInterface;

/**
 * Stand-in for an ad network's interstitial on desktop; no ad network is reached. It reports each
 * load and each show of a loaded ad, and counts the shows.
 */
public final class InterstitialStandIn implements InterstitialInterface
{
    private boolean loaded;

    public int shows;

    @Override
    public void load()
    {
        loaded = true;
        Log.trace("Interstitial stand-in: loaded");
    }

    @Override
    public void show()
    {
        if(!loaded)
        {
            Log.trace("Interstitial stand-in: nothing loaded to show");
            return;
        }

        loaded = false;
        shows++;
        Log.trace("Interstitial stand-in: shown (" + shows + ")");
    }
}
