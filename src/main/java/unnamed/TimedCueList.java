/*
 * Static subtitle timeline made of two parallel lists: cues.get(i) is shown from timesUs.get(i)
 * until the next time. Both lookups binary-search timesUs, so its times must be in ascending
 * order.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/** A {@link SubtitleTimelineSource} for static (fully defined up-front) subtitles. */
public final class TimedCueList implements SubtitleTimelineSource {

  public final List<List<Cue>> cues;
  public final List<Long> timesUs;

  public TimedCueList(List<List<Cue>> cues, List<Long> timesUs) {
    this.cues = cues;
    this.timesUs = timesUs;
  }

  @Override
  public int getIndexForTime(long timeUs) {
    // Finds the first time strictly greater than timeUs. With times [0, 1000, 2000], t=1000 gives
    // 2, and t=2500 gives 3, which maps to -1.
    int eventTimeIndex = Util.binarySearchCeil(timesUs, timeUs, false, false);
    return eventTimeIndex < timesUs.size() ? eventTimeIndex : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Finds the last time at or before timeUs. With times [0, 1000, 2000], t=1500 gives 1, and
    // t=-1 finds none and returns an empty list.
    int eventCueIndex = Util.binarySearchFloor(timesUs, timeUs, true, false);
    if (eventCueIndex == -1) {
      return Collections.emptyList();
    }
    return cues.get(eventCueIndex);
  }

  @Override
  public long getTimeUs(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < timesUs.size());
    return timesUs.get(index);
  }

  @Override
  public int getCount() {
    return timesUs.size();
  }
}
