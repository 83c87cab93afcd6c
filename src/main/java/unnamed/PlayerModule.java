/*
 * Process-wide settings: getInstance lazily creates one shared instance. init stores the
 * application and configure the buffer and network options; until then the fields hold null, 0 and
 * false.
 */
package unnamed;

import android.app.Application;

/**
 * Video player module set-up: the application, the size of the player's buffer (seconds) and
 * whether playback may use a mobile network without asking.
 */
public class PlayerModule {

    public static PlayerModule instance;

    public Application application;
    public int bufferSeconds;
    public boolean allowMobileNetwork;

    public static PlayerModule getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (PlayerModule.class) {
                if (instance == null) {
                    instance = new PlayerModule();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void configure(int bufferSeconds, boolean allowMobileNetwork) {
        this.bufferSeconds = bufferSeconds;
        this.allowMobileNetwork = allowMobileNetwork;
    }
}
