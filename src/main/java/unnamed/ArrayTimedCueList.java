/*
 * Maps playback times to subtitle cues kept in two parallel arrays, where cues[i] applies from
 * eventTimesUs[i] (microseconds) until the next event time. Both lookups are binary searches, so
 * eventTimesUs must be sorted ascending.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class ArrayTimedCueList implements SubtitleTimelineSource {
    public final Cue[] cues;
    public final long[] eventTimesUs;

    public ArrayTimedCueList(Cue[] subtitleCues, long[] eventTimesUs) {
        this.cues = subtitleCues;
        this.eventTimesUs = eventTimesUs;
    }

    @Override
    public int getIndexForTime(long timeUs) {
        // An index at or past the end of the event times is reported as -1.
        int index = Util.binarySearchCeil(eventTimesUs, timeUs, false, false);
        // With inclusive false the search gives the first event strictly after timeUs. For times
        // {0, 2000000}, a time of 0 gives 1 and a time of 2000000 gives 2.
        if (index >= eventTimesUs.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Gives the last index whose time is <= timeUs, or -1 before the first event. For times
        // {0, 2000000} and 1500000, the index is 0.
        int index = Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
        // A -1 index and an EMPTY cue both produce an empty list. Any other cue is returned alone.
        if (index == -1 || cues[index] == Cue.EMPTY) {
            return Collections.emptyList();
        } else {
            return Collections.singletonList(cues[index]);
        }
    }

    @Override
    public long getTimeUs(int index) {
        // The index must lie in [0, getCount()).
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < eventTimesUs.length);
        return eventTimesUs[index];
    }

    @Override
    public int getCount() {
        return eventTimesUs.length;
    }
}
