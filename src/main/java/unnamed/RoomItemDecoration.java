/*
 * Gives every avatar after the first a negative left offset, so each item slides under its
 * neighbour.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Avatars of a room's students, each overlapping the one before by a few dp.
 */
public class RoomItemDecoration extends RecyclerView.ItemDecoration {
    public int overlap = DimenUtils.dpToPx(6);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The first item keeps a zero offset so the row starts flush; a view with no adapter
        // position (-1) also gets none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = -overlap;
        }
    }
}
