/*
 * Grid settings whose spanCount and columnSpacing are derived once in the constructor; the fields
 * stay public and mutable, and changing an input later does not recompute them.
 */
package unnamed;

/**
 * Column layout of a grid of fixed-width items: as many columns as fit the width, the space left
 * spread evenly between the columns.
 */
public class GridLayoutParams {
    public int totalWidth;
    public int itemWidth;
    public int edgePadding;
    public int minSpacing;
    public int rowSpacing;
    public int spanCount;
    public int columnSpacing;

    public GridLayoutParams(int totalWidth, int itemWidth, int edgePadding, int minSpacing, int rowSpacing) {
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
        this.edgePadding = edgePadding;
        this.minSpacing = minSpacing;
        this.rowSpacing = rowSpacing;
        int usable = totalWidth - 2 * edgePadding;
        // There is always at least one column, and the positive-divisor check avoids dividing by
        // zero. Example: 1080 wide, edge 30, item 300, min 20: usable 1020, span 1040/320 = 3.
        spanCount = itemWidth + minSpacing > 0 ? Math.max(1, (usable + minSpacing) / (itemWidth + minSpacing)) : 1;
        // Spreads the leftover width over the gaps but never below minSpacing: (1020 - 900) / 2 =
        // 60.
        columnSpacing = spanCount > 1 ? Math.max(minSpacing, (usable - spanCount * itemWidth) / (spanCount - 1)) : 0;
    }
}
