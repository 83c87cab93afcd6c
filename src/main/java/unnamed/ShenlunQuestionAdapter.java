/*
 * Lists Shenlun questions with load-more paging and remembers which rows are expanded. Each view
 * holder reports clicks and expand changes back to this adapter as its item listener. Clicks go to
 * questionTransformer, while expand changes add or remove the question id in selectedQuestionIds,
 * which bindItemView reads to restore each row's state. updateQuestionState edits the matching
 * loaded question in place and redraws the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.questions.ShenlunQuestion;
import com.vallenix.android.module.shenlun.questions.ShenlunQuestionViewHolder;

import java.util.HashSet;
import java.util.Set;

public class ShenlunQuestionAdapter extends LoadMoreAdapter<ShenlunQuestion, ShenlunQuestionViewHolder>
        implements ShenlunQuestionViewHolder.ItemListener {

    public final ResultFunction<ShenlunQuestion, ShenlunQuestion> questionTransformer;
    public Set<Integer> selectedQuestionIds = new HashSet<>();

    public ShenlunQuestionAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener,
                                  ResultFunction<ShenlunQuestion, ShenlunQuestion> questionTransformer) {
        super(loadMoreListener);
        this.questionTransformer = questionTransformer;
    }

    @Override
    public void onItemClick(ShenlunQuestion shenlunQuestion) {
        // The value returned by apply is discarded, so only its side effects matter here.
        questionTransformer.apply(shenlunQuestion);
    }

    @Override
    public void onExpandStateChanged(ShenlunQuestion shenlunQuestion, boolean isExpanded) {
        // Ids live in a set, so expanded state survives view recycling. Adding an id twice or
        // removing an absent one has no effect.
        if(isExpanded){
            selectedQuestionIds.add(shenlunQuestion.getQuestionId());
        }else{
            selectedQuestionIds.remove(shenlunQuestion.getQuestionId());
        }
    }

    @Override
    public void bindItemView(@NonNull ShenlunQuestionViewHolder holder, int position) {
        ShenlunQuestion item = getItem(position);
        holder.bind(item,
                selectedQuestionIds.contains(item.getQuestionId()));
    }

    @Override
    public ShenlunQuestionViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ShenlunQuestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shenlun_question_list_item, parent, false), this);
    }

    public void updateQuestionState(long questionId, long exerciseId, boolean isDone){
        // Scans positions below getItemCount() - 1 and stops at the first question with the given
        // id. If nothing matches, the data and views are left untouched.
        for(int i = 0 ; i < getItemCount() - 1 ; i++){
            ShenlunQuestion question = getItem(i);
            if(question.getQuestionId() != questionId){
                continue;
            }
            if(question.getExerciseId() != exerciseId) {
                question.setExerciseId(exerciseId);
            }
            // isDone maps to status 1 and not done maps to status 0.
            if(question.getStatus() != (isDone ? 1 : 0)){
                question.setStatus(isDone ? 1 : 0);
            }
            // The whole list is redrawn once a match is found, even when neither field changed.
            notifyDataSetChanged();
            return;
        }
    }
}
