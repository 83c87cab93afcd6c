/*
 * Declares a media source in the shape of ExoPlayer's MediaSource. A SourceCaller is passed in
 * when the source is prepared and is told of each new Timeline through onSourceInfoRefreshed.
 * Periods are created under PeriodId keys and handed back through releasePeriod. Event and DRM
 * listeners are registered together with a Handler. PeriodId extends MediaPeriodId, so its keys
 * can be passed wherever ExoPlayer expects its own type.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriodId;

import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

import com.google.android.exoplayer2.upstream.Allocator;

import com.google.android.exoplayer2.source.MediaPeriod;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface MediaSourceContract {
    /**
     * b, h and i keep their short names: each takes a caller, and their meanings are not stated here.
     */
    MediaPeriod createPeriod(PeriodId id, Allocator allocator, long startPositionUs);

    void b(SourceCaller caller);

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    MediaItem getMediaItem();

    /**
     * Takes back a period obtained from createPeriod.
     */
    void releasePeriod(MediaPeriod mediaPeriod);

    /**
     * The transfer listener is optional and may be null. The caller is the one that later receives
     * Timeline updates.
     */
    void prepareSource(SourceCaller caller, @Nullable TransferListener mediaTransferListener);

    void h(SourceCaller caller);

    void i(SourceCaller caller);

    void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener);

    void removeDrmEventListener(DrmSessionEventListener eventListener);

    /**
     * Declared with a checked IOException, so a refresh error is raised to whoever polls for it.
     */
    void maybeThrowSourceInfoRefreshError() throws IOException;

    boolean isSingleWindow();

    /**
     * Callers must handle a source that has no timeline to offer before it is prepared.
     */
    @Nullable
    Timeline getInitialTimeline();

    /**
     * A key type that passes every constructor straight through to MediaPeriodId. withPeriodUid wraps
     * the result of super.copyWithPeriodUid in a new PeriodId.
     */
    final class PeriodId extends MediaPeriodId {
        public PeriodId(Object periodUid) {
            super(periodUid);
        }

        /**
         * Returns PeriodId rather than MediaPeriodId, so a key with a changed uid keeps the
         * narrower type.
         */
        public PeriodId withPeriodUid(Object newPeriodUid) {
            return new PeriodId(super.copyWithPeriodUid(newPeriodUid));
        }

        /**
         * ExoPlayer's form for a content period, where nextAdGroupIndex names the ad group that
         * follows it.
         */
        public PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            super(periodUid, windowSequenceNumber, nextAdGroupIndex);
        }

        /**
         * ExoPlayer's form for an ad period: the ad at adIndexInAdGroup within group adGroupIndex.
         */
        public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }

        /**
         * Copies every field of an existing MediaPeriodId. withPeriodUid relies on it to rewrap
         * the copy.
         */
        public PeriodId(MediaPeriodId mediaPeriodId) {
            super(mediaPeriodId);
        }
    }

    interface SourceCaller {
        /**
         * Receives the source itself along with the new Timeline, so one caller can tell several
         * sources apart.
         */
        void onSourceInfoRefreshed(MediaSourceContract source, Timeline timeline);
    }
}
