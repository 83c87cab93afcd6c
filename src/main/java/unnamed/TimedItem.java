/*
 * Immutable pairing of an ExoPlayer Cue with start and end times in milliseconds; the constructor
 * does not check their order.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

public final class TimedItem {

    public final Cue item;
    public final long startMs;
    public final long endMs;

    public TimedItem(Cue item, long startMs, long endMs) {
        this.item = item;
        this.startMs = startMs;
        this.endMs = endMs;
    }

}
