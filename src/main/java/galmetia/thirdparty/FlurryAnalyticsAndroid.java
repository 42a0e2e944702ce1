/*
 * Sends analytics to Flurry from an Android activity. The constructor initializes the agent with
 * the key and sets its logging from the debug flag. The session and event methods forward to the
 * agent. A null or blank key is detected once in the constructor, and after that every call only
 * logs an error.
 */
package galmetia.thirdparty;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

import galmetia.Log;

public class FlurryAnalyticsAndroid implements AnalyticsInterface
{
    private final Activity activity;
    private final boolean hasId;

    public FlurryAnalyticsAndroid(Activity activity, String flurryApiKey, boolean debug)
    {
        if(activity == null)
            throw new IllegalArgumentException("activity cannot be null");

        this.activity = activity;
        this.hasId = flurryApiKey != null && !flurryApiKey.trim().equals("");

        if(hasId)
        {
            FlurryAgent.init(activity, flurryApiKey);
            FlurryAgent.setLogEnabled(debug);
        }
        else
        {
            Log.error("Ignoring construction. Flurry analytics does not have an id.");
        }
    }

    @Override
    public void startSession()
    {
        if(!hasId)
            Log.error("Ignoring startSession request. Flurry analytics does not have an id.");
        else
            FlurryAgent.onStartSession(activity);
    }

    @Override
    public void postEvent(String title, String description)
    {
        if(!hasId)
            Log.error("Ignoring postEvent request. Flurry analytics does not have an id.");
        else
            FlurryAgent.logEvent(title + " " + description);
    }

    @Override
    public void endSession()
    {
        if(!hasId)
            Log.error("Ignoring endSession request. Flurry analytics does not have an id.");
        else
            FlurryAgent.onEndSession(activity);
    }
}
