/*
 * Gives the star rows of the comment statistics list their vertical spacing, through
 * RecyclerView's item-offset hook; the offset is a top gap only, with no bottom gap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the star rows of a comment stat view.
 */
public class StatItemDecoration extends RecyclerView.ItemDecoration {
    public final EpisodeCommentStatHolder holder;

    /**
     * The holder is stored but not used in the offset logic.
     */
    public StatItemDecoration(EpisodeCommentStatHolder holder) {
        this.holder = holder;
    }

    /**
     * The position is the adapter position. A view that is being removed reports NO_POSITION and
     * so also gets the 4dp gap.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row but the first gets a 4dp gap above it.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : DensityUtils.dp2px(4);
    }
}
