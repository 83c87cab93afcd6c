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
    MediaPeriod createPeriod(PeriodId p0, Allocator p1, long p2);

    void b(SourceCaller p0);

    void addEventListener(Handler p0, MediaSourceEventListener p1);

    void removeEventListener(MediaSourceEventListener p0);

    MediaItem getMediaItem();

    void releasePeriod(MediaPeriod p0);

    void prepareSource(SourceCaller p0, @Nullable TransferListener p1);

    void h(SourceCaller p0);

    void i(SourceCaller p0);

    void addDrmEventListener(Handler p0, DrmSessionEventListener p1);

    void removeDrmEventListener(DrmSessionEventListener p0);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    boolean isSingleWindow();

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

        public PeriodId withPeriodUid(Object newPeriodUid) {
            return new PeriodId(super.copyWithPeriodUid(newPeriodUid));
        }

        public PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            super(periodUid, windowSequenceNumber, nextAdGroupIndex);
        }

        public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }

        public PeriodId(MediaPeriodId mediaPeriodId) {
            super(mediaPeriodId);
        }
    }

    interface SourceCaller {
        void onSourceInfoRefreshed(MediaSourceContract p0, Timeline p1);
    }
}
