/*
 * Defines callbacks for video decoder and rendering events, plus a dispatcher that posts each
 * event to the listener on a given Handler. EventDispatcher keeps the handler only when a listener
 * exists, so a dispatcher built with a null listener drops every event. Each dispatch method
 * captures its arguments in a lambda and posts it, so the callbacks run on the handler's thread in
 * posting order rather than inside the dispatch call.
 */
package unnamed;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

/**
 * Listener notified through {@link EventDispatcher}.
 */
public interface Player {

    /**
     * @deprecated Use {@link #onInputFormatChangedWithReuse(Format, TrackSelectionKey)}.
     */
    @Deprecated
    void onInputFormatChanged(Format format);

    void onInputFormatChangedWithReuse(Format format, @Nullable TrackSelectionKey reuseKey);

    void onError(Exception e);

    void onCountersUpdated(DecoderCounters decoderCounts);

    void onUnderrun(int bufferSize, long bufferSizeMs);

    /**
     * @param surface current surface
     * @param renderTimeMs elapsed realtime taken before the event was posted
     */
    void onRenderedFirstFrame(Object surface, long renderTimeMs);

    void onCountersEnabled(DecoderCounters decoderCounts);

    void onInfoChanged(VideoSize videoSize);

    void onDroppedFrames(long count, int counts);

    /**
     * @param name decoder name
     */
    void onDecoderCreated(String name);

    void onDecoderInitialized(String name, long codecInitializedTimestampMs, long codecInitializationDurationMs);

    /**
     * Dispatches events to a {@link Player} on the given handler.
     */
    final class EventDispatcher {
        /**
         * Null whenever listener is null. Every dispatch method tests it before posting.
         */
        @Nullable
        public final Handler handler;
        @Nullable
        public final Player listener;
        
        /**
         * @param handler A handler for dispatching events, or null if creating a dummy
         *     dispatcher.
         * @param listener The listener to which events should be dispatched, or null if
         *     creating a dummy dispatcher.
         */
        public EventDispatcher(
                @Nullable Handler handler, @Nullable Player listener) {
            if (listener != null) {
                // With a listener present, the handler is checked to be non-null through
                // Assertions.checkNotNull.
                Assertions.checkNotNull(handler);
            }
            // Storing null when there is no listener lets each dispatch method's handler check
            // skip the listener as well. As a result, castNonNull inside the posted lambdas is
            // only reached when a listener is present.
            this.handler = listener != null ? handler : null;
            this.listener = listener;
        }

        public void dispatchDecoderInitialized(final String decoderName,
                                               final long codecInitializedTimestampMs, final long codecInitializationDurationMs) {
            if (handler != null) {
                // The decoder timestamps are passed through unchanged, and no timing of its own is
                // added here, unlike in dispatchRenderedFirstFrame.
                handler.post(() -> Util.castNonNull(listener)
                        .onDecoderInitialized(
                                decoderName,
                                codecInitializedTimestampMs,
                                codecInitializationDurationMs));
            }
        }

        public void dispatchDecoderCreated(final String decoderName) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener)
                        .onDecoderCreated(decoderName));
            }
        }

        public void dispatchCountersUpdated(final DecoderCounters decoderCounters) {
            // Counters are brought up to date on the calling thread and again inside the posted
            // task, just before the listener reads them, because the same object is read on both
            // threads.
            decoderCounters.ensureUpdated();
            if (handler != null) {
                handler.post(() -> {
                    decoderCounters.ensureUpdated();
                    Util.castNonNull(listener)
                            .onCountersUpdated(decoderCounters);
                });
            }
        }

        public void dispatchUnderrun(final int bufferSize, final long bufferSizeMs) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener)
                        .onUnderrun(bufferSize, bufferSizeMs));
            }
        }

        public void dispatchCountersEnabled(final DecoderCounters decoderCounters) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener)
                        .onCountersEnabled(decoderCounters));
            }
        }

        /**
         * @param trackSelectionKey track key
         */
        public void dispatchInputFormatChanged(final Format format, @Nullable final TrackSelectionKey trackSelectionKey) {
            if (handler != null) {
                handler.post(() -> {
                    // Both callbacks fire for every change with the same format, the deprecated
                    // one first, so a listener that acts in both sees the change twice.
                    Util.castNonNull(listener)
                            .onInputFormatChanged(format);
                    Util.castNonNull(listener)
                            .onInputFormatChangedWithReuse(format, trackSelectionKey);
                });
            }
        }

        public void dispatchRenderedFirstFrame(final Object surface) {
            if (handler != null) {
                // 时间在投递前获取
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // SystemClock.elapsedRealtime counts milliseconds since boot. The listener
                // therefore receives the moment of dispatch, not the moment the handler runs the
                // task.
                handler.post(() -> Util.castNonNull(listener)
                        .onRenderedFirstFrame(surface, elapsedRealtime));
            }
        }

        public void dispatchDroppedFrames(final long count, final int counts) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener)
                        .onDroppedFrames(count, counts));
            }
        }

        public void dispatchError(final Exception e) {
            if (handler != null) {
                handler.post(() -> Util.castNonNull(listener).onError(e));
            }
        }

        public void dispatchInfoChanged(final VideoSize videoSize) {
          if (handler != null) {
              handler.post(() -> Util.castNonNull(listener).onInfoChanged(videoSize));
          }
        }
    }
  }
