/*
 * Forwards audio renderer events to a listener on the thread of a chosen Handler. The nested
 * EventDispatcher is built once with an optional handler and listener; each dispatch method wraps
 * one listener callback in a Runnable and posts it, so the listener always runs on the handler's
 * thread rather than the caller's. When no listener is given the handler is dropped, and every
 * dispatch becomes a no-op.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public interface AudioRendererEventListener {

    /**
     * Holds the handler and listener as a pair: after construction, handler is non-null exactly
     * when listener is non-null.
     */
    public static final class EventDispatcher {
        @Nullable
        public final Handler handler;
        @Nullable
        public final AudioRendererEventListener listener;

        /**
         * A listener must come with a handler and is checked through Assertions.checkNotNull;
         * without a listener any handler passed in is discarded and stored as null.
         */
        public EventDispatcher(@Nullable Handler handler, @Nullable AudioRendererEventListener listener) {
            Handler checkedHandler;
            if (listener != null) {
                checkedHandler = Assertions.checkNotNull(handler);
            } else {
                checkedHandler = null;
            }
            this.handler = checkedHandler;
            this.listener = listener;
        }

        /**
         * Same pattern in every dispatch method: read the handler once, skip when null, otherwise
         * post the call so it runs later on the handler's thread.
         */
        public void dispatchDecoderError(Exception exception) {
            Handler target = this.handler;
            if (target != null) {
                // castNonNull only narrows the type; listener cannot be null here because the
                // constructor pairs a non-null handler with a non-null listener.
                target.post(() -> Util.castNonNull(listener).onDecoderError(exception));
            }
        }

        public void dispatchDecoderInitialized(String decoderName, long timestampMs, long durationMs) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onAudioDecoderInitialized(decoderName, timestampMs, durationMs));
            }
        }

        public void dispatchDecoderReleased(String decoderName) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onAudioDecoderReleased(decoderName));
            }
        }

        public void dispatchDisabled(DecoderCounters counters) {
            // Counters are brought up to date on the calling thread before posting, and again
            // inside the Runnable just before the listener reads them on the handler thread.
            counters.ensureUpdated();
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> {
                    counters.ensureUpdated();
                    Util.castNonNull(listener).onAudioDisabled(counters);
                });
            }
        }

        public void dispatchEnabled(DecoderCounters counters) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onEnabled(counters));
            }
        }

        public void dispatchInputFormatChanged(Format format, @Nullable TrackSelectionKey selectionKey) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> {
                    // Both overloads are called in order, the deprecated one first, so listeners
                    // implementing either form receive the change.
                    Util.castNonNull(listener).onAudioInputFormatChanged(format);
                    Util.castNonNull(listener).onAudioInputFormatChanged(format, selectionKey);
                });
            }
        }

        public void dispatchSinkError(Exception exception) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onAudioSinkError(exception));
            }
        }

        public void dispatchSinkPosition(long positionMs) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onSinkPositionChanged(positionMs));
            }
        }

        public void dispatchSkipSilence(boolean enabled) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onSkipSilenceEnabledChanged(enabled));
            }
        }

        public void dispatchUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs) {
            Handler target = this.handler;
            if (target != null) {
                target.post(() -> Util.castNonNull(listener).onAudioUnderrun(bufferSize, bufferSizeMs, elapsedMs));
            }
        }
    }

    void onAudioDecoderInitialized(String decoderName, long timestampMs, long durationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters counters);

    /**
     * Kept alongside the two-argument form; the dispatcher still invokes it before the newer
     * overload.
     */
    @Deprecated
    void onAudioInputFormatChanged(Format format);

    /**
     * selectionKey may be null and is passed through unchanged from dispatchInputFormatChanged.
     */
    void onAudioInputFormatChanged(Format format, @Nullable TrackSelectionKey selectionKey);

    void onAudioSinkError(Exception exception);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);

    void onDecoderError(Exception exception);

    void onEnabled(DecoderCounters counters);

    void onSinkPositionChanged(long positionMs);

    void onSkipSilenceEnabledChanged(boolean enabled);
}
