/*
 * Abstracts a DRM backend. Callers open a session, exchange key and provisioning payloads as raw
 * bytes, and close the session, while events arrive through a listener. Factory builds one
 * instance per scheme UUID. ProvisionRequest and KeyRequest each pair an opaque payload with the
 * URL it is meant for.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface MediaDrmApi {

  /** A factory for {@link MediaDrmApi} instances. */
  interface Factory {
    /** Creates a new instance. */
    MediaDrmApi create(UUID uuid);
  }

  /**
   * sessionId and data may be null; event and extra are integer codes passed on from the backend.
   */
  interface OnEventListener {
    void onEvent(
        MediaDrmApi mediaDrm,
        @Nullable byte[] sessionId,
        int event,
        int extra,
        @Nullable byte[] data);
  }

  /**
   * Provisioning payload together with its default URL; the given array is stored as is.
   */
  final class ProvisionRequest {

    public final byte[] data;
    public final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
      this.data = data;
      this.defaultUrl = defaultUrl;
    }

    public byte[] getData() {
      return data;
    }

    public String getDefaultUrl() {
      return defaultUrl;
    }
  }

  /**
   * Key request payload together with its default URL.
   */
  final class KeyRequest {

    public final byte[] data;
    public final String defaultUrl;

    public KeyRequest(byte[] data, String defaultUrl, int requestType) {
      this.data = data;
      this.defaultUrl = defaultUrl;
    }

    public byte[] getData() {
      return data;
    }

    public String getDefaultUrl() {
      return defaultUrl;
    }
  }

  /** Sets the listener to receive session events, or null to clear an existing listener. */
  void setOnEventListener(@Nullable OnEventListener listener);

  Class<? extends DrmInitData> getCryptoClass();

  DrmInitData createMediaCrypto(byte[] initData) throws MediaCryptoException;

  Map<String, String> queryKeyStatus(byte[] sessionId);

  void restoreKeys(byte[] sessionId, byte[] keySetId);

  void release();

  byte[] openSession() throws MediaDrmException;

  void closeSession(byte[] sessionId);

  /**
   * schemeDatas and optionalParameters may be null. The call can throw NotProvisionedException.
   */
  KeyRequest getKeyRequest(
      byte[] scope,
      @Nullable List<DrmInitData.SchemeData> schemeDatas,
      int keyType,
      @Nullable HashMap<String, String> optionalParameters)
      throws NotProvisionedException;

  /**
   * May return null and can fail when not provisioned or when denied by the server.
   */
  @Nullable
  byte[] provideKeyResponse(byte[] scope, byte[] response)
      throws NotProvisionedException, DeniedByServerException;

  ProvisionRequest getProvisionRequest();

  void provideProvisionResponse(byte[] response) throws DeniedByServerException;
}
