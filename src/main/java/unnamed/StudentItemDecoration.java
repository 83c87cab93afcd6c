/*
 * Gives each avatar after the first a left offset. Positions below count get a negative offset so
 * seated avatars overlap, and later ones get a positive gap. Count must be kept in step with the
 * adapter.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Avatars of a room card overlap a little; the seated ones (the first count) lie closer together
 * than the empty seats after them.
 */
public class StudentItemDecoration extends RecyclerView.ItemDecoration {
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With count 3, positions 1 and 2 shift 6dp left and positions 3 onward get 4dp of space.
        // Position 0 and unbound views (-1) get no offset.
        if (position <= 0) {
            return;
        }
        outRect.left = position < count ? -DimenUtils.dp(6) : DimenUtils.dp(4);
    }
}
