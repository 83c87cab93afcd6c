/*
 * Turns a luminance image into a black-and-white BitMatrix using a separate threshold for each 8x8
 * block. getBlackMatrix computes the result once and caches it. First calculateBlackPoints gives
 * one threshold per block. Then fillBinarizedMatrix averages each block's 5x5 neighbourhood of
 * thresholds and passes the average to setBlockBits, which marks the dark pixels. Images under 40
 * pixels in either dimension go to the superclass instead.
 */
package unnamed;
import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.NotFoundException;

public final class BlockBinarizer extends HistogramBinarizer {
    private static final int BLOCK_SIZE_POWER = 3;
    /**
     * BLOCK_SIZE equals 1 << BLOCK_SIZE_POWER, and BLOCK_SIZE_MASK equals BLOCK_SIZE - 1. The
     * shifts and masks below depend on these three agreeing.
     */
    private static final int BLOCK_SIZE = 8;
    private static final int BLOCK_SIZE_MASK = 7;
    /**
     * At 40 pixels there are at least 5 blocks per side, which the 5x5 neighbourhood in
     * fillBinarizedMatrix needs. Also, width - 8 and height - 8 stay non-negative.
     */
    private static final int MINIMUM_DIMENSION = 40;

    /**
     * Null until the first getBlackMatrix call; after that the same matrix is returned without
     * recomputing.
     */
    public BitMatrix cachedMatrix;


    public BlockBinarizer(LuminanceSource source) {
        super(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (cachedMatrix != null) {
            return cachedMatrix;
        }

        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();

        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] luminances = source.getMatrix();

            // 블록 크기 계산
            int subWidth = width >> BLOCK_SIZE_POWER; // width / 8
            // Any remainder adds a block. For a width of 45, 45 >> 3 = 5 and 45 & 7 = 5, giving 6
            // columns of blocks.
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }

            int subHeight = height >> BLOCK_SIZE_POWER; // height / 8
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }

            int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            fillBinarizedMatrix(
                    luminances,
                    subWidth,
                    subHeight,
                    width,
                    height,
                    blackPoints,
                    newMatrix);
            cachedMatrix = newMatrix;
        } else {
            // 너무 작은 이미지는 상위 클래스 방식으로 처리
            cachedMatrix = super.getBlackMatrix();
        }

        return cachedMatrix;
    }

    /**
     * 블록 기반의 black point 값을 계산
     */
    public static int[][] calculateBlackPoints(
            byte[] luminances,
            int subWidth,
            int subHeight,
            int width,
            int height) {

        // A last block that would run past the edge is moved back to end at the edge and overlaps
        // its neighbour. For a height of 45, block row 5 starts at 40, which is clamped to 37.
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        int[][] blackPoints = new int[subHeight][subWidth];

        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER; // y * 8
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }

            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER; // x * 8

                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }

                int left = 0;
                int top = 0;
                int sum = 0;
                int min = 0xFF;
                int max = 0;

                for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset +=
                        width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        // Java는 바이트가 +127까지만 계산하므로 해당 비트를 압축 해제하려면 0xff를 앤딩
                        left = luminances[offset + xx] & 0xFF;
                        sum += left;
                        if (left < min) {
                            min = left;
                        }
                        if (left > max) {
                            max = left;
                        }
                    }
                    // 한 블록의 최대-최소 값 차이가 크면 나머지 행은 최소/최대 없이 합계만 구합니다.
                    if (max - min > 24) {
                        top = yy + 1;
                        offset += width;
                        while (top < BLOCK_SIZE) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += luminances[offset + xx] & 0xFF;
                            }
                            top++;
                            offset += width;
                        }
                        break;
                    }
                }

                // Shifting by 6 divides by 64, the number of pixels in a block.
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                // In a flat block, a threshold of half the minimum treats the block as light.
                // Example: min 100 gives 50. If the weighted neighbour average is above min, it is
                // used instead. Neighbours of 120 above, 110 left and 100 above-left give (120 +
                // 220 + 100) / 4 = 110, so 110 is chosen. Raster order guarantees those neighbours
                // are already filled.
                if (max - min <= 24) {
                    // 대비가 낮은 블록은 최소값의 절반을 사용
                    average = min / 2;
                    if (y > 0 && x > 0) {
                        // 위, 왼쪽, 왼쪽 위 블록 black point의 가중 평균을 사용
                        int averageNeighborBlackPoint =
                                (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) +
                                        blackPoints[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * 이진화된 black & white 비트맵을 만듬
     */
    public static void fillBinarizedMatrix(
            byte[] luminances,
            int subWidth,
            int subHeight,
            int width,
            int height,
            int[][] blackPoints,
            BitMatrix newMatrix) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;

        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }

            // Clamping keeps rows top-2 through top+2 in range. With 6 block rows, y = 0 gives 2
            // and y = 5 gives 3.
            int top = clamp(y, 2, subHeight - 3);

            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER;

                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }

                int left = clamp(x, 2, subWidth - 3);
                int sum = 0;

                // 주변 5x5 블록의 black point 평균
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] +
                            blackRow[left + 1] + blackRow[left + 2];
                }

                // The divisor 25 is the block count of the 5x5 neighbourhood.
                int average = sum / 25;
                setBlockBits(luminances, xoffset, yoffset, average, width, newMatrix); // matrix에 해당 블록을 설정
            }
        }
    }

    /**
     * 블록에서 임계값 이하인 픽셀을 matrix에 설정
     */
    public static void setBlockBits(
            byte[] luminances,
            int xoffset,
            int yoffset,
            int average,
            int stride,
            BitMatrix newMatrix
    ) {
        for (int yy = 0, offset = yoffset * stride + xoffset; yy < BLOCK_SIZE;
             yy++, offset += stride) {
            for (int xx = 0; xx < BLOCK_SIZE; ++xx) {
                // Pixels at or below the threshold are set as black. Bits are only ever set, so
                // the matrix must start cleared.
                if ((luminances[offset + xx] & 0xFF) <= average) {
                    newMatrix.set(xoffset + xx, yoffset + yy);
                }
            }
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Each new instance has its own empty cache.
     */
    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new BlockBinarizer(source);
    }
}
