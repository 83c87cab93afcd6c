/*
 * A load-more list adapter for Question rows. Each row is bound with the shared item listener and
 * with whether its question id is in expandedIds. The set is handed out mutable through
 * getExpandedIds. Callers add or remove ids there and must rebind the row to show the change.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ti.questionlist.data.Question;
import com.vallenix.android.ti.questionlist.fragment.QuestionViewHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Rows of a keypoint's questions; remembers which rows are expanded, by question id.
 */
public class QuestionSelection extends LoadMoreAdapter<Question, QuestionViewHolder> {
    public final QuestionViewHolder.ItemActionListener listener;
    /**
     * Keyed by question id, not by position, so a row keeps its expanded state when items shift or
     * more pages load.
     */
    public final Set<Integer> expandedIds = new HashSet<>();

    public QuestionSelection(LoadMoreListener loadMoreListener, QuestionViewHolder.ItemActionListener listener) {
        super(loadMoreListener);
        this.listener = listener;
    }

    public Set<Integer> getExpandedIds() {
        return expandedIds;
    }

    @Override
    public QuestionViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull QuestionViewHolder holder, int position) {
        Question question = getItem(position);
        // An id missing from the set binds as collapsed. This is what a row gets before any
        // expansion.
        holder.bind(question, listener, expandedIds.contains(question.getQuestionId()));
    }
}
