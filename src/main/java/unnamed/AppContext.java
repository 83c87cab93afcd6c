/*
 * Gives static code the Application object, fetched from the utility library's Utils each time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application context for code that has no context of its own.
 */
public class AppContext {

    public interface AppStatusListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    public static Application get() {
        // Every alias below delegates here, so they all return the same Application.
        return Utils.getApp();
    }

    public static Application getApp() {
        return get();
    }

    public static Application getApplication() {
        return get();
    }

    public static Application getInstance() {
        return get();
    }

    public static Application getContext() {
        return get();
    }

    public static Application getAppContext() {
        return get();
    }
}
