/*
 * Holds the application passed to init. isConnected is false until init has run; after that it
 * asks the utility library's connectivity check.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Network module start-up: keeps the application and tells whether the device is online. The shared
 * HTTP client is set up by NetworkModule.initNetwork, which the application runs first.
 */
public final class NetworkHost {

    public static Application application;

    private NetworkHost() {
    }

    public static void init(Application application) {
        NetworkHost.application = application;
    }

    public static boolean isConnected() {
        return application != null && NetworkUtils.isConnected();
    }
}
