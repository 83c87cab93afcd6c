package unnamed;

/**
 * Listener kept per key for a placeholder area.
 */
public interface ProgressListener2 {
}
