/*
 * Span rule for the answer card grid of a report.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;

/** Answer card grid of a report: a question takes one cell, a chapter title a whole row. */
public class AnswerCardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /** View type of a question cell in AnswerCardRender.AnswerCardAdapter. */
    public static final int TYPE_CARD = 2;

    public final AnswerCardRender render;
    public final RecyclerView.Adapter<?> adapter;
    public final GridLayoutManager layoutManager;

    public AnswerCardSpanSizeLookup(AnswerCardRender render, RecyclerView.Adapter<?> adapter, GridLayoutManager layoutManager) {
        this.render = render;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Every view type other than TYPE_CARD takes the whole row, not only chapter titles. The
        // span count is read on each call, so it follows later changes to the layout manager.
        return adapter.getItemViewType(position) == TYPE_CARD ? 1 : layoutManager.getSpanCount();
    }
}
