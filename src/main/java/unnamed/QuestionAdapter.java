/*
 * Lists a user's questions in a load-more list. The LoadMoreAdapter base supplies the items and
 * paging through the listener, and each row is a QuestionContentViewHolder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.post.homepage.question.QuestionContentViewHolder;

/**
 * Questions of a user's question-and-answer tab, each in a question card.
 */
public class QuestionAdapter extends LoadMoreAdapter<Question, QuestionContentViewHolder> {
    public final CommentPageConfig config;

    public QuestionAdapter(LoadMoreListener loadMoreListener, CommentPageConfig config) {
        super(loadMoreListener);
        this.config = config;
    }

    @Override
    public QuestionContentViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new QuestionContentViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull QuestionContentViewHolder holder, int position) {
        // Every row receives the same CommentPageConfig, so rows differ only in their Question.
        holder.bind(getItem(position), config);
    }
}
