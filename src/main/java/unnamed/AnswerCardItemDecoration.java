/*
 * Sets the spacing around answer-card RecyclerView items in one of two modes, chosen by the
 * constructor. In fragment mode, spacingHelper decides whether a position is a header or a card
 * for its top spacing. The last item also gets headerSpacing below it, and the helper's
 * per-position spacing is then applied. In report mode (reportAdapter non-null), chapter rows get
 * top spacing only, while card cells get itemSpacing on top and left and right offsets from
 * columnInfo for their column. The report constructor leaves fragment and spacingHelper null, so
 * only the first constructor supports the fragment path.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.smartpen.exercise.AnswerCardFragment;

/**
 * 答题卡Item间距处理ItemDecoration
 */
public class AnswerCardItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used only to read the item count of its recyclerView's adapter.
     */
    public final AnswerCardFragment fragment;
    public final AnswerCardSpacingHelper spacingHelper;
    public final int headerSpacing;
    /**
     * In report mode this holds the itemTopSpacing passed to the constructor.
     */
    public final int itemSpacing;
    /** Report answer card (AnswerCardRender): chapter rows and question cells of the adapter. */
    public RecyclerView.Adapter<?> reportAdapter;
    public GridColumnInfo columnInfo;
    public int chapterSpacing;

    public AnswerCardItemDecoration(AnswerCardFragment fragment,
            AnswerCardSpacingHelper spacingHelper,
            int headerSpacing,
            int itemSpacing) {
        this.fragment = fragment;
        this.spacingHelper = spacingHelper;
        this.headerSpacing = headerSpacing;
        this.itemSpacing = itemSpacing;
    }

    /**
     * For the report grid: question cells get itemTopSpacing above them and the side offsets that
     * spread the columns of info; chapter rows get chapterSpacing above them.
     */
    public AnswerCardItemDecoration(AnswerCardRender render, RecyclerView.Adapter<?> adapter,
            int itemTopSpacing, int headerSpacing, AnswerCardRender.Data data, GridColumnInfo info,
            int chapterSpacing) {
        this.fragment = null;
        this.spacingHelper = null;
        this.headerSpacing = headerSpacing;
        this.itemSpacing = itemTopSpacing;
        this.reportAdapter = adapter;
        this.columnInfo = info;
        this.chapterSpacing = chapterSpacing;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This check runs first because fragment and spacingHelper are null in report mode.
        if (reportAdapter != null) {
            getReportItemOffsets(outRect, parent.getChildAdapterPosition(view));
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (spacingHelper.isHeader(position)) {
            // header
            outRect.top += headerSpacing;
        } else {
            // card item
            outRect.top += itemSpacing;
        }
        // Only the final item gets headerSpacing added at its bottom edge.
        if (spacingHelper.isLast(position, fragment.recyclerView.getAdapter().getItemCount())) {
            outRect.bottom += headerSpacing;
        }
        spacingHelper.applySpacing(outRect, spacingHelper.getSpacing(position));
    }

    public final void getReportItemOffsets(Rect outRect, int position) {
        // A negative position (NO_POSITION, for a view with no adapter position) leaves the rect
        // at the zeros that super set.
        if (position < 0) {
            return;
        }
        if (reportAdapter.getItemViewType(position) != AnswerCardSpanSizeLookup.TYPE_CARD) {
            // Every view type other than TYPE_CARD is treated as a chapter row. The row at
            // position 0 gets headerSpacing, later rows get chapterSpacing, and their sides stay
            // zero.
            outRect.top = position == 0 ? headerSpacing : chapterSpacing;
            return;
        }
        // The column is the cell's place after the last chapter row before it.
        int first = position;
        // Example with types [chapter, card, card, card, card] and columnCount 3: position 4 walks
        // back to first = 1, so column = (4 - 1) % 3 = 0, the start of a new row. The walk is
        // linear in the length of the run of cards.
        while (first > 0 && reportAdapter.getItemViewType(first - 1) == AnswerCardSpanSizeLookup.TYPE_CARD) {
            first--;
        }
        // A columnCount of zero or less avoids division by zero and puts every cell in column 0.
        int column = columnInfo.columnCount > 0 ? (position - first) % columnInfo.columnCount : 0;
        outRect.top = itemSpacing;
        outRect.left = columnInfo.getLeftOffset(column);
        outRect.right = columnInfo.getRightOffset(column);
    }
}
