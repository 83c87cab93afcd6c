package unnamed;
import com.google.android.exoplayer2.extractor.SeekMap;

import com.google.android.exoplayer2.C;

/** {@link SeekMap} implementation for extractors where frames are of a fixed length. */
public final class FrameIndexSeekMap implements SeekMap {

    public final StreamFormat format;
    public final int frameRate;
    public final long firstFramePosition;
    public final long frameCount;
    public final long durationUs;

    /**
     * Creates a frame index seek map.
     *
     * @param format The {@link StreamFormat} of the stream.
     * @param frameRate Factor applied to a frame index when converting it to a time.
     * @param firstFramePosition The position of the first frame in the media.
     * @param inputLength The length of the input stream.
     */
    public FrameIndexSeekMap(
            StreamFormat format, int frameRate, long firstFramePosition, long inputLength) {
        this.format = format;
        this.frameRate = frameRate;
        this.firstFramePosition = firstFramePosition;
        // Integer division drops a trailing partial block. For example, inputLength 10044,
        // firstFramePosition 44 and blockSize 1000 give 10 frames.
        frameCount = (inputLength - firstFramePosition) / format.blockSize;
        durationUs = frameToTimeUs(frameCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Use long arithmetic to avoid overflow in (timeUs * format.rateHz).
        long frameIndex = TraceConfig.constrainValue(timeUs * format.rateHz / (frameRate * C.MICROS_PER_SECOND), 0,
                frameCount - 1);
        long seekPosition = firstFramePosition + frameIndex * format.blockSize;
        long seekTimeUs = frameToTimeUs(frameIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // One point is enough when the frame starts at or after the requested time, or when it is
        // the last frame. Otherwise the next frame is added, so the two points bracket the time.
        if (seekTimeUs >= timeUs || frameIndex == (frameCount - 1)) {
            return new SeekMap.SeekPoints(seekPoint);
        } else {
            long secondFrameIndex = frameIndex + 1;
            long secondSeekPosition = firstFramePosition + secondFrameIndex * format.blockSize;
            long secondSeekTimeUs = frameToTimeUs(secondFrameIndex);
            SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Inverse of the index computation: index 44100 with frameRate 1 and rateHz 44100 gives
     * 1000000 us.
     */
    public final long frameToTimeUs(long frameIndex) {
        // Scale without overflowing (frameIndex * frameRate * C.MICROS_PER_SECOND).
        return TraceConfig.scaleLargeTimestamp(frameIndex * frameRate, C.MICROS_PER_SECOND, format.rateHz);
    }

}
