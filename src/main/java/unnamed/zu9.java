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

public interface zu9 {
    /**
     * Interface kept with its short member names. The meanings of its members are not stated here.
     */
    MediaPeriod a(a p0, Allocator p1, long p2);

    void b(b p0);

    void c(Handler p0, MediaSourceEventListener p1);

    void d(MediaSourceEventListener p0);

    MediaItem e();

    void f(MediaPeriod p0);

    void g(b p0, @Nullable TransferListener p1);

    void h(b p0);

    void i(b p0);

    void k(Handler p0, DrmSessionEventListener p1);

    void l(DrmSessionEventListener p0);

    void m() throws IOException;

    boolean n();

    @Nullable
    Timeline o();

    /**
     * A key type that passes every constructor straight through to MediaPeriodId. c wraps the result of
     * super.a in a new a.
     */
    final class a extends MediaPeriodId {
        public a(Object o) {
            super(o);
        }

        public a c(Object o) {
            return new a(super.copyWithPeriodUid(o));
        }

        public a(Object o, long l, int i) {
            super(o, l, i);
        }

        public a(Object o, int i, int i1, long l) {
            super(o, i, i1, l);
        }

        public a(MediaPeriodId xu) {
            super(xu);
        }
    }

    interface b {
        void a(zu9 p0, Timeline p1);
    }
}
