/*
 * Adds a 12 dp left offset to every item after adapter position 0. The first item gets none, and
 * so does a view whose position is RecyclerView.NO_POSITION (-1).
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the bars of a horizontal histogram, none before the first bar.
 */
public class HistogramItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing = DensityUtils.dp(12);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets are computed on every layout pass, so a moved item gains or loses its gap
        // according to its current position.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing;
        }
    }
}
