/*
 * A qq9 subclass that is fed buffers one at a time. Method i returns true for header buffers and
 * false at the first buffer whose first byte is 0xFF. The first buffer creates streamMetadata. A
 * later buffer whose first byte has low seven bits equal to 3 updates streamMetadata and builds a
 * FlacSeeker. That seeker is handed over through setupData.b when the 0xFF buffer arrives. Calling
 * l with true clears both fields so the sequence starts over.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FlacReader extends qq9 {

  @Nullable public FlacSeeker seeker;
  @Nullable public yn9 streamMetadata;

  /**
   * The first byte is masked to compare it as unsigned; only a value of 0xFF counts.
   */
  public static boolean isSyncByte(byte[] data) {
    byte firstByte = data[0];
    return (firstByte & 0xFF) == 0xFF;
  }

  public static boolean isFlacHeader(i3a buffer) {
    return buffer.a() >= 5
        && buffer.D() == 0x7F
        && buffer.F() == 0x46_4C_41_43;
  }

  @Override
  public long f(i3a buffer) {
    if (isSyncByte(buffer.d())) {
      return readFrameTimestamp(buffer);
    } else {
      return -1;
    }
  }

  @Override
  @EnsuresNonNullIf(result = false, expression = "#3.format")
  public boolean i(
      i3a buffer, long timeUs, qq9.b setupData) {
    byte[] data = buffer.d();
    if (streamMetadata == null) {
      streamMetadata = new yn9(data, 17);
      byte[] metadata = Arrays.copyOfRange(data, 9, buffer.f());
      setupData.a =
          streamMetadata.h(metadata, null);
      return true;
    } else if ((data[0] & 0x7F) == 3) {
      yn9.a streamInfo = wn9.h(buffer);
      streamMetadata = streamMetadata.c(streamInfo);
      seeker =
          new FlacSeeker(streamMetadata, streamInfo);
      return true;
    } else if (isSyncByte(data)) {
      // A seeker exists only if a type-3 buffer came earlier; otherwise setupData.b is left as it
      // was.
      if (seeker != null) {
        seeker.setFrameOffset(timeUs);
        setupData.b = seeker;
      }
      k2a.e(setupData.a);
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void l(boolean headerData) {
    super.l(headerData);
    // Only when the flag is true are streamMetadata and seeker dropped, so the next call to i
    // rebuilds them from the first buffer again.
    if (headerData) {
      streamMetadata = null;
      seeker = null;
    }
  }

  public final int readFrameTimestamp(i3a buffer) {
    // The high nibble of byte 2 selects the strategy. For example, byte 0x7C gives 7, which takes
    // the extra Q(4) and K() step before vn9.j runs.
    int blockingStrategy = (buffer.d()[2] & 0xFF) >> 4;
    if (blockingStrategy == 6 || blockingStrategy == 7) {
      buffer.Q(4);
      buffer.K();
    }
    int timestamp = vn9.j(buffer, blockingStrategy);
    buffer.P(0);
    return timestamp;
  }

  /**
   * Both offsets start at -1. The seek position is set by c, the frame offset by setFrameOffset,
   * and b requires that frame offset.
   */
  public static final class FlacSeeker implements oq9 {
    public yn9 streamMetadata;
    public yn9.a streamInfo;

    public long frameOffset;
    public long pendingSeekPosition;

    public FlacSeeker(
        yn9 streamMetadata,
        yn9.a streamInfo) {
      this.streamMetadata = streamMetadata;
      this.streamInfo = streamInfo;
      frameOffset = -1;
      pendingSeekPosition = -1;
    }

    @Override
    public long a(qn9 input) {
      // A pending position p is returned once as -(p + 2) and then cleared. For example, p = 0
      // gives -2. Later calls return -1 until c sets a new position.
      if (pendingSeekPosition >= 0) {
        long pendingSeekPosition = this.pendingSeekPosition;
        this.pendingSeekPosition = -1;
        return -(pendingSeekPosition + 2);
      }
      return -1;
    }

    @Override
    public eo9 b() {
      // The check passes frameOffset != -1 to k2a.f, so b relies on setFrameOffset having run
      // first.
      k2a.f(frameOffset != -1);
      return new xn9(streamMetadata, frameOffset);
    }

    @Override
    public void c(long timeUs) {
      long[] seekPointsOffsets = streamInfo.a;
      int index = t3a.h(seekPointsOffsets, timeUs, true, true);
      // The index from t3a.h selects an offset from streamInfo.a, and that offset becomes the
      // pending seek returned by the next call to a.
      pendingSeekPosition = seekPointsOffsets[index];
    }

    public void setFrameOffset(long frameOffset) {
      this.frameOffset = frameOffset;
    }
  }
}
