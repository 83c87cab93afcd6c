package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Declares lookups over an indexed list of times: count, time per index, index for a time, and
 * cues for a value.
 */
public interface SubtitleTimelineSource {
    List<Cue> getCues (long value);

    long getTimeUs(int index);

    int getIndexForTime(long timeUs);

    int getCount();

}
