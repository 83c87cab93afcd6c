/*
 * DRM helpers that do no work: acquireSession ignores all four arguments and returns the EMPTY
 * reference, and prepare and release leave the manager untouched, so callers can still run an
 * acquire, prepare, release sequence.
 */
package unnamed;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

public final class DrmSessionHelper {
    public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager manager, Looper looper, DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepare(DrmSessionManager manager) {
    }

    public static void release(DrmSessionManager manager) {
    }
}
