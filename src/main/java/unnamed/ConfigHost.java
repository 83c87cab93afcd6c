/*
 * Initialises the shared utility library with the application; it runs once at start-up, before
 * those utilities are used.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up of the shared utilities, which read the application from one place.
 */
public class ConfigHost {

    public void init(Application application) {
        Utils.init(application);
    }
}
