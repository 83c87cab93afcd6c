/*
 * Wraps a GridColumnInfo computed once from the widths and margins, and answers per-position
 * questions used when decorating grid items.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Column layout of the smart pen answer card: the number of columns that fit, and each item's
 * side offsets so the columns are spread evenly; the first row counts as the header row.
 */
public class AnswerCardSpacingHelper {
    public final GridColumnInfo info;

    public AnswerCardSpacingHelper(int totalWidth, int itemWidth, int minSpace, int marginLeft, int marginRight) {
        this.info = new GridColumnInfo(totalWidth, itemWidth, minSpace, marginLeft, marginRight);
    }

    /** At least one column, so a GridLayoutManager can be built before the width is known. */
    public int getSpanCount() {
        return Math.max(1, info.columnCount);
    }

    public boolean isHeader(int position) {
        // With 4 columns, positions 0 to 3 form the header row.
        return position >= 0 && position < getSpanCount();
    }

    public boolean isLast(int position, int itemCount) {
        if (position < 0 || itemCount <= 0) {
            return false;
        }
        // Tests whether the item shares the last item's row. With 4 columns and 10 items,
        // positions 8 and 9 are in the last row (8/4 = 9/4 = 2).
        return position / getSpanCount() == (itemCount - 1) / getSpanCount();
    }

    /** The column of the item, which decides its side offsets. */
    public int getSpacing(int position) {
        // Negative positions map to column 0.
        return position < 0 ? 0 : position % getSpanCount();
    }

    public void applySpacing(Rect outRect, int column) {
        outRect.left = info.getLeftOffset(column);
        outRect.right = info.getRightOffset(column);
    }
}
