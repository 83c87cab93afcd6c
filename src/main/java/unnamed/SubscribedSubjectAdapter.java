/*
 * Lists favorite quizzes from its own copy of the given list, one row each with a name and a
 * remove button. Removal is left to the RemoveListener, which gets the row's current position. The
 * click handler itself neither changes the list nor notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.module.course.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chosen exams in order, each as "course set-quiz" with a remove button; rows are
 * reordered by dragging (see notifyItemMoved in the fragment).
 */
public class SubscribedSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RemoveListener {
        /**
         * Answers whether the entry at position was removed.
         */
        boolean onRemove(int position);
    }

    public final RemoveListener removeListener;
    public final List<FavoriteQuiz> favoriteQuizzes = new ArrayList<>();

    public SubscribedSubjectAdapter(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Replaces the contents with a copy of the given list; null clears it.
     */
    public void setData(List<FavoriteQuiz> favoriteQuizzes) {
        this.favoriteQuizzes.clear();
        if (favoriteQuizzes != null) {
            this.favoriteQuizzes.addAll(favoriteQuizzes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return favoriteQuizzes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_subscribed_subject_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteQuiz favoriteQuiz = favoriteQuizzes.get(position);
        // Examples: course set "A" with quiz "B" gives "A-B", no quiz gives "A", and no course set
        // with quiz "B" gives "-B".
        String name = favoriteQuiz.getCourseSet() == null ? "" : favoriteQuiz.getCourseSet().getName();
        if (favoriteQuiz.getQuiz() != null) {
            name = name + "-" + favoriteQuiz.getQuiz().getName();
        }
        ((TextView) holder.itemView.findViewById(R.id.subject_name)).setText(name);
        holder.itemView.findViewById(R.id.remove_btn).setOnClickListener(v -> {
            if (removeListener != null) {
                // The position is read at click time rather than from the bind argument, so it
                // follows rows that were moved. It is NO_POSITION (-1) when the holder no longer
                // has a position.
                removeListener.onRemove(holder.getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
