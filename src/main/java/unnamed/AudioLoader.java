/*
 * Process-wide registry of stop callbacks. Sources register a Runnable and unregister the same
 * instance when done, and stopAll runs every one still registered.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The audio sources playing outside the article player (voice messages, question audio). Each
 * registers how it stops, so starting article playback can silence all of them.
 */
public class AudioLoader {

    public static AudioLoader instance;

    /**
     * The copy-on-write set lets stopAll iterate a snapshot, so a stopper that unregisters itself
     * while running does not break the loop. Registering an equal Runnable twice keeps one entry.
     */
    public final Set<Runnable> stoppers = new CopyOnWriteArraySet<>();

    public static AudioLoader getInstance() {
        if (instance == null) {
            synchronized (AudioLoader.class) {
                if (instance == null) {
                    instance = new AudioLoader();
                }
            }
        }
        return instance;
    }

    public void register(Runnable stopper) {
        stoppers.add(stopper);
    }

    public void unregister(Runnable stopper) {
        stoppers.remove(stopper);
    }

    public void stopAll() {
        for (Runnable stopper : stoppers) {
            stopper.run();
        }
    }
}
