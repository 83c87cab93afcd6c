/*
 * Holds a process-wide flag that init sets; calling init again changes nothing.
 */
package unnamed;

/**
 * The live/replay video engine session; set up once when the engine starts.
 */
public final class VideoSession {

    public static boolean initialized;

    private VideoSession() {
    }

    public static synchronized void init() {
        initialized = true;
    }
}
