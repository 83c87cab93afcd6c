/*
 * Supplies static fallbacks for VideoDecoderFactory: the VideoCodecInfo variant forwards to the
 * factory's name-based createDecoder, and the name-based fallback throws.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

/** Default method bodies of {@link VideoDecoderFactory} as static methods. */
public final class VideoDecoderFactoryDefaults {

  @Deprecated
  @Nullable
  public static VideoDecoder $default$createDecoder(VideoDecoderFactory _this, String codecType) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }

  @Nullable
  @CalledByNative
  public static VideoDecoder $default$createDecoder(VideoDecoderFactory _this, VideoCodecInfo info) {
    // The codec info contributes only its name to the lookup.
    return _this.createDecoder(info.getName());
  }

  @CalledByNative
  public static VideoCodecInfo[] $default$getSupportedCodecs(VideoDecoderFactory factory) {
    // The empty array advertises no supported codecs.
    return new VideoCodecInfo[0];
  }
}
