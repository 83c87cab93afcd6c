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

    public SpaceItemDecoration(float horizontalDp, float verticalDp) {
        this.horizontal = DimenUtils.dpToPx(horizontalDp);
        this.vertical = DimenUtils.dpToPx(verticalDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = horizontal;
        outRect.right = horizontal;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : vertical;
    }
}
