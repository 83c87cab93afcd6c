package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/** Video size. */
public final class VideoSize {

  /** The default instance. */
  public static final VideoSize DEFAULT = new VideoSize(/* width= */ 0, /* height= */ 0);

  /** The width in pixels. */
  @IntRange(from = 0)
  public final int width;

  /**
   * The height in pixels.
   */
  @IntRange(from = 0)
  public final int height;

  /** The rotation, in degrees. */
  @IntRange(from = 0, to = 359)
  public final int rotationDegrees;

  /** The width to height pixel aspect ratio. */
  @FloatRange(from = 0, fromInclusive = false)
  public final float pixelWidthHeightRatio;

  static {
    // Reading INSTANCE forces VideoSizeCreator to initialize whenever VideoSize does.
    VideoSizeCreator creator = VideoSizeCreator.INSTANCE;
  }

  /**
   * Creates an instance.
   *
   * @param width The width in pixels.
   * @param height The height in pixels.
   */
  public VideoSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    // Defaults to no rotation and square pixels (ratio 1).
    this(width, height, /* rotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1.0f);
  }

  /**
   * Creates an instance.
   *
   * @param width The width in pixels.
   * @param height The height in pixels.
   * @param rotationDegrees The rotation, in degrees.
   * @param pixelWidthHeightRatio The width to height pixel aspect ratio.
   */
  public VideoSize(
      @IntRange(from = 0) int width,
      @IntRange(from = 0) int height,
      @IntRange(from = 0, to = 359) int rotationDegrees,
      @FloatRange(from = 0, fromInclusive = false) float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) obj;
    return width == other.width
        && height == other.height
        && rotationDegrees == other.rotationDegrees
        && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
  }

  @Override
  public int hashCode() {
    // Uses seed 7 and multiplier 31 over the fields that equals compares. For DEFAULT, 7*31*31*31
    // = 208537, then 208537*31 + 1065353216 (raw bits of 1.0f) = 1071817863.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }
}
