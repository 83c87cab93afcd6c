/*
 * Installs a process-wide RxJava error handler once, which logs undeliverable errors.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Process-wide setup done first in the application's onCreate: errors that RxJava can no longer
 * deliver (a stream already disposed) are logged instead of crashing the process.
 */
public class RuntimeInitializer {
    public static final RuntimeInitializer instance = new RuntimeInitializer();
    public boolean initialized;

    public static RuntimeInitializer getInstance() {
        return instance;
    }

    public synchronized void init() {
        // Synchronized together with this flag, so repeated or concurrent calls install the
        // handler only once.
        if (initialized) {
            return;
        }
        initialized = true;
        // Replaces any global RxJava error handler set earlier.
        RxJavaPlugins.setErrorHandler(e -> LogFacade.logError(RuntimeInitializer.class, "undeliverable error", e));
    }
}
