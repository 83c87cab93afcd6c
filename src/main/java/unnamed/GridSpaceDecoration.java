/*
 * RecyclerView decoration that computes every offset from the item's adapter position and the
 * adapter's item count, with spanCount fixed at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns: spacing between cells, edge around the grid.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int edge;

    public GridSpaceDecoration(int spanCount, int spacing, int edge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // Assumes each item takes one span; spanCount must be positive.
        int column = position % spanCount;
        // Every cell takes the same share of the row's gaps, so the cells stay equally wide.
        int perCell = (2 * edge + (spanCount - 1) * spacing) / spanCount;
        // Example: span 3, spacing 24, edge 16 gives perCell 26, so left/right are 16/10, 14/12
        // and 12/14, and adjacent cells meet with 24 between them.
        outRect.left = edge + column * (spacing - perCell);
        outRect.right = perCell - outRect.left;
        // The first row gets the edge on top; later rows get spacing on top, which is the only gap
        // between rows.
        outRect.top = position < spanCount ? edge : spacing;
        // The row count is rounded up: 7 items with span 3 give (7+2)/3 = 3, so position 6 is in
        // the last row and gets the bottom edge. With no adapter, rows is 0 and no row matches.
        int rows = (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() + spanCount - 1) / spanCount;
        outRect.bottom = position / spanCount == rows - 1 ? edge : 0;
    }
}
