/*
 * A lazily created singleton holding the Application passed to init; isInitialized reports whether
 * init has stored a non-null application.
 */
package unnamed;

import android.app.Application;

/**
 * Voice (speech) module: keeps the application its recorders are created with.
 */
public class VoiceHost {

    public static VoiceHost instance;

    public Application application;

    /**
     * Double-checked creation: the second null test inside the lock stops two threads from each
     * making an instance.
     */
    public static VoiceHost getInstance() {
        if (instance == null) {
            synchronized (VoiceHost.class) {
                if (instance == null) {
                    instance = new VoiceHost();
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
