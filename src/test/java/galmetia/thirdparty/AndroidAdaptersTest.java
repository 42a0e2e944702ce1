/*
 * Runs ChartboostInterstitialAndroid and FlurryAnalyticsAndroid against a Robolectric activity and
 * judges them by what they print, since setUp captures the standard streams and tearDown restores
 * them. The interstitial tests drive the activity lifecycle calls around load and show, and they
 * treat onBackPressed returning true as the sign that an ad was on screen. The analytics tests
 * look for the session and event lines on standard output. When an id is missing or blank, each
 * call must log its own "Ignoring ..." error on standard error and do nothing else.
 */
package galmetia.thirdparty;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

/**
 * The Android adapters with a real Activity, over the Chartboost and Flurry SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAdaptersTest
{
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private final PrintStream systemOut = System.out;
    private final PrintStream systemErr = System.err;

    private Activity activity;

    @Before
    public void setUp()
    {
        // setup takes the activity through create, start and resume, so the adapters get a running
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The streams are swapped after the activity is built, so only what the adapters print
        // lands in out and err; autoflush puts each line in the buffer at once.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void tearDown()
    {
        // The saved originals are put back so later tests print to the console again.
        System.setOut(systemOut);
        System.setErr(systemErr);
    }

    @Test
    public void chartboostLoadsShowsAndClosesOnBackPress()
    {
        ChartboostInterstitialAndroid ad = new ChartboostInterstitialAndroid(activity, "app", "signature");
        ad.onStart();
        ad.onResume();
        // With nothing loaded or shown, the back press is not consumed.
        assertFalse(ad.onBackPressed());

        ad.load();
        ad.show();
        // The first back press closes the ad and reports it was handled; the second finds nothing
        // to close.
        assertTrue(ad.onBackPressed());
        assertFalse(ad.onBackPressed());

        ad.onPause();
        ad.onStop();
        ad.onDestroy();
        // Any text on standard error fails the test, so a full lifecycle with ids must log no
        // error.
        assertEquals("", err.toString());
    }

    @Test
    public void chartboostTriesAFailedLoadAgain() throws InterruptedException
    {
        ChartboostInterstitialAndroid ad = new ChartboostInterstitialAndroid(activity, "app", "signature");
        ad.onStop();
        // Outside a session the load fails; the retry comes after the session has started.
        ad.load();
        ad.onStart();
        ad.show();
        assertFalse(ad.onBackPressed());

        boolean shown = false;
        // Polls for up to 5 seconds, 50 tries of 100 ms, calling show and then backing out, until
        // the load that is tried again has made an ad appear.
        for(int i = 0; i < 50 && !shown; i++)
        {
            Thread.sleep(100);
            ad.show();
            shown = ad.onBackPressed();
        }
        assertTrue(shown);
        ad.onDestroy();
    }

    @Test
    public void chartboostWithoutIdsLogsErrors()
    {
        // A blank signature counts as having no id, so the adapter ignores construction and every
        // later request.
        ChartboostInterstitialAndroid ad = new ChartboostInterstitialAndroid(activity, "app", " ");
        ad.onStart();
        ad.load();
        ad.show();
        assertFalse(ad.onBackPressed());

        String errors = err.toString();
        // Each listed call must have logged its own message; the call's name is the assertion's
        // message when one is absent.
        for(String call : new String[] {"construction", "onStart request", "load request", "show request", "onBackPressed request"})
            assertTrue(call, errors.contains("Ignoring " + call + ". Chartboost interstitial does not have an id."));
    }

    @Test
    public void flurryPostsEventsInASession()
    {
        AnalyticsInterface analytics = new FlurryAnalyticsAndroid(activity, "key", true);
        analytics.startSession();
        analytics.postEvent("title", "description");
        analytics.endSession();

        assertTrue(out.toString().contains("session started"));
        assertTrue(out.toString().contains("event title description"));
        // "1 events" counts the single event posted in this session.
        assertTrue(out.toString().contains("session ended, 1 events"));
    }

    @Test
    public void flurryWithoutKeyLogsErrors()
    {
        // A null key makes the adapter ignore construction and all three calls.
        AnalyticsInterface analytics = new FlurryAnalyticsAndroid(activity, null, true);
        analytics.startSession();
        analytics.postEvent("title", "description");
        analytics.endSession();

        for(String call : new String[] {"construction", "startSession request", "postEvent request", "endSession request"})
            assertTrue(call, err.toString().contains("Ignoring " + call + ". Flurry analytics does not have an id."));
        // The event must not reach standard output when there is no key.
        assertFalse(out.toString().contains("title description"));
    }
}
