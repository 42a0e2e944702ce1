package com.flurry.android;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

/**
 * Stand-in for the Flurry SDK (it comes only as an Android archive, and no analytics service is
 * reached). A session runs from onStartSession to onEndSession; events are recorded in the
 * running session and printed while logging is on.
 */
public final class FlurryAgent
{
    private static String apiKey;
    private static boolean logEnabled;
    private static List<String> session;

    private FlurryAgent()
    {
    }

    public static void init(Context context, String key)
    {
        apiKey = key;
    }

    public static void setLogEnabled(boolean enabled)
    {
        logEnabled = enabled;
    }

    public static void onStartSession(Context context)
    {
        if(apiKey == null)
            throw new IllegalStateException("FlurryAgent.init was not called");
        session = new ArrayList<>();
        log("session started");
    }

    public static void logEvent(String event)
    {
        if(session == null)
        {
            log("no session, event dropped: " + event);
            return;
        }
        session.add(event);
        log("event " + event);
    }

    public static void onEndSession(Context context)
    {
        log("session ended, " + (session == null ? 0 : session.size()) + " events");
        session = null;
    }

    private static void log(String message)
    {
        if(logEnabled)
            System.out.println("FlurryAgent stand-in: " + message);
    }
}
