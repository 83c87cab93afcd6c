/*
 * Holds the Application that statistics reporting needs, in one lazily created shared instance
 * that stays empty until init is called.
 */
package unnamed;

import android.app.Application;

/**
 * Statistics module: keeps the application the statistics reporters use.
 */
public class StatHost {

    public static StatHost instance;

    public Application application;

    /**
     * The null check is done once outside and once inside the class lock, so after first use a
     * call does not take the lock.
     */
    public static StatHost getInstance() {
        if (instance == null) {
            synchronized (StatHost.class) {
                if (instance == null) {
                    instance = new StatHost();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * This is true once init has been given a non-null application; passing null to init makes it
     * false again.
     */
    public boolean isInitialized() {
        return application != null;
    }
}
