/*
 * RecyclerView decoration that offsets grid items by their column, using a GridLayoutParams read
 * afresh on every call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Places grid items by their column: edge padding outside, the column spacing between, the row
 * spacing below each row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public GridLayoutParams params;

    public GridItemDecoration(GridLayoutParams params) {
        this.params = params;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (NO_POSITION) keeps outRect as given.
        if (position < 0) {
            return;
        }
        int span = params.spanCount;
        // The column comes from the position alone, so every item must take exactly one span.
        int column = position % span;
        int totalGap = params.edgePadding * 2 + params.columnSpacing * (span - 1);
        // every item gives up the same width share, so all columns stay equally wide
        int perItem = totalGap / span;
        // Example: span 3, edge 16, spacing 24 gives totalGap 80 and perItem 26. The columns get
        // left/right 16/10, 14/12 and 12/14, so each right plus the next left adds up to 24.
        outRect.left = params.edgePadding + column * (params.columnSpacing - perItem);
        outRect.right = perItem - outRect.left;
        // Only bottom is set, so rowSpacing is the only gap between rows, and the last row gets it
        // too.
        outRect.bottom = params.rowSpacing;
    }
}
