package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK (it comes only as an Android archive, and no ad network is
 * reached). It starts with the ids; caching needs a started SDK and a session between onStart and
 * onStop, else the delegate hears of the failure; a cached interstitial can be shown once; a back
 * press closes a showing one.
 */
public final class Chartboost
{
    private static String appId;
    private static ChartboostDelegate delegate;
    private static boolean inSession;
    private static final Set<String> cached = new HashSet<>();
    private static String showing;

    private Chartboost()
    {
    }

    public static synchronized void startWithAppId(Activity activity, String id, String signature)
    {
        appId = id;
        System.out.println("Chartboost stand-in: started with app " + id);
    }

    public static synchronized void setDelegate(ChartboostDelegate chartboostDelegate)
    {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity)
    {
    }

    public static synchronized void onStart(Activity activity)
    {
        inSession = appId != null;
    }

    public static void onPause(Activity activity)
    {
    }

    public static void onResume(Activity activity)
    {
    }

    public static synchronized void onStop(Activity activity)
    {
        inSession = false;
    }

    public static synchronized void onDestroy(Activity activity)
    {
        cached.clear();
        showing = null;
    }

    public static void cacheInterstitial(String location)
    {
        ChartboostDelegate failed;
        synchronized(Chartboost.class)
        {
            if(inSession)
            {
                cached.add(location);
                System.out.println("Chartboost stand-in: cached " + location);
                return;
            }
            failed = delegate;
        }
        if(failed != null)
            failed.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
    }

    public static synchronized void showInterstitial(String location)
    {
        if(cached.remove(location))
        {
            showing = location;
            System.out.println("Chartboost stand-in: showing " + location);
        }
    }

    public static synchronized boolean onBackPressed()
    {
        if(showing == null)
            return false;

        System.out.println("Chartboost stand-in: closed " + showing);
        showing = null;
        return true;
    }
}
