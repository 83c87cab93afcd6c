/*
 * Lazily created singleton that owns the Application reference. init stores it, release drops it,
 * and isInitialized reflects whichever of the two ran last.
 */
package unnamed;

import android.app.Application;

/**
 * Holds the application for the SDK configured by SdkAppConfig until it is released.
 */
public class SdkManager {

    public static SdkManager instance;

    public Application application;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isInitialized() {
        return application != null;
    }

    public void release() {
        // After release, isInitialized returns false until init is called again.
        application = null;
    }
}
