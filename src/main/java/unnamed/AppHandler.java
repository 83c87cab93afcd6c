/*
 * One shared handler on the main looper, so work posted from any thread runs on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler.
 */
public class AppHandler extends Handler {
    public static final AppHandler INSTANCE = new AppHandler();

    public AppHandler() {
        super(Looper.getMainLooper());
    }

    public static AppHandler getInstance() {
        return INSTANCE;
    }
}
