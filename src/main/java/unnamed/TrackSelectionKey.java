/*
 * Value key combining a track id, two formats and two masks. equals and hashCode cover all five
 * fields, so it works as a hash map or set key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public final class TrackSelectionKey {
  public final String trackId;
  public final Format format;
  public final Format alternateFormat;
  public final int primaryMask;
  public final int secondaryMask;

  public TrackSelectionKey(String trackId, Format format, Format alternateFormat,
      int primaryMask, int secondaryMask) {
    // At most one mask may be nonzero. The id must be non-empty and both formats non-null, so
    // equals and hashCode can dereference them.
    Assertions.checkArgument(primaryMask == 0 || secondaryMask == 0);
    Assertions.checkNotEmpty(trackId);
    this.trackId = trackId;
    Assertions.checkNotNull(format);
    this.format = format;
    Assertions.checkNotNull(alternateFormat);
    this.alternateFormat = alternateFormat;
    this.primaryMask = primaryMask;
    this.secondaryMask = secondaryMask;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TrackSelectionKey that = (TrackSelectionKey) o;

    return primaryMask == that.primaryMask && secondaryMask == that.secondaryMask
        && trackId.equals(that.trackId)
        && format.equals(that.format)
        && alternateFormat.equals(that.alternateFormat);
  }

  @Override
  public int hashCode() {
    // With masks 1 and 0, the running value is 31*(31*17+1)+0 = 16368 before the id and format
    // hashes are folded in.
    int result = 17;
    result = 31 * result + primaryMask;
    result = 31 * result + secondaryMask;
    result = 31 * result + trackId.hashCode();
    result = 31 * result + format.hashCode();
    result = 31 * result + alternateFormat.hashCode();
    return result;
  }

}
