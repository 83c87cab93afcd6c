/*
 * Inflates the task header row. On each bind it writes the task's title and progress and marks the
 * row selected when the task is unfolded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.article_training.R;
import com.vallenix.android.module.article_training.home.data.TrainingTaskSummary;

/**
 * Task row of a phase page: title and finished steps over all steps; an unfolded task is shown
 * selected.
 */
public class TrainingTaskViewHolder extends RecyclerView.ViewHolder {

    public TrainingTaskViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_training_home_plan_task_header, parent, false));
    }

    public void bind(TrainingTaskSummary task, boolean unfolded) {
        TextView title = itemView.findViewById(R.id.task_title);
        TextView progress = itemView.findViewById(R.id.task_progress);
        title.setText(task.getTitle());
        // Formatted with %s, so both counts print as they are, e.g. 3 of 5 steps gives 3/5.
        progress.setText(String.format("%s/%s", task.getFinishCount(), task.getStepCount()));
        // Selected state lets state-dependent drawables in the layout show the unfolded look.
        itemView.setSelected(unfolded);
    }
}
