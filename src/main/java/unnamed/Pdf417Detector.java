/*
 * Locates PDF417 barcodes in a binarized image by scanning rows for the start and stop guard
 * patterns and following each pattern down to its top and bottom rows. detect drives the search
 * and retries once on a rotated copy; findRowCandidates moves across and down the image;
 * findRowVertices looks for the start pattern, then the stop pattern to its right; findVertices
 * and findGuardPattern trace one pattern over rows; patternMatchVariance scores measured run
 * widths. Each barcode is reported as eight points, any of which may be null.
 */
package unnamed;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;
import com.google.zxing.ResultPoint;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 这个类尝试找到 PDF417 代码并在给定多个这样的代码的情况下找到它们的列表。
 */

public final class Pdf417Detector {

  // 起始/终止图案的顶点在结果数组中的位置
  public static final int[] START_PATTERN_INDEXES = { 0, 4, 1, 5 };
  /**
   * Together these map the four points from findVertices (top start, top end, bottom start, bottom
   * end) into the eight slots: 0 and 1 are the start pattern's left edge top and bottom, 4 and 5
   * its right edge, 6 and 7 the stop pattern's left edge, 2 and 3 its right edge.
   */
  public static final int[] STOP_PATTERN_INDEXES = { 6, 2, 7, 3 };

  // 起始/终止图案中各条、空的相对宽度
  public static final int[] START_PATTERN = { 8, 1, 1, 1, 1, 1, 1, 3 };
  /**
   * Widths alternate black and white, beginning with black; the start pattern spans 17 modules and
   * the stop pattern 18.
   */
  public static final int[] STOP_PATTERN = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

  public static void placeVertices(ResultPoint[] corners, ResultPoint[] verticesList, int[] indexes) {
    for (int i = 0; i < indexes.length; i ++) {
      corners[ indexes[i] ] = verticesList[i];
    }
  }

  /**
   * <p>
   * 传入给定的图像，尝试配置一个或多个 PDF417 代码并返回它的位置。
   * </p>
   *
   * @param image BinaryBitmap 给定图像，
   * @param multiple 尝试配置多个。
   * 如果不是真的，假设图像只包含一个并在第一个成功点停止
   * @return 检测所用的位图和找到的 PDF417 码的坐标列表（可能为空）
   */
  public static PDF417DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException {
    BitMatrix originalMatrix = image.getBlackMatrix();
    List<ResultPoint[]> barcodeCoordinates = findRowCandidates(multiple, originalMatrix);
    // 找不到时把图像翻转后再试一次
    if (barcodeCoordinates.isEmpty()) {
      // Rotation works in place, so a clone is turned and the image's own matrix stays unchanged;
      // on this path the returned points refer to the rotated copy.
      originalMatrix = originalMatrix.clone();
      originalMatrix.rotate180();
      barcodeCoordinates = findRowCandidates(multiple, originalMatrix);
    }
    return new PDF417DetectorResult(originalMatrix, barcodeCoordinates);
  }

  /**
   * Keeps a search position and a flag telling whether the current band of rows has produced a hit
   * since the last reset. A miss after a hit restarts at column 0 below the band; a miss with no
   * hit ends the search, so the list may be empty.
   */
  public static List<ResultPoint[]> findRowCandidates(boolean multiple, BitMatrix originalMatrix) {
    List<ResultPoint[]> barcodeCoordinates = new ArrayList<>();
    int row = 0;
    int column = 0;
    boolean foundBarcodeInRow = false;
    while (row < originalMatrix.getHeight()) {
      ResultPoint[] vertices = findRowVertices(originalMatrix, row, column);

      if (vertices[0] == null && vertices[3] == null) {
        if (!foundBarcodeInRow) {
          // we didn't find any barcode so that's the end of searching
          break;
        }
        // we didn't find a barcode starting at the given column and row. Try again from the first column and slightly
        // below the lowest barcode we found so far.
        foundBarcodeInRow = false;
        column = 0;
        // Takes the lowest bottom edge among all barcodes found; e.g. row 40 with bottoms at y 120
        // and 134 gives 134, then 139 after adding 5.
        for (ResultPoint[] barcodeCoordinate : barcodeCoordinates) {
          if (barcodeCoordinate[1] != null) {
            row = (int) Math.max(row, barcodeCoordinate[1].getY());
          }
          if (barcodeCoordinate[3] != null) {
            row = Math.max(row, (int) barcodeCoordinate[3].getY());
          }
        }
        row += 5;
        continue;
      }
      foundBarcodeInRow = true;
      barcodeCoordinates.add(vertices);
      // In single mode the first hit is returned at once.
      if (!multiple) {
        break;
      }
      // if we didn't find a right row indicator column, then continue the search for the next barcode after the
      // start pattern of the barcode just found.
      if (vertices[2] != null) {
        column = (int) vertices[2].getX();
        row = (int) vertices[2].getY();
      } else {
        // findVertices sets or clears its four points as a group, so a null slot 2 means no stop
        // pattern, and since this hit passed the null check, slot 4 is set.
        column = (int) vertices[4].getX();
        row = (int) vertices[4].getY();
      }
    }
    return barcodeCoordinates;
  }

  /**
   * 通过查看黑白交替的宽度序列来定位防护图案。
   *
   * @param matrix 要搜索的位图
   * @param column 开始搜索的列
   * @param row 搜索的行
   * @param width 搜索的右边界（不含）
   * @param whiteFirst 第一段是否为白色
   * @param pattern 图案中各条、空的相对宽度
   * @param counters 用于记录各段宽度的数组，由调用方传入以避免重复分配
   * @return 图案起始及结束的 x 坐标，找不到则为 null
   */
  public static int[] findGuardPattern(BitMatrix matrix,
                                        int column,
                                        int row,
                                        int width,
                                        boolean whiteFirst,
                                        int[] pattern,
                                        int[] counters) {
    // The counters array is shared across calls from findVertices, so it must be reset here.
    Arrays.fill(counters, 0, counters.length, 0);
    // 起始位置落在黑色像素上时，向左最多回退 3 个像素
    int pixelDrift = 0;
    // The drift test runs only while the pixel is black and column is positive, so at most three
    // steps back are taken.
    while (matrix.get(column, row) && column > 0 && pixelDrift++ < 3) {
      column--;
    }
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    int counterPosition = 0;
    int patternStart = column; // 当前候选图案起始的像素位置
    // Each counters slot holds one run's width; a pixel of the expected colour extends the current
    // run, and a colour change closes it.
    for (int x = column; x < width; x++) {
      if (matrix.get(x,row) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          // A total variance below 0.42, with no run off by more than 0.8 of a module, is a match;
          // x is then the first pixel past the pattern.
          if (patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
            return new int[] {
                patternStart,
                x
            };
          } else {
            // On a miss the first black and white runs are dropped and the rest shift left two
            // slots, so the window slides by one bar pair without rescanning.
            patternStart += counters[0] + counters[1];
            System.arraycopy(counters, 2, counters, 0, patternLength - 2);
            counters[patternLength - 2] = 0;
            counters[patternLength - 1] = 0;
            counterPosition--;
          }
        } else {
          counterPosition++;
        }
        // The pixel that caused the colour change is the first pixel of the new run.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // A pattern that reaches the right edge is checked once more and ends at width - 1.
    if (counterPosition == patternLength - 1 && patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
      return new int[] {
        patternStart,
        width - 1
      };
    }
    return null;
  }

  /**
   * 从给定的行、列开始查找图案的上、下边界顶点。高度不足 10 行时全部为 null。
   */
  public static ResultPoint[] findVertices(BitMatrix matrix,
                                       int height,
                                       int width,
                                       int row,
                                       int column,
                                       int[] pattern) {
    ResultPoint[] corners = new ResultPoint[4];

    boolean found = false;
    int skippedRowCount = 0;
    int[] counters = new int[pattern.length];

    // 从给定的行开始，每次向下跳 5 行寻找图案
    while (row < height) {
      // whiteFirst is false, so the first run counted is black.
      int[] guardPattern = findGuardPattern(matrix, column, row, width, false, pattern, counters);
      if (guardPattern == null) {
        row += 5;
        continue;
      }
      // 向上回溯，找到图案出现的最上面一行
      while (row > 0) {
        // Steps up while the pattern is still found at this column, so the top points lie on the
        // topmost contiguous matching row; the failed row is undone.
        row--;
        int[] previousRowPattern = findGuardPattern(matrix, column, row, width, false, pattern, counters);
        if (previousRowPattern == null) {
          row++;
          break;
        }
        guardPattern = previousRowPattern;
      }
      corners[0] = new ResultPoint(guardPattern[0], row);
      corners[1] = new ResultPoint(guardPattern[1], row);
      found = true;
      break;
    }
    // If nothing was found, row has reached height, so stopRow - row is 1 and the check below
    // clears all points.
    int stopRow = row + 1;

    if (found) {
      int[] expectedPattern = {
          (int) (corners[0].getX()),
          (int) (corners[1].getX())};

      // 逐行向下跟踪图案，连续超过 25 行找不到时停止
      for (; stopRow < height; stopRow++) {
        // Each row is searched from the last accepted start x, and a hit counts only if both ends
        // moved by at most 4 pixels, letting slanted edges drift slowly.
        int[] guardPattern = findGuardPattern(matrix, expectedPattern[0], stopRow, width, false, pattern, counters);

        if (guardPattern != null &&
            Math.abs(expectedPattern[0] - guardPattern[0]) < 5 &&
            Math.abs(expectedPattern[1] - guardPattern[1]) < 5) {
          expectedPattern = guardPattern;
          skippedRowCount = 0;
        } else {
          // The break comes on the 27th consecutive miss.
          if (skippedRowCount > 25) {
            break;
          } else {
            skippedRowCount++;
          }
        }
      }
      // Backs up to the last matching row: last match at 100, misses on 101 to 126 and a break at
      // 127 give 127 - 27 = 100. Running off the bottom also lands on the last match.
      stopRow -= skippedRowCount + 1;
      corners[2] = new ResultPoint(expectedPattern[0], stopRow);
      corners[3] = new ResultPoint(expectedPattern[1], stopRow);
    }
    // Patterns spanning fewer than 10 rows are discarded.
    if (stopRow - row < 10) {
      Arrays.fill(corners, null);
    }
    return corners;
  }

  public static ResultPoint[] findRowVertices(BitMatrix matrix, int row, int startColumn) {
    int height = matrix.getHeight();
    int width = matrix.getWidth();

    ResultPoint[] corners = new ResultPoint[8];

    // When the start pattern is found, the stop search begins at its top-right point (slot 4),
    // scanning right and down from there.
    placeVertices(corners, findVertices(matrix, height, width, row, startColumn, START_PATTERN), START_PATTERN_INDEXES);
    int x = startColumn;
    int y = row;
    if (corners[4] != null) {
      x = (int) corners[4].getX();
      y = (int) corners[4].getY();
    }
    placeVertices(corners, findVertices(matrix, height, width, y, x, STOP_PATTERN), STOP_PATTERN_INDEXES);
    return corners;
  }

  /**
   * @param counters 实测的各段像素宽度
   * @param pattern 对应模式
   * @param maxIndividualVariance 每个计数允许最大变化百分
   * @return 平均偏差比例，不匹配时为正无穷
   */
  public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
    // counters and pattern are indexed together, so pattern must be at least as long as counters.
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i ++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength) {
      // 每个模块至少需要一个像素
      return Float.POSITIVE_INFINITY;
    }
    // Example with START_PATTERN: runs 17,2,2,2,2,2,2,5 total 34 over 17 modules, so one module is
    // 2 pixels and the per-run limit 1.6; deviations 1,0,0,0,0,0,0,1 sum to 2, giving 2 / 34 ≈
    // 0.059.
    float unitBarWidth = (float) total / (float) patternLength;
    maxIndividualVariance *= unitBarWidth;

    float totalVariance = 0.0f;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    // Dividing by total gives the average deviation per pixel.
    return totalVariance / total;
  }
}
