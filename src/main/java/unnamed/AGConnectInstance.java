package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Static entry point whose initialization and lookup are delegated to ConnectInstanceManager.
 */
public abstract class AGConnectInstance {
    /**
     * Get current AGConnect Instance
     *
     * @return the current AGConnectInstance
     */
    public static AGConnectInstance getInstance() {
        return ConnectInstanceManager.getInstance();
    }

    /**
     * AGConnect initialization.
     *
     * @param context Context
     */
    public static synchronized void initialize(Context context) {
        // Both overloads are static synchronized, so they lock the class and never run at the same
        // time.
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        ConnectInstanceManager.initialize(context);
    }

    /**
     * AGConnect initialization with options.
     *
     * @param context the context used to init
     * @param options the options used to init
     */
    public static synchronized void initialize(Context context, ConnectOptions options) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize with options");
        ConnectInstanceManager.initialize(context, options);
    }

    /**
     * Get ConfigProvider
     *
     * @return the ConfigProvider
     */
    public abstract ConfigProvider b();
}
