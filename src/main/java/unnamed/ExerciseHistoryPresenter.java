/*
 * Backs the exercise history list with a LoadMoreAdapter. It creates one ExerciseHistoryViewHolder
 * per row and passes each bound holder the row's Exercise together with the shared click listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.ti.exercise.history.fragment.ExerciseHistoryViewHolder;

/**
 * Rows of the exercise history list; a tap goes to clickListener.
 */
public class ExerciseHistoryPresenter extends LoadMoreAdapter<Exercise, ExerciseHistoryViewHolder> {
    /**
     * One listener is shared by all rows and handed over again on every bind.
     */
    public final ExerciseHistoryViewHolder.ExerciseClickListener clickListener;

    public ExerciseHistoryPresenter(LoadMoreListener loadMoreListener,
                                    ExerciseHistoryViewHolder.ExerciseClickListener clickListener) {
        super(loadMoreListener);
        this.clickListener = clickListener;
    }

    @Override
    public ExerciseHistoryViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ExerciseHistoryViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull ExerciseHistoryViewHolder holder, int position) {
        // Binding again on every position change keeps recycled holders pointing at their current
        // row's exercise.
        holder.bindData(getItem(position), clickListener);
    }
}
