/*
 * Works out, once in the constructor, how many fixed-width items fit in a row and the even gap
 * between them, so every field is final. The offset methods then turn that layout into left and
 * right item offsets for a grid whose cells each get an equal share of totalWidth.
 */
package unnamed;

/**
 * How many fixed-width items fit in one row: columnCount items of itemWidth with at least minSpace
 * between them, inside totalWidth less the paddings; space is the gap that spreads them evenly.
 */
public class GridColumnInfo {
    public final int totalWidth;
    public final int itemWidth;
    public final int paddingLeft;
    public final int paddingRight;
    public final int columnCount;
    public final int space;

    public GridColumnInfo(int totalWidth, int itemWidth, int minSpace, int paddingLeft, int paddingRight) {
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        int available = totalWidth - paddingLeft - paddingRight;
        // When no item fits, or itemWidth is not positive, there are zero columns and zero space,
        // and both offset methods then return 0.
        if (itemWidth <= 0 || available < itemWidth) {
            this.columnCount = 0;
            this.space = 0;
        } else {
            // n items need n*itemWidth + (n-1)*minSpace ≤ available, which is
            // n*(itemWidth+minSpace) ≤ available+minSpace. Example: 1080 wide, items 300, minSpace
            // 20, paddings 30: available 1020, columnCount 1040/320 = 3.
            this.columnCount = (available + minSpace) / (itemWidth + minSpace);
            // The leftover width is spread over the gaps: (1020 - 900) / 2 = 60. A single column
            // has no gap.
            this.space = columnCount > 1 ? (available - columnCount * itemWidth) / (columnCount - 1) : 0;
        }
    }

    /**
     * Left and right offsets of an item in column (0-based) of a GridLayoutManager whose cells are
     * totalWidth / columnCount wide, so the items sit at paddingLeft + column * (itemWidth + space).
     */
    public int getLeftOffset(int column) {
        if (columnCount <= 0) {
            return 0;
        }
        int cellWidth = totalWidth / columnCount;
        // This is the item's wanted x minus its cell's start x. With the numbers above, cellWidth
        // is 360 and column 2 gives 30 + 2*360 - 720 = 30.
        return paddingLeft + column * (itemWidth + space) - column * cellWidth;
    }

    public int getRightOffset(int column) {
        if (columnCount <= 0) {
            return 0;
        }
        int cellWidth = totalWidth / columnCount;
        // The rest of the cell after the left offset and the item: 360 - 300 - 30 = 30.
        return cellWidth - itemWidth - getLeftOffset(column);
    }
}
