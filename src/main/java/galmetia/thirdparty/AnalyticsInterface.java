/*
 * Analytics calls: starting a session, posting events with a title and description, and ending the
 * session.
 */
package galmetia.thirdparty;

public interface AnalyticsInterface
{
    void startSession();

    void postEvent(String title, String description);

    void endSession();
}
