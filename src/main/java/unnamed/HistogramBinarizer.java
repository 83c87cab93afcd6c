/*
 * Converts luminance to black and white with one global black point. Luminances are counted into
 * 32 buckets of 8 values each. findThreshold then finds two peaks and the most favoured valley
 * between them, and any pixel darker than that value becomes black. getBlackMatrix takes one
 * threshold from four sampled rows and applies it to the whole image. getBlackRow derives a
 * threshold from the row itself and sharpens pixels before comparing them. ensureCapacity must run
 * before each histogram build because it grows the shared buffer and zeroes the counts.
 */
package unnamed;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Binarizer;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.NotFoundException;

/**
 * Binarizer that picks a single black point for the image from a luminance histogram.
 */
public class HistogramBinarizer extends Binarizer {

    /**
     * A zero-length start value, so the first ensureCapacity call always allocates a real buffer.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Reused for every getRow call and only ever grown.
     */
    public byte[] buffer;
    /**
     * Bucket i counts luminances 8*i through 8*i+7.
     */
    public final int[] histogram;

    public HistogramBinarizer(LuminanceSource source) {
        super(source);
        this.buffer = EMPTY_BYTES;
        this.histogram = new int[32];
    }

    public static int findThreshold(int[] histogram) throws NotFoundException {
        // Find the tallest peak in the histogram.
        int length = histogram.length;
        int peakAt = 0;
        int peakAr = 0;
        int totAr = 0; // highest bucket count

        for (int xx = 0; xx < length; ++xx) {
            int dy = histogram[xx];
            if (dy > peakAr) {
                peakAr = dy;
                peakAt = xx;
            }
            if (dy > totAr) { totAr = dy; }
        }

        // Find the second peak, weighting each bucket by its squared distance from the first peak.
        int secondPeak = 0;
        int mta = 0;

        for (int xx = 0; xx < length; ++xx) {
            int dy = histogram[xx];
            if (dy > 0) {
                // Squared distance times count favours far, well-filled buckets: count 10 at
                // distance 3 scores 90 and beats count 40 at distance 1, which scores 40.
                int d = xx - peakAt;
                int a = (d * d) * dy;
                if (a > mta) { mta = a; secondPeak = xx; }
            }
        }
        // Order the peaks so that peakAt is the lower one.
        if (peakAt > secondPeak) {
            int temp = peakAt;
            peakAt = secondPeak;
            secondPeak = temp;
        }

        // Peaks this close together give no usable contrast.
        if (secondPeak - peakAt <= length / 16) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Pick the valley between the two peaks.
        int tail = secondPeak - 1;
        int mt = -1;

        // Only buckets strictly between the peaks are scored. Each score multiplies the squared
        // distance from the lower peak, the distance to the upper peak, and how far the bucket
        // falls below the tallest count. mt starts at -1, so the first candidate is always taken.
        for (int xx = tail; xx > peakAt; --xx) {
            int dx = xx - peakAt; // delta x
            int temp = dx * dx * (secondPeak - xx) * (totAr - histogram[xx]);
            if (temp > mt) { tail = xx; mt = temp; }
        }

        // Shifting by 3 turns the bucket index back into a luminance; bucket 12 gives 96, the
        // lowest value in that bucket.
        return tail << 3;
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        BitMatrix grid = new BitMatrix(width, height);

        // Build the histogram from four rows, using the middle three fifths of each row.
        ensureCapacity(width);
        int[] localHistogram = histogram;
        // Samples rows at 1/5 through 4/5 of the height and the columns from width/5 up to
        // 4*width/5. For a 100x100 image this means rows 20, 40, 60, 80 and columns 20 to 79.
        for (int ys = 1 ; ys < 5 ; ys++) {
            byte[] localLuminances = source.getRow(ys * height  / 5, buffer);
            int right = (width << 2) / 5;
            for (int x = width / 5; x < right; x++) {
                int pixel = localLuminances[x] & 0xff;
                localHistogram[pixel >> 3]++;
            }
        }
        int blackPoint = findThreshold(localHistogram);

        // The matrix is row-major, so pixel (x, y) is at y * width + x.
        byte[] matrix = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = matrix[offset + x] & 0xff;
                if (pixel < blackPoint) {
                    grid.set(x, y);
                }
            }
        }

        return grid;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        // A row that is large enough is cleared and reused; otherwise a new one is created.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }

        ensureCapacity(width);
        byte[] localLuminances = source.getRow(y, buffer);
        int[] localHistogram = histogram;
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 0xff;
            localHistogram[pixel >> 3]++;
        }
        int blackPoint = findThreshold(localHistogram);

        // With one or two pixels there are no neighbours to filter with, so raw values are
        // compared.
        if (width < 3) {
            // special case of 1 or 2 pixels
            for (int x = 0; x < width; x++) {
                if ((localLuminances[x] & 0xff) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = localLuminances[0] & 0xff;
            int center = localLuminances[1] & 0xff;
            // Pixels 0 and width - 1 are never set in this branch. Example: a center of 60 between
            // neighbours of 100 gives (240 - 200) / 2 = 20, which pushes a dark pixel further
            // below the threshold.
            for (int x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 0xff;
                // A simple -1 4 -1 box filter with a weight of 2.
                if (((center * 4) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * Grows the buffer only when it is too small, and always zeroes all 32 buckets so counts from
     * earlier calls do not add up.
     */
    public final void ensureCapacity(int size) {
        if (buffer.length < size) {
            buffer = new byte[size];
        }
        for (int i = 0; i < 32; i++) {
            histogram[i] = 0;
        }
    }

    /**
     * The new instance gets its own buffer and histogram.
     */
    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new HistogramBinarizer(source);
    }
}
