/*
 * Keeps the Application in a static field for later use. init does nothing else, and calling it
 * again replaces the stored application.
 */
package unnamed;

import android.app.Application;

/**
 * Instant messaging module start-up. The IM SDK itself signs in later, when a user is known.
 */
public final class ImSdk {

    public static Application application;

    private ImSdk() {
    }

    public static void init(Application application) {
        ImSdk.application = application;
    }
}
