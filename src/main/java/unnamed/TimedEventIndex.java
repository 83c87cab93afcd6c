/*
 * Subtitle timeline over a segment source. Event times are read once into an array at
 * construction, and index lookups binary-search that array. Cue lookups go to the source together
 * with the extra data, type factories and labels.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TimedEventIndex implements SubtitleTimelineSource {

    public final SubtitleTree segmentSource;

    public final Map<String, ExtraData> extraData;

    public final Map<String, TypeFactory> typeFactories;

    public final Map<String, String> labels;

    public final long[] timestamps;

    public TimedEventIndex(SubtitleTree segmentSource, Map<String, ExtraData> extraData,
                           Map<String, TypeFactory> typeFactories, Map<String, String> labels) {
        this.segmentSource = segmentSource;
        this.typeFactories = typeFactories;
        this.labels = labels;
        // A null extra-data map becomes an empty map, and a given map is wrapped read-only.
        this.extraData = extraData != null ? Collections.unmodifiableMap(extraData)
                : Collections.emptyMap();
        this.timestamps = segmentSource.getEventTimes();
    }

    @Override
    public int nextEventIndex(long startTime) {
        int index = ArrayUtil.binarySearchCeil(timestamps, startTime, false, false);
        // An index past the last timestamp means there is no later event, so -1 is returned.
        return (index >= timestamps.length) ? -1 : index;
    }

    @Override
    public List<Cue> getCues(long fromStartTime) {
        return segmentSource.getCues(fromStartTime, extraData, typeFactories, labels);
    }

    @Override
    public long getEventTime(int startIndex) {
        return timestamps[startIndex];
    }

    @Override
    public int getEventTimeCount() {
        return timestamps.length;
    }
}
