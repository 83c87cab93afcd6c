/*
 * Lazily created singleton holding the Application passed to init, plus an slf4j marker for
 * tagging media log lines. init must run before any code reads application.
 */
package unnamed;

import android.app.Application;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Media module (images, video files): keeps the application it works in.
 */
public class MediaHost {

    public static MediaHost instance;

    public Application application;

    public static MediaHost getInstance() {
        if (instance == null) {
            synchronized (MediaHost.class) {
                if (instance == null) {
                    instance = new MediaHost();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * True once init has been given a non-null application.
     */
    public boolean isInitialized() {
        return application != null;
    }

    public static final Marker TAG = MarkerFactory.getMarker("media");
}
