/*
 * Lazily created process-wide singleton that stores the Application passed to init. isInitialized
 * only reports whether init received a non-null application.
 */
package unnamed;

import android.app.Application;

/**
 * The shared SDK base: keeps the application for the modules that start after it.
 */
public class Sdk {

    public static Sdk instance;

    public Application application;

    public static Sdk getInstance() {
        if (instance == null) {
            synchronized (Sdk.class) {
                if (instance == null) {
                    instance = new Sdk();
                }
            }
        }
        return instance;
    }

    /**
     * Can be called again; the latest application replaces the earlier one.
     */
    public void init(Application application) {
        this.application = application;
    }

    public boolean isInitialized() {
        return application != null;
    }
}
