/*
 * Holds start, paused, total and end times in milliseconds for subclasses.
 */
package unnamed;

public abstract class TimingStats {
    public long startMillis;
    public long pausedMillis;
    public long totalMillis;
    public long endMillis;
}
