/*
 * Holds the four corners of a barcode region in a bit matrix, plus pixel extents derived from
 * them. A side with a null corner is filled in from the image edge at the other side's heights, so
 * the main constructor always leaves four non-null corners. merge joins two half boxes, and expand
 * adds rows above or below one side. Every change builds a new instance, since all fields are
 * final.
 */
package unnamed;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.NotFoundException;

/**
 * Bounding box of a barcode region, given by its four corner points.
 */
public final class CornerBounds {
  public final BitMatrix image;
  public final ResultPoint topLeft;
  public final ResultPoint bottomLeft;
  public final ResultPoint topRight;
  public final ResultPoint bottomRight;
  public final int minX;
  public final int maxX;
  public final int minY;
  public final int maxY;

  /**
   * Throws NotFoundException when both sides lack a corner, because no edge can then be inferred.
   * Example: topLeft null, topRight (80,10) and bottomRight (82,50) give left corners (0,10) and
   * (0,50).
   */
  public CornerBounds(BitMatrix image,
                ResultPoint topLeft,
                ResultPoint bottomLeft,
                ResultPoint topRight,
                ResultPoint bottomRight) throws NotFoundException {
    boolean leftUnspecified = topLeft == null || bottomLeft == null;
    boolean rightUnspecified = topRight == null || bottomRight == null;
    if (leftUnspecified && rightUnspecified) {
      throw NotFoundException.getNotFoundInstance();
    }
    if (leftUnspecified) {
      topLeft = new ResultPoint(0, topRight.getY());
      bottomLeft = new ResultPoint(0, bottomRight.getY());
    } else if (rightUnspecified) {
      // A missing right side is pinned to the last column, width minus one, at the left corners'
      // heights.
      topRight = new ResultPoint(image.getWidth() - 1, topLeft.getY());
      bottomRight = new ResultPoint(image.getWidth() - 1, bottomLeft.getY());
    }

    this.image = image;
    this.topLeft = topLeft;
    this.bottomLeft = bottomLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    // Each extent takes the outer corner on its side and truncates the float to an int. For
    // example, x values 3.7 and 4.2 give minX 3.
    this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
    this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
    this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
    this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
  }

  /**
   * Takes the left corners of the first box and the right corners of the second. If either box is
   * null the other is returned unchanged, and two nulls give null.
   */
  public static CornerBounds merge(CornerBounds leftBounds, CornerBounds rightBounds)
      throws NotFoundException {
    if (leftBounds == null) {
      return rightBounds;
    }
    if (rightBounds == null) {
      return leftBounds;
    }
    return new CornerBounds(leftBounds.image, leftBounds.topLeft, leftBounds.bottomLeft,
        rightBounds.topRight, rightBounds.bottomRight);
  }

  /**
   * Moves only the top and bottom corner of the side chosen by isLeft, clamping the result to rows
   * 0 through height minus one. A zero or negative count leaves that corner alone. Example: a top
   * y of 3 with 5 missing start rows clamps to 0.
   */
  public CornerBounds expand(int missingStartRows,  int missingEndRows, boolean isLeft) throws NotFoundException {
    ResultPoint newTopLeft = topLeft;
    ResultPoint newBottomLeft = bottomLeft;
    ResultPoint newTopRight = topRight;
    ResultPoint newBottomRight = bottomRight;
    if (missingStartRows > 0) {
      ResultPoint top = isLeft ? topLeft : topRight;
      int newMinY = (int) top.getY() - missingStartRows;
      if (newMinY < 0) {
        newMinY = 0;
      }
      ResultPoint newTop = new ResultPoint(top.getX(), newMinY);
      if (isLeft) {
        newTopLeft = newTop;
      } else {
        newTopRight = newTop;
      }
    }
    if (missingEndRows > 0) {
        ResultPoint bottom = isLeft ? bottomLeft : bottomRight;
        int newMaxY = (int) bottom.getY() + missingEndRows;
        if (newMaxY >= image.getHeight()) {
            newMaxY = image.getHeight() - 1;
        }
        ResultPoint newBottom = new ResultPoint(bottom.getX(), newMaxY);
        if (isLeft) {
          newBottomLeft = newBottom;
        } else {
          newBottomRight = newBottom;
        }
    }
    return new CornerBounds(image, newTopLeft, newBottomLeft, newTopRight, newBottomRight);
  }

  /**
   * @return coordinate of top-left corner of barcode
   */
  public ResultPoint getTopLeft() {
    return topLeft;
  }

  /**
   * @return coordinate of bottom-left corner of barcode
   */
  public ResultPoint getBottomLeft() {
    return bottomLeft;
  }

  /**
   * @return coordinate of top-right corner of barcode
   */
  public ResultPoint getTopRight() {
    return topRight;
  }

  /**
   * @return coordinate of bottom-right corner of barcode
   */
  public ResultPoint getBottomRight() {
    return bottomRight;
  }

  public int getMinX() {
    return minX;
  }

  public int getMaxX() {
    return maxX;
  }

  public int getMinY() {
    return minY;
  }

  public int getMaxY() {
    return maxY;
  }


  /**
   * The copy shares the image and the corner objects rather than duplicating them. The extents are
   * copied, not recomputed.
   */
  public CornerBounds(CornerBounds bounds) {
        this.image = bounds.image;
        this.topLeft = bounds.getTopLeft();
        this.bottomLeft = bounds.getBottomLeft();
        this.topRight = bounds.getTopRight();
        this.bottomRight = bounds.getBottomRight();
        this.minX = bounds.getMinX();
        this.maxX = bounds.getMaxX();
        this.minY = bounds.getMinY();
        this.maxY = bounds.getMaxY();

  }
}
