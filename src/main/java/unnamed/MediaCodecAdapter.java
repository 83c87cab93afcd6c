/*
 * Declares an abstraction over an Android MediaCodec for ExoPlayer playback, covering buffer
 * dequeue, queue and release, the output format, surface rendering, flushing and release.
 * Implementations are built by a Factory from a Configuration. That Configuration bundles codec
 * info, the MediaFormat, the ExoPlayer Format, an optional Surface, optional MediaCrypto and
 * flags. Factory.DEFAULT delegates to DefaultCodecAdapter. Several methods carry @RequiresApi
 * levels, so callers must check the SDK version before using them.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecAdapter {

  interface Factory {

    Factory DEFAULT = new DefaultCodecAdapter.DefaultCodecAdapterFactory();

    /**
     * Declared to throw IOException, so creating an adapter can fail and callers must handle it.
     */
    MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
  }

  interface OnFrameRenderedListener {

    void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
  }

  /**
   * Nullable, so callers must check the result before reading from it.
   */
  @Nullable
  ByteBuffer getInputBuffer(int index);

  @Nullable
  ByteBuffer getOutputBuffer(int index);

  void queueInputBuffer(
      int index, int offset, int size, long presentationTimeUs, int flags);

  /**
   * Encrypted counterpart of queueInputBuffer, taking a CryptoInfoHolder where the plain call
   * takes a size.
   */
  void queueSecureInputBuffer(
      int index,
      int offset,
      CryptoInfoHolder info,
      long presentationTimeUs,
      int flags);

  boolean needsReconfiguration();

  void flush();

  void release();

  int dequeueInputBufferIndex();

  /**
   * Fills bufferInfo for the buffer whose index is returned.
   */
  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

  MediaFormat getOutputFormat();

  void releaseOutputBuffer(int index, boolean render);

  @RequiresApi(21)
  void renderOutputBufferAt(int index, long renderTimeNs);

  @RequiresApi(23)
  void setOutputSurface(Surface surface);

  @RequiresApi(23)
  void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

  @RequiresApi(19)
  void setParameters(Bundle params);

  void setVideoScalingMode(int scalingMode);

  /**
   * Immutable bundle of everything needed to create an adapter; surface and crypto may be null.
   */
  final class Configuration {

    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Format format;
    @Nullable public final Surface surface;
    @Nullable public final MediaCrypto crypto;
    public final int flags;

    public Configuration(
        CodecInfo codecInfo,
        MediaFormat mediaFormat,
        Format format,
        @Nullable Surface surface,
        @Nullable MediaCrypto crypto,
        int flags) {
      this.codecInfo = codecInfo;
      this.mediaFormat = mediaFormat;
      this.format = format;
      this.surface = surface;
      this.crypto = crypto;
      this.flags = flags;
    }
  }
}
