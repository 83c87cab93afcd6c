package unnamed;

import java.util.List;

public interface SubtitleTimelineSource {
    List<SubtitleCue> getCues (long value);

    long getTimeUs(int index);

    int getIndexForTime(long timeUs);

    int getCount();

}
