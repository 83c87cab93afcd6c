package unnamed;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * A timeline with a single window that holds a single period.
 */
public final class SinglePeriodTimeline extends Timeline {

  /**
   * Shared by every instance, so the single period has the same uid in all these timelines.
   */
  public static final Object UID = new Object();

  static {
    new MediaItem.Builder().setMediaId("SinglePeriodTimeline").setUri(Uri.EMPTY).build();
  }

  public final long presentationStartTimeMs;
  public final long windowStartTimeMs;
  public final long elapsedRealtimeEpochOffsetMs;
  public final long periodDurationUs;
  public final long windowDurationUs;
  public final long windowPositionInPeriodUs;
  public final long windowDefaultPositionUs;
  public final boolean isSeekable;
  public final boolean isDynamic;
  public final boolean isPlaceholder;
  @Nullable public final Object manifest;
  @Nullable public final MediaItem mediaItem;
  @Nullable public final MediaItem.LiveConfiguration liveConfiguration;

  /**
   * Creates a timeline with a single period whose duration is known.
   *
   * @param durationUs The duration of the period and the window, in microseconds.
   * @param isSeekable Whether seeking is supported within the period.
   * @param isDynamic Whether the content of the period may change.
   * @param useLiveConfiguration Whether to use the {@code mediaItem}'s live configuration.
   * @param manifest The manifest of the enclosing media source, if available.
   * @param mediaItem The media item to associate with the timeline.
   */
  public SinglePeriodTimeline(
      long durationUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      @Nullable Object manifest,
      MediaItem mediaItem) {
    // The window covers the whole period: same duration, starting at 0, with default position 0.
    this(
        durationUs,
        durationUs,
        /* windowPositionInPeriodUs= */ 0,
        /* windowDefaultPositionUs= */ 0,
        isSeekable,
        isDynamic,
        useLiveConfiguration,
        manifest,
        mediaItem);
  }

  /**
   * Creates a timeline with a single period and a window that is a subset of the period.
   *
   * @param durationUs The duration of the period, in microseconds.
   * @param windowDurationUs The duration of the window, in microseconds.
   * @param windowPositionInPeriodUs The position of the window in the period, in microseconds.
   * @param windowDefaultPositionUs The default position of the window, in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the content of the window may change over time.
   * @param useLiveConfiguration Whether to use the {@code mediaItem}'s live configuration.
   * @param manifest The manifest of the enclosing media source, if available.
   * @param mediaItem The media item to associate with the timeline.
   */
  public SinglePeriodTimeline(
      long durationUs,
      long windowDurationUs,
      long windowPositionInPeriodUs,
      long windowDefaultPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      @Nullable Object manifest,
      MediaItem mediaItem) {
    // -9223372036854775807L marks an unknown time.
    this(
        /* presentationStartTimeMs= */ -9223372036854775807L,
        /* windowStartTimeMs= */ -9223372036854775807L,
        /* elapsedRealtimeEpochOffsetMs= */ -9223372036854775807L,
        durationUs,
        windowDurationUs,
        windowPositionInPeriodUs,
        windowDefaultPositionUs,
        isSeekable,
        isDynamic,
        /* isPlaceholder= */ false,
        manifest,
        mediaItem,
        useLiveConfiguration ? mediaItem.liveConfiguration : null);
  }

  /**
   * Creates a timeline period with a window.
   *
   * @param presentationStartTimeMs The start time of the presentation, in milliseconds.
   * @param windowStartTimeMs The window's start time, in milliseconds.
   * @param elapsedRealtimeEpochOffsetMs The offset to the time since the epoch, in milliseconds.
   * @param durationUs The duration of the period, in microseconds.
   * @param windowDurationUs The duration of the window, in microseconds.
   * @param windowPositionInPeriodUs The position of the window in the period, in microseconds.
   * @param windowDefaultPositionUs The default position of the window, in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the content of the window may change over time.
   * @param isPlaceholder Whether the default position is left unprojected.
   * @param manifest The manifest of the enclosing media source, if available.
   * @param mediaItem The media item to associate with the timeline.
   * @param liveConfiguration The configuration for live playback, or null.
   */
  public SinglePeriodTimeline(
      long presentationStartTimeMs,
      long windowStartTimeMs,
      long elapsedRealtimeEpochOffsetMs,
      long durationUs,
      long windowDurationUs,
      long windowPositionInPeriodUs,
      long windowDefaultPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean isPlaceholder,
      @Nullable Object manifest,
      MediaItem mediaItem,
      @Nullable MediaItem.LiveConfiguration liveConfiguration) {
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.periodDurationUs = durationUs;
    this.windowDurationUs = windowDurationUs;
    this.windowPositionInPeriodUs = windowPositionInPeriodUs;
    this.windowDefaultPositionUs = windowDefaultPositionUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.isPlaceholder = isPlaceholder;
    this.manifest = manifest;
    // mediaItem must not be null; a null value fails here rather than in getWindow.
    this.mediaItem = Assertions.checkNotNull(mediaItem);
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // Only the shared UID maps to period 0. Anything else, including null, gives -1.
    return UID.equals(uid) ? 0 : -1;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 0, 1);
    // The uid is filled in only when setIds is true, otherwise it is null.
    Object id = setIds ? UID : null;
    period.set(
        /* id= */ null,
        /* uid= */ id,
        /* windowIndex= */ 0,
        /* durationUs= */ periodDurationUs,
        /* positionInWindowUs= */ -windowPositionInPeriodUs);
    return period;
  }

  @Override
  public Timeline.Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
    // Only window 0 exists; any other index fails the check.
    Assertions.checkIndex(windowIndex, 0, 1);
    // A local copy, so projecting never changes the stored default.
    long windowDefaultPositionUs = this.windowDefaultPositionUs;
    // Projection applies only to a dynamic, non-placeholder timeline with a nonzero projection.
    if (isDynamic && !isPlaceholder && defaultPositionProjectionUs != 0) {
      // With an unknown window duration there is no bound to check, so the default becomes unknown
      // too.
      if (windowDurationUs == -9223372036854775807L) {
        windowDefaultPositionUs = -9223372036854775807L;
      } else {
        // Example: default 2,000,000 plus projection 3,000,000 gives 5,000,000 µs. In a 4,000,000
        // µs window that is past the end, so the default becomes unknown.
        windowDefaultPositionUs += defaultPositionProjectionUs;
        if (windowDefaultPositionUs > windowDurationUs) {
          windowDefaultPositionUs = -9223372036854775807L;
        }
      }
    }
    window.set(
        Timeline.Window.SINGLE_WINDOW_UID,
        mediaItem,
        manifest,
        presentationStartTimeMs,
        windowStartTimeMs,
        elapsedRealtimeEpochOffsetMs,
        isSeekable,
        isDynamic,
        liveConfiguration,
        windowDefaultPositionUs,
        windowDurationUs,
        /* firstPeriodIndex= */ 0,
        /* lastPeriodIndex= */ 0,
        windowPositionInPeriodUs);
    return window;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    // Only index 0 is valid, and it always maps to the shared UID.
    Assertions.checkIndex(periodIndex, 0, 1);
    return UID;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }
}
