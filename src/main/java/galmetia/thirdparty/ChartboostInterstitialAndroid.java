/*
 * Wraps the Chartboost SDK as an interstitial that an Android activity drives. The constructor
 * decides once whether the app id and signature are usable. When they are not, every later call
 * only logs an error, and onBackPressed returns false. The lifecycle and back-press methods pass
 * the stored activity to the matching SDK calls. Load failures reported to the SDK delegate reach
 * the base class through onLoadFailure.
 */
package galmetia.thirdparty;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import galmetia.Log;

public class ChartboostInterstitialAndroid extends SpinnableInterstitial
{
    private final Activity activity;
    private final boolean hasId;

    public ChartboostInterstitialAndroid(Activity activity, String appId, String appSignature)
    {
        if(activity == null)
            throw new IllegalArgumentException("activity cannot be null");

        this.activity = activity;
        // Values that are null, empty or whitespace-only count as missing, and one missing value
        // disables the whole wrapper.
        this.hasId = appId != null && !appId.trim().equals("") &&
                appSignature != null && !appSignature.trim().equals("");

        if(hasId)
        {
            Chartboost.startWithAppId(activity, appId, appSignature);
            // Only the load-failure callback is overridden: it logs the location and error, then
            // calls the inherited onLoadFailure.
            Chartboost.setDelegate(new ChartboostDelegate()
            {
                @Override
                public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
                {
                    super.didFailToLoadInterstitial(location, error);

                    Log.trace(location + "  " + error.toString());

                    onLoadFailure();
                }
            });

            Chartboost.onCreate(activity);
        }
        else
        {
            Log.error("Ignoring construction. Chartboost interstitial does not have an id.");
        }
    }

    @Override
    public void load()
    {
        if(!hasId)
            Log.error("Ignoring load request. Chartboost interstitial does not have an id.");
        else
            Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void show()
    {
        if(!hasId)
            Log.error("Ignoring show request. Chartboost interstitial does not have an id.");
        else
            Chartboost.showInterstitial("Default");
    }

    public void onStart()
    {
        if(!hasId)
            Log.error("Ignoring onStart request. Chartboost interstitial does not have an id.");
        else
            Chartboost.onStart(activity);
    }

    public void onPause()
    {
        if(!hasId)
            Log.error("Ignoring onPause request. Chartboost interstitial does not have an id.");
        else
            Chartboost.onPause(activity);
    }

    public void onResume()
    {
        if(!hasId)
            Log.error("Ignoring onResume request. Chartboost interstitial does not have an id.");
        else
            Chartboost.onResume(activity);
    }

    public void onStop()
    {
        if(!hasId)
            Log.error("Ignoring onStop request. Chartboost interstitial does not have an id.");
        else
            Chartboost.onStop(activity);
    }

    public void onDestroy()
    {
        if(!hasId)
            Log.error("Ignoring onDestroy request. Chartboost interstitial does not have an id.");
        else
            Chartboost.onDestroy(activity);
    }

    /**
     * Returns the SDK's answer on whether it handled the back press; without an id it returns
     * false, leaving the press to the caller.
     */
    public boolean onBackPressed()
    {
        if(!hasId)
        {
            Log.error("Ignoring onBackPressed request. Chartboost interstitial does not have an id.");
            return false;
        }
        else
        {
            return Chartboost.onBackPressed();
        }
    }
}
