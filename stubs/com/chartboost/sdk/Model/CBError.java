package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK's error type (the SDK is not on a Maven class path).
 */
public final class CBError
{
    public enum CBImpressionError
    {
        SESSION_NOT_STARTED, NO_AD_FOUND
    }
}
