package unnamed;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Util;

/** Stores track sample table information. */
public final class SampleTable {

    /** The underlying track. */
    public final Track track;
    /** The number of samples. */
    public final int sampleCount;
    /**
     * The maximum size of a sample.
     */
    public final int maximumSize;
    /**
     * Sample timestamps.
     */
    public final long[] timestamps;
    /**
     * Sample offsets in bytes.
     */
    public final long[] offsets;
    /**
     * Sample sizes in bytes.
     */
    public final int[] sizes;
    /**
     * Sample flags.
     */
    public final int[] flags;
    /** The duration of the track. */
    public final long durationUs;

    /**
     * @param track The underlying track.
     * @param offsets Sample offsets in bytes.
     * @param sizes Sample sizes in bytes.
     * @param maximumSize The maximum size of an individual sample in bytes.
     * @param timestamps Sample timestamps.
     * @param flags Sample flags.
     * @param durationUs The duration of the track.
     */
    public SampleTable(
            Track track,
            long[] offsets,
            int[] sizes,
            int maximumSize,
            long[] timestamps,
            int[] flags,
            long durationUs) {
        // All four per-sample arrays must have the same length. sampleCount is taken from offsets.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        // flags is changed in place, so the caller's array changes too. An empty table skips this
        // step.
        if (flags.length > 0) {
            // 标记最后一个样本
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /** Returns the index of the first synchronization sample before or at {@code timeUs}, or -1. */
    public int getIndexOfEarlierOrEqualSyncSample(long timeUs) {
        // The loop walks backwards from the search result to the nearest sample with bit 1 set. If
        // the start index is -1, the loop never runs and -1 is returned.
        int startIndex = Util.binarySearchFloor(timestamps, timeUs, true, false);
        for (int i = startIndex; i >= 0; i--) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /** Returns the index of the first synchronization sample after or at {@code timeUs}, or -1. */
    public int getIndexOfLaterOrEqualSyncSample(long timeUs) {
        // The loop walks forwards to the first sample with bit 1 set. If the start index is at or
        // past the end, -1 is returned.
        int startIndex = Util.binarySearchCeil(timestamps, timeUs, true, false);
        for (int i = startIndex; i < timestamps.length; i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

}
