/*
 * Lists the quizzes of one course set as name cells. setData replaces the adapter's own list and
 * redraws everything. A tap reports the course set together with the tapped quiz to the listener,
 * when there is one. The tap is then recorded for analytics.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.module.course.R;
import com.vallenix.android.module.course.subject.Subject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The quizzes of one course set as a grid of names; a tap picks that quiz for the course set.
 */
public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Subject courseSet;
    public final SubjectSelectListener listener;
    /**
     * The adapter's own copy; later changes to the list passed to setData do not reach it.
     */
    public final List<Quiz> quizzes = new ArrayList<>();

    public QuizAdapter(Subject courseSet, SubjectSelectListener listener) {
        this.courseSet = courseSet;
        this.listener = listener;
    }

    public void setData(List<Quiz> quizzes) {
        this.quizzes.clear();
        // A null list empties the grid instead of failing.
        if (quizzes != null) {
            this.quizzes.addAll(quizzes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_select_quiz_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Quiz quiz = quizzes.get(position);
        ((TextView) holder.itemView.findViewById(R.id.quiz_name)).setText(quiz.getName());
        // A new listener is set on every bind, so a recycled cell reports the quiz it shows now,
        // not the one it was created for.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQuizSelected(courseSet, quiz);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
