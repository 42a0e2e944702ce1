package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK's callbacks (the SDK is not on a Maven class path).
 */
public abstract class ChartboostDelegate
{
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
    {
    }
}
