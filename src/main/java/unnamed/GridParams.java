/*
 * Immutable grid layout whose spanCount and columnGap are derived from the inputs once, in the
 * constructor.
 */
package unnamed;

/**
 * Lays fixed-width items into rows across a given width: as many columns as fit with the gap
 * between them inside the side padding, the spare width spread evenly over the columns' gaps.
 */
public class GridParams {
    public final int totalWidth;
    public final int itemWidth;
    public final int sidePadding;
    public final int horizontalGap;
    public final int verticalGap;
    public final int spanCount;
    public final int columnGap;

    public GridParams(int totalWidth, int itemWidth, int sidePadding, int horizontalGap, int verticalGap) {
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
        this.sidePadding = sidePadding;
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        int usable = totalWidth - 2 * sidePadding;
        // Fits n items with n-1 gaps, since n*(itemWidth+gap) ≤ usable+gap, with a floor of 1.
        // itemWidth + horizontalGap must be positive, or the division throws ArithmeticException.
        // Example: usable 1020, item 300, gap 20: 1040/320 = 3.
        this.spanCount = Math.max(1, (usable + horizontalGap) / (itemWidth + horizontalGap));
        // The spare width goes over the gaps: (1020 - 900) / 2 = 60. A single column gets no gap.
        this.columnGap = spanCount > 1 ? (usable - spanCount * itemWidth) / (spanCount - 1) : 0;
    }
}
