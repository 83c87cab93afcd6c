/*
 * Adds a divider under each row except the last. getItemOffsets reserves `height` pixels below the
 * row, and onDraw fills that same strip with the paint color. Both methods apply the same test on
 * adapter position, so the reserved gap and the drawn strip always match. A row whose adapter
 * position is negative, such as NO_POSITION, gets neither.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin divider under every rank row but the last.
 */
public class RankItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * At least one pixel, so the divider still shows if converting 0.5dp yields 0.
     */
    public final int height = Math.max(1, DimenUtils.dpToPx(0.5f));

    public RankItemDecoration() {
        paint.setColor(0xFFF0F2F5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Comparing against itemCount - 1 leaves out the last row, so a list with one item shows
        // no divider.
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter == null || position < 0 || position >= adapter.getItemCount() - 1) {
                continue;
            }
            // The strip starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved. It uses layout bounds, so a child's translation is not followed.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
