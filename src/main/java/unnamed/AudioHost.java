/*
 * Process-wide holder of the Application, created lazily by getInstance and filled by init.
 * isInitialized is true only once init has been given a non-null application.
 */
package unnamed;

import android.app.Application;

/**
 * Audio playback module: keeps the application its players are created with.
 */
public class AudioHost {

    public static AudioHost instance;

    public Application application;

    /**
     * Created on first call. The second null check inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static AudioHost getInstance() {
        if (instance == null) {
            synchronized (AudioHost.class) {
                if (instance == null) {
                    instance = new AudioHost();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isInitialized() {
        return application != null;
    }
}
