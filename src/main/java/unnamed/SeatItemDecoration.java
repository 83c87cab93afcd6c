/*
 * Adds the same 2dp inset on all four sides of every item. Adjacent seats therefore end up 4dp
 * apart, and outer seats 2dp from the list's edge.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap around every seat of the study room's grid.
 */
public class SeatItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing = DimenUtils.dpToPx(2);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
