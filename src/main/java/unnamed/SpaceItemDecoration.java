/*
 * Sets RecyclerView item offsets from two sizes, converted from dp to pixels once at construction.
 * The second constructor switches on between-items mode.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a fixed space around list items: the horizontal value on the left and right, the vertical
 * value between rows. Both are in dp; a negative value lets neighbours overlap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;
    public boolean betweenOnly;

    public SpaceItemDecoration(float horizontalDp, float verticalDp) {
        this.horizontal = DimenUtils.dpToPx(horizontalDp);
        this.vertical = DimenUtils.dpToPx(verticalDp);
    }

    /**
     * The space goes only between items along the list's orientation, none at the sides.
     */
    public SpaceItemDecoration(int spaceDp, int orientation) {
        // HORIZONTAL puts spaceDp on the left of every item but the first; VERTICAL puts it on top
        // of every item but the first. The other axis gets 0 either way.
        this(orientation == RecyclerView.HORIZONTAL ? spaceDp : 0f, orientation == RecyclerView.VERTICAL ? spaceDp : 0f);
        betweenOnly = true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only adapter position 0 counts as first. In the default mode, that item alone gets no
        // top space, while every item keeps its left and right space.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.left = betweenOnly && first ? 0 : horizontal;
        outRect.right = betweenOnly ? 0 : horizontal;
        outRect.top = first ? 0 : vertical;
    }
}
