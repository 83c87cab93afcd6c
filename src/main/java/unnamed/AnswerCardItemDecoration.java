package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.smartpen.exercise.AnswerCardFragment;

/**
 * 答题卡Item间距处理ItemDecoration
 */
public class AnswerCardItemDecoration extends RecyclerView.ItemDecoration {
    public final AnswerCardFragment fragment;
    public final AnswerCardSpacingHelper spacingHelper;
    public final int headerSpacing;
    public final int itemSpacing;

    public AnswerCardItemDecoration(AnswerCardFragment fragment,
            AnswerCardSpacingHelper spacingHelper,
            int headerSpacing,
            int itemSpacing) {
        this.fragment = fragment;
        this.spacingHelper = spacingHelper;
        this.headerSpacing = headerSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Can be RecyclerView.NO_POSITION (-1) for a view that is being removed. That value is
        // passed to the helper unchanged.
        int position = parent.getChildAdapterPosition(view);
        // The base call zeroes outRect, so these additions start from 0. A header gets
        // headerSpacing above it, and every other item gets itemSpacing.
        if (spacingHelper.isHeader(position)) {
            // header
            outRect.top += headerSpacing;
        } else {
            // card item
            outRect.top += itemSpacing;
        }
        // The item count comes from the fragment's adapter, not from state, so that adapter must
        // be set. The last item also gets headerSpacing below it.
        if (spacingHelper.isLast(position, fragment.recyclerView.getAdapter().getItemCount())) {
            outRect.bottom += headerSpacing;
        }
        // Runs last, so the helper sees the top and bottom offsets already set above.
        spacingHelper.applySpacing(outRect, spacingHelper.getSpacing(position));
    }
}
