package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Base {@link MediaSource} implementation to handle parallel reuse and reference counting of a
 * single underlying source.
 */
public abstract class BaseMediaSource implements MediaSource {

  /**
   * All prepared listeners in the order they were added; enabledListeners holds the subset
   * currently enabled.
   */
  public final ArrayList<SourceInfoRefreshListener> listeners = new ArrayList<>(1);
  public final HashSet<SourceInfoRefreshListener> enabledListeners = new HashSet<>(1);
  public final MediaSourceEventListener.EventDispatcher timelineEventDispatcher =
      new MediaSourceEventListener.EventDispatcher();
  public final DrmEventListener.EventDispatcher eventDispatcher =
      new DrmEventListener.EventDispatcher();
  @Nullable public Looper looper;
  @Nullable public PlaylistMetadata timeline;

  @Override
  public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    Assertions.checkNotNull(handler);
    Assertions.checkNotNull(eventListener);
    timelineEventDispatcher.addEventListener(handler, eventListener);
  }

  @Override
  public final void removeEventListener(MediaSourceEventListener eventListener) {
    timelineEventDispatcher.removeEventListener(eventListener);
  }

  @Override
  public final void addDrmEventListener(Handler handler, DrmEventListener drmEventListener) {
    Assertions.checkNotNull(handler);
    Assertions.checkNotNull(drmEventListener);
    eventDispatcher.addEventListener(handler, drmEventListener);
  }

  @Override
  public final void removeDrmEventListener(DrmEventListener drmEventListener) {
    eventDispatcher.removeEventListener(drmEventListener);
  }

  @Override
  public final void prepareSource(
      SourceInfoRefreshListener listener, @Nullable TransferListener mediaTransferListener) {
    Looper looper = Looper.myLooper();
    // Every prepare must run on the same looper, and the first call fixes it. A call from another
    // looper fails here.
    Assertions.checkArgument(this.looper == null || this.looper == looper);
    PlaylistMetadata timeline = this.timeline;
    listeners.add(listener);
    // The first listener starts preparation and is enabled directly, so onEnabled is not called
    // for it.
    if (this.looper == null) {
      this.looper = looper;
      enabledListeners.add(listener);
      prepareSourceInternal(mediaTransferListener);
    } else if (timeline != null) {
      enable(listener);
      listener.onSourceInfoRefreshed(/* source= */ this, timeline);
    }
  }

  @Override
  public final void enable(SourceInfoRefreshListener listener) {
    // Enabling requires a prepared source, that is, a looper has been set.
    Assertions.checkNotNull(looper);
    boolean wasDisabled = enabledListeners.isEmpty();
    enabledListeners.add(listener);
    // onEnabled fires only on the step from zero to one enabled listener.
    if (wasDisabled) {
      onEnabled();
    }
  }

  @Override
  public final void disable(SourceInfoRefreshListener listener) {
    boolean wasEnabled = !enabledListeners.isEmpty();
    enabledListeners.remove(listener);
    // onDisabled fires only when the last enabled listener leaves. Removing an unknown listener
    // leaves the count and the callbacks unchanged.
    if (wasEnabled && enabledListeners.isEmpty()) {
      onDisabled();
    }
  }

  @Override
  public final void releaseSource(SourceInfoRefreshListener listener) {
    listeners.remove(listener);
    // Releasing the last listener clears looper and timeline, so the source can be prepared again
    // on any looper. releaseSourceInternal runs without a preceding onDisabled.
    if (listeners.isEmpty()) {
      looper = null;
      timeline = null;
      enabledListeners.clear();
      releaseSourceInternal();
    } else {
      disable(listener);
    }
  }

  /** Returns the DRM event dispatcher bound to the given window and period. */
  public final DrmEventListener.EventDispatcher getDrmEventDispatcher(
      int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
    return eventDispatcher.withParameters(windowIndex, mediaPeriodId);
  }

  /** Returns the DRM event dispatcher bound to the first window and the given period. */
  public final DrmEventListener.EventDispatcher getDrmEventDispatcher(
      @Nullable MediaPeriodId mediaPeriodId) {
    return eventDispatcher.withParameters(/* windowIndex= */ 0, mediaPeriodId);
  }

  /** Returns the event dispatcher bound to the given window, period and time offset. */
  public final MediaSourceEventListener.EventDispatcher getEventDispatcher(
      int windowIndex, @Nullable MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
    return timelineEventDispatcher.withParameters(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
  }

  /** Returns the event dispatcher bound to the first window and the given period, without offset. */
  public final MediaSourceEventListener.EventDispatcher getEventDispatcher(
      @Nullable MediaPeriodId mediaPeriodId) {
    return timelineEventDispatcher.withParameters(
        /* windowIndex= */ 0, mediaPeriodId, /* mediaTimeOffsetMs= */ 0L);
  }

  /**
   * Returns whether the source has any {@link SourceInfoRefreshListener enabled} {@link
   * SourceInfoRefreshListener listeners}.
   */
  public final boolean hasEnabledListeners() {
    return !enabledListeners.isEmpty();
  }

  /** Starts source preparation, see {@link #prepareSource}. */
  public abstract void prepareSourceInternal(
      @Nullable TransferListener mediaTransferListener);

  /**
   * Called when the source is enabled, i.e. when the first source info refresh listener is
   * {@link #enable(SourceInfoRefreshListener) enabled}.
   */
  public void onEnabled() {}

  /**
   * Called when the source is disabled, i.e. when the last source info refresh listener is
   * {@link #disable(SourceInfoRefreshListener) disabled}
   */
  public void onDisabled() {}

  /** Releases source internal state until the source is reprepared. */
  public abstract void releaseSourceInternal();

  /** Sets the timeline and notifies all {@link SourceInfoRefreshListener}s. */
  public final void setTimeline(PlaylistMetadata timeline) {
    // The timeline is stored before notifying, so listeners prepared afterwards receive it from
    // prepareSource.
    this.timeline = timeline;
    for (SourceInfoRefreshListener listener : listeners) {
      listener.onSourceInfoRefreshed(/* source= */ this, timeline);
    }
  }

  @Override
  public boolean isSingleWindow() {
    return PlaceholderHelper.canHandle(this);
  }

  @Nullable
  @Override
  public PlaylistMetadata getInitialTimeline() {
    return PlaceholderHelper.getPlaceholder(this);
  }
}
