/*
 * RecyclerView adapter for a numbered row of plan tasks where one task is selected at a time. Each
 * row shows the task index on a round button, coloured by its selected, focus and type flags. A
 * click on an unselected row moves the selected flag onto that row, rebinds the old and new rows
 * and passes the task to the listener. Selection state lives in the PlanTask objects themselves,
 * so the list the caller passed in is changed in place.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.planintro.PlanTask;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PlanTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller; rows read and write the selected flag directly on these items.
     */
    public final List<PlanTask> tasks;
    public final Consumer<PlanTask> selectListener;

    public PlanTaskAdapter(List<PlanTask> tasks, Consumer<PlanTask> selectListener) {
        this.tasks = tasks;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return this.tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PlanTask task = this.tasks.get(position);
        ViewHelper2 viewHandler = new ViewHelper2(holder.itemView);
        viewHandler.setText(R.id.name, task.getTitle());
        // The title is set and then hidden, so only the index button shows.
        viewHandler.setVisibility(R.id.name, View.GONE);
        viewHandler.setText(R.id.order, String.valueOf(task.getIndex()));
        RoundCornerButton button = holder.itemView.findViewById(R.id.order);
        Resources res = holder.itemView.getResources();
        // Selected takes precedence over focus; for example, a task that is both gets the lecture
        // colour. Other tasks get a transparent background, with lecture-coloured text for type 5
        // and black text for any other type.
        if (task.isSelected()) {
            button.withBackgroundColor(res.getColor(R.color.o2o_lecture_color));
            button.setTextColor(Color.WHITE);
        } else if (task.isFocus()) {
            button.withBackgroundColor(res.getColor(R.color.fb_black));
            button.setTextColor(Color.WHITE);
        } else {
            button.withBackgroundColor(Color.TRANSPARENT);
            button.setTextColor(res.getColor(task.getType() == 5 ? R.color.o2o_lecture_color : R.color.fb_black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, or on the row already selected, the click is only recorded for
                // analytics and no flags change.
                if (selectListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else if (task.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // If no task is selected, preIndex stays 0. For example, with [A selected, B,
                    // C], clicking C clears A, selects C and rebinds rows 0 and 2.
                    int preIndex = 0;

                    int i;
                    for (i = 0; i < tasks.size(); ++i) {
                        if (tasks.get(i).isSelected()) {
                            preIndex = i;
                            break;
                        }
                    }

                    tasks.get(preIndex).setSelected(false);
                    task.setSelected(true);
                    // Both rows are rebound so their button colours follow the new flags before
                    // the listener runs.
                    notifyItemChanged(preIndex);
                    notifyItemChanged(position);
                    selectListener.accept(task);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.o2o_lecture_plan_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; onBindViewHolder finds
        // child views by id each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
