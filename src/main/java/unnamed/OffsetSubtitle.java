/*
 * Wraps a subtitle timeline and shifts it by offsetUs. Query times have the offset subtracted
 * before they are passed on, and reported event times have it added back. With an offset of
 * 1,000,000 µs, cues at 3,500,000 are looked up at 2,500,000, and an inner event at 2,000,000 is
 * reported at 3,000,000.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class OffsetSubtitle extends PagedItem implements SubtitleTimelineSource {

    @Nullable
    public SubtitleTimelineSource subtitle;
    public long offsetUs;

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Assertions.e(subtitle).getNextEventTimeIndex(timeUs - offsetUs);
    }

    @Override
    public List<SubtitleCue> getCues(long timeUs) {
        return Assertions.e(subtitle).getCues(timeUs - offsetUs);
    }

    @Override
    public long getEventTime(int i) {
        return Assertions.e(subtitle).getEventTime(i) + offsetUs;
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.e(subtitle).getEventTimeCount();
    }

    @Override
    public void clear() {
        super.clear();
        // Drops the wrapped timeline along with the base item state.
        subtitle = null;
    }

    public void setSubtitle(long durationUs, SubtitleTimelineSource subtitle,
            long offsetUs) {
        this.duration = durationUs;
        this.subtitle = subtitle;
        // An offset of Long.MAX_VALUE is replaced by the duration.
        this.offsetUs = offsetUs == Long.MAX_VALUE ? durationUs : offsetUs;
    }
}
