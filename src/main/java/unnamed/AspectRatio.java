/*
 * Turns a view's measured width into exact measure specs whose height follows a stored width to
 * height ratio, for the view to measure again with after its first pass. computeMeasureSpecs only
 * delegates to getMeasureSpecs.
 */
package unnamed;

import android.view.View;

/**
 * A width to height ratio a view keeps: after a first measure, the height follows the measured
 * width.
 */
public class AspectRatio {

    public final float width;
    public final float height;

    public AspectRatio(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Exact measure specs for the view's measured width and the height of this ratio.
     */
    public int[] getMeasureSpecs(View view) {
        int measuredWidth = view.getMeasuredWidth();
        // For a 16 by 9 ratio and a measured width of 1080, the height is round(1080 * 9 / 16) =
        // round(607.5) = 608. A width of zero or less keeps the measured height instead of
        // dividing by it.
        int measuredHeight = width <= 0 ? view.getMeasuredHeight() : Math.round(measuredWidth * height / width);
        return new int[]{
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        };
    }

    public int[] computeMeasureSpecs(View view) {
        return getMeasureSpecs(view);
    }
}
