package unnamed;

public abstract class ServiceLocator2 {
    /**
     * Stays null until it is assigned from outside, and getInstance returns that null.
     */
    public static ServiceLocator2 instance;

    public static ServiceLocator2 getInstance() {
        return instance;
    }

    public abstract StatisticsLogger getTracker();

    public abstract AppConfig getConfig();

    public abstract AppPreferences getCache();
}
