/*
 * Rounds the page-snap target of PagerSnapHelper to the first seat of a page of row times column
 * items. The direction of the fling chooses whether to round up or down.
 */
package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal grid of row x column seats page by page: the target position is the first
 * seat of a page.
 */
public class SeatPagerSnapHelper extends PagerSnapHelper {
    public int row = 1;
    public int column = 1;

    public void setRow(int row) {
        // Clamped to at least 1, so pageSize is never zero in the division below.
        this.row = Math.max(1, row);
    }

    public void setColumn(int column) {
        this.column = Math.max(1, column);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) {
            return target;
        }
        int pageSize = row * column;
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // Forward flings round up to a page start and backward flings round down. With 2x3 seats
        // and target 7, forward gives page 2 (index 12) and backward gives page 1 (index 6).
        int page = forward ? (target + pageSize - 1) / pageSize : target / pageSize;
        // If rounding up lands past the last item, it falls back to the page that contains the
        // target.
        if (page * pageSize >= layoutManager.getItemCount()) {
            page = target / pageSize;
        }
        return page * pageSize;
    }
}
