/*
 * Extends the zxing detector result, which holds a bit matrix and corner points, with a sticky
 * flag and a minimum and a maximum index. The constructor stores these as given and plain getters
 * read them back, with no ordering enforced between the two indices.
 */
package unnamed;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.BitMatrix;

public final class PickedTrackSelection extends DetectorResult {

    public final boolean sticky;
    public final int minBitrateIndex;
    public final int maxBitrateIndex;

    public PickedTrackSelection(BitMatrix abstractBitGrid,
                                ResultPoint[] corners,
                                boolean sticky,
                                int minBitrateIndex,
                                int maxBitrateIndex) {
        super(abstractBitGrid, corners);
        this.sticky = sticky;
        this.minBitrateIndex = minBitrateIndex;
        this.maxBitrateIndex = maxBitrateIndex;
    }

    public int getMinIndex() {
        return minBitrateIndex;
    }

    public int getMaxIndex() {
        return maxBitrateIndex;
    }

    public boolean isSticky() {
        return sticky;
    }
}
