package unnamed;
import androidx.recyclerview.widget.OrientationHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers used to calculate ranges of scrollable items.
 * This is useful for calculating what is visible, hidden before and hidden after the viewport.
 */
public class ScrollRangeUtils {
    /**
     * Returns 0 with no children, a state.getItemCount() of zero, or a null child. Otherwise returns the item
     * count, or in pixel mode the laid-out span.
     */
    public static int countItemsInRange(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean measurePixels) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }

        if (!measurePixels) {
            // Inclusive count. For example, positions 3 and 7 give 5.
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
        }

        int laidOutArea = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild);
        // The pixel span is capped at orientationHelper.getTotalSpace().
        return Math.min(orientationHelper.getTotalSpace(), laidOutArea);

    }

    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean measurePixels, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        final int minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        final int maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        // In reverse layout the count is taken from the far end. For example, state.getItemCount() 20 and
        // maxPosition 7 give 12 items.
        final int itemsBefore =
                reverseLayout ? Math.max(0, state.getItemCount() - maxPosition - 1) :
                        Math.max(0, minPosition);
        if (!measurePixels) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
        final int itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild))
                + 1;
        // For example, 500px over 5 items gives 100px per item.
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        // Estimated items before, times the average size, plus orientationHelper.getStartAfterPadding() minus the
        // start child's g(). For example, 12 × 100 + 40 = 1240.
        return Math.round(itemsBefore * avgSizePerRow + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean measurePixels) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!measurePixels) {
            return state.getItemCount();
        }
        // The average item size scaled by state.getItemCount(). For example, 500px over 5 items with
        // state.getItemCount() 20 gives 2000.
        return (int) (((float) (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
                / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))
                * state.getItemCount());
    }
}
