/*
 * Subtitle source with a single event at time 0, carrying one cue or none. Times from 0 onward
 * return the cue list, and negative times return an empty list.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/** {@link SubtitleTimelineSource} that provides at most one cue at time 0. */
public final class SingleCueSource implements SubtitleTimelineSource {

  /**
   * Shared instance built by the no-argument constructor, so it holds an empty cue list.
   */
  public static final SingleCueSource EMPTY = new SingleCueSource();

  public final List<Cue> cues;

  public SingleCueSource(Cue cue) {
    this.cues = Collections.singletonList(cue);
  }

  // SubtitleTimelineSource implementation.

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
  }

  @Override
  public long getTimeUs(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getCount() {
    // This stays 1 even for EMPTY, so the time-0 event exists even when there is no cue.
    return 1;
  }

  @Override
  public int getIndexForTime(long timeUs) {
    // 0 only before time 0, when the single event is still ahead; -1 afterwards.
    return timeUs < 0 ? 0 : -1;
  }

  public SingleCueSource() {
    this.cues = Collections.<Cue>emptyList();
  }
}
