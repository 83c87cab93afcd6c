/*
 * Defines how DRM sessions are handed out for each media Format, and supplies a DUMMY manager for
 * players without DRM support. DUMMY returns no session and no crypto type for unprotected
 * formats. For protected formats it returns an error session and UnsupportedCrypto, so playback
 * fails through the session's error rather than an exception at acquire time. Its preacquire,
 * prepare and release calls defer to DrmSessionManagerDefaults. DrmSessionReference exposes a
 * release hook and a shared NO_OP_REFERENCE constant.
 */
package unnamed;
import com.google.android.exoplayer2.drm.DrmInitData;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public interface DrmSessionManager {
  DrmSessionManager DUMMY = new DrmSessionManager() {
        @Override
        @Nullable
        public DrmSession acquireSession(Looper playbackLooper, @Nullable DrmEventListener.EventDispatcher eventDispatcher,
                Format format) {
            // A null drmInitData is what marks a format as unprotected; getCryptoType uses the
            // same test, so both answers agree for any format.
            if (format.drmInitData == null) {
                // Content is not DRM protected.
                return null;
            }
            // Content is DRM protected: return a session carrying an unsupported-scheme error.
            return new ErrorDrmSession(
                    new DrmSession.DrmSessionException(
                            new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
                            6001));
        }

        @Override
        @Nullable
        public Class<UnsupportedCrypto> getCryptoType(Format format) {
            // Only DRM-protected content gets a crypto type.
            return format.drmInitData != null ? UnsupportedCrypto.class : null;
        }

        @Override
        public DrmSessionManager.DrmSessionReference preacquireSession(Looper playbackLooper, @Nullable DrmEventListener.EventDispatcher eventDispatcher,
                Format format) {
            return DrmSessionManagerDefaults.preacquireSession(this, playbackLooper, eventDispatcher, format);
        }

        @Override
        public void prepare() {
            DrmSessionManagerDefaults.prepare(this);
        }

        @Override
        public void release() {
            DrmSessionManagerDefaults.release(this);
        }
    };

  void prepare();

  @Nullable
  DrmSession acquireSession(Looper playbackLooper, @Nullable DrmEventListener.EventDispatcher eventDispatcher, Format format);

  DrmSessionReference preacquireSession(Looper playbackLooper, @Nullable DrmEventListener.EventDispatcher eventDispatcher, Format format);

  void release();

  /**
   * Null means the format needs no crypto; DUMMY returns null exactly when drmInitData is null.
   */
  @Nullable
  Class<? extends DrmInitData> getCryptoType(Format format);

  interface DrmSessionReference {
    DrmSessionReference NO_OP_REFERENCE = ReleaseCallbacks::release;

    void release();
  }
}
