/*
 * Abstract holder for the tracker, config and preference cache, reached through a static field
 * that outside code assigns.
 */
package unnamed;

public abstract class AppServiceLocator {
    /**
     * Stays null until it is assigned from outside, and getInstance returns that null.
     */
    public static AppServiceLocator instance;

    public static AppServiceLocator getInstance() {
        return instance;
    }

    public abstract StatisticsLogger getTracker();

    public abstract AppConfig getConfig();

    public abstract AppPreferences getCache();
}
