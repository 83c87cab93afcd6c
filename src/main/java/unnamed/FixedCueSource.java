package unnamed;

import java.util.Collections;
import java.util.List;

/** {@link SubtitleTimelineSource} that provides a list of cues at time 0. */
public final class FixedCueSource implements SubtitleTimelineSource {

  /**
   * Held as passed in; getCues returns this same list.
   */
  public final List<SubtitleCue> cues;

  public FixedCueSource(List<SubtitleCue> cues) {
    this.cues = cues;
  }

  // SubtitleTimelineSource implementation.

  @Override
  public List<SubtitleCue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.<SubtitleCue>emptyList();
  }

  @Override
  public long getTimeUs(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getIndexForTime(long timeUs) {
    // The single event is at time 0. Negative times map to index 0, and times at or after 0 give
    // -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getCount() {
    return 1;
  }
}
