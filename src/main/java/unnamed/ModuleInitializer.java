/*
 * Keeps one application context for the exercise library. Only the first init stores it and later
 * calls are ignored; taking the application context avoids holding an activity.
 */
package unnamed;

import android.content.Context;

/**
 * Start-up of the exercise library used by the interview module.
 */
public final class ModuleInitializer {

    public static Context context;

    private ModuleInitializer() {
    }

    public static synchronized void init(Context context) {
        if (ModuleInitializer.context == null) {
            ModuleInitializer.context = context.getApplicationContext();
        }
    }
}
