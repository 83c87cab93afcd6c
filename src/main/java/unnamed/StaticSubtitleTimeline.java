/*
 * Subtitle timeline with a single event at time 0, whose cues stay active from then on and are
 * empty before it.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitleTimeline implements SubtitleTimelineSource {

    /**
     * Read-only view of the caller's list; it is not a copy, so changes to the source list still
     * show through.
     */
    public final List<Cue> cues;

    public StaticSubtitleTimeline(List<Cue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    /**
     * Only index 0 exists, since getCount is 1; any other index fails the argument check.
     */
    @Override
    public long getTimeUs(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    /**
     * Returns the index of the first event after the given time: 0 for negative times and -1,
     * meaning none, from time 0 on.
     */
    @Override
    public int getIndexForTime(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getCount() {
        return 1;
    }

}
