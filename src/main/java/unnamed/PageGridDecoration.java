/*
 * Sets each grid cell's offsets from its adapter position and the GridParams. Items of width
 * itemWidth then sit at sidePadding plus a fixed step of itemWidth + columnGap per column,
 * whatever the cell width is.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pdf.base.PdfViewer;

/**
 * Spaces the page thumbnails of a PDF preview grid as its GridParams say: side padding, even gaps
 * between columns and a vertical gap under every row.
 */
public class PageGridDecoration extends RecyclerView.ItemDecoration {
    public final PdfViewer viewer;
    public final GridParams params;
    public final RecyclerView recyclerView;

    public PageGridDecoration(PdfViewer viewer, GridParams params, RecyclerView recyclerView) {
        this.viewer = viewer;
        this.params = params;
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = params.spanCount;
        int column = position % span;
        int cellWidth = params.totalWidth / span;
        // The item's left edge lands at column*cellWidth + left = sidePadding +
        // column*(itemWidth+columnGap). For example, with totalWidth 300, span 3, itemWidth 80,
        // columnGap 10 and sidePadding 10, cellWidth is 100 and column 1 gets left 10+90-100 = 0
        // and right 20, so its item sits at x = 100.
        int left = params.sidePadding + column * (params.itemWidth + params.columnGap) - column * cellWidth;
        outRect.left = left;
        // left + right always equals cellWidth - itemWidth, so the item keeps its width inside the
        // cell.
        outRect.right = cellWidth - params.itemWidth - left;
        // Only the first row gets a top gap; every row gets the bottom gap, so rows end up
        // verticalGap apart.
        outRect.top = position < span ? params.verticalGap : 0;
        outRect.bottom = params.verticalGap;
    }
}
