/*
 * RecyclerView adapter for a task set, with a header row at position 0 and then one row per sub
 * task. setData copies the detail's sub tasks into the adapter's own list and refreshes
 * everything. getItemViewType picks a row style from each task's type, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder dispatches on the holder's class. The header reads
 * detail directly, and the type passed in at construction picks the header's icons and background.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.databinding.JpbDetailListHeaderViewBinding;
import com.vallenix.android.module.jingpinban.tasks.header.TasksHeaderView;
import com.vallenix.android.module.jingpinban.tasks.task_set.TaskSetDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A 精品班 task set: a header in the set type's colours with title, subtitle and suggestion, then
 * its tasks, each in the row style of its kind (lesson, material, or plain task).
 */
public class TaskSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EPISODE = 1;
    public static final int TYPE_MATERIAL = 2;
    public static final int TYPE_TASK = 3;

    /**
     * Passed to plain task rows when they bind; lesson and material rows do not receive it.
     */
    public final long lectureId;
    /**
     * Set-type code handed to TaskHeadConfig.of to choose the header's colours and icons.
     */
    public final int type;
    public TaskSetDetail detail;
    /**
     * Own copy of the sub tasks, so row positions stay stable even if the detail's list changes
     * later.
     */
    public final List<Task> tasks = new ArrayList<>();

    public TaskSetAdapter(long lectureId, int type) {
        this.lectureId = lectureId;
        this.type = type;
    }

    public void setData(TaskSetDetail detail) {
        this.detail = detail;
        // Cleared first so a second setData replaces the rows instead of appending; null detail or
        // null sub tasks leave only the header, or nothing.
        tasks.clear();
        if (detail != null && detail.getSubTasks() != null) {
            tasks.addAll(detail.getSubTasks());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no detail there is not even a header; otherwise the header adds one, e.g. 3 sub
        // tasks give 4 items.
        return detail == null ? 0 : tasks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Rows are shifted by the header, so position 3 reads tasks[2].
        Task task = tasks.get(position - 1);
        switch (task.getTaskType()) {
            case Task.TYPE_MASTER_LIVE:
            case Task.TYPE_MINI_LECTURE:
            case Task.TYPE_INTERVIEW_SMALL_CLASS:
                return TYPE_EPISODE;
            case Task.TYPE_MATERIAL:
                return TYPE_MATERIAL;
            default:
                // Any task type not listed above, including unknown ones, gets the plain task row.
                return TYPE_TASK;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                JpbDetailListHeaderViewBinding header = JpbDetailListHeaderViewBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                // The header needs no holder fields, so an empty anonymous holder wraps the
                // inflated root and onBind re-binds it from itemView.
                return new RecyclerView.ViewHolder(header.getRoot()) {
                };
            case TYPE_EPISODE:
                return new TaskEpisodeViewHolder(parent);
            case TYPE_MATERIAL:
                return new TaskMaterialViewHolder(parent);
            default:
                return new TaskViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindHeader(JpbDetailListHeaderViewBinding.bind(holder.itemView));
            return;
        }
        Task task = tasks.get(position - 1);
        // The holder class decides the bind call, which matches getItemViewType as long as both
        // switches agree.
        if (holder instanceof TaskEpisodeViewHolder) {
            ((TaskEpisodeViewHolder) holder).bind(task);
        } else if (holder instanceof TaskMaterialViewHolder) {
            ((TaskMaterialViewHolder) holder).bind(task);
        } else {
            ((TaskViewHolder) holder).bindTask(task, lectureId);
        }
    }

    public void bindHeader(JpbDetailListHeaderViewBinding header) {
        // Only reached when detail is non-null, because getItemCount is zero without it.
        header.title.setText(detail.getTitle());
        header.subtitle.setText(detail.getSubTitle());
        header.taskFilterView.setVisibility(View.GONE);
        header.goLecture.setVisibility(View.GONE);
        // An empty suggestion hides the line entirely rather than showing blank space.
        header.totalTime.setVisibility(TextUtils.isEmpty(detail.getSuggest()) ? View.GONE : View.VISIBLE);
        header.totalTime.setText(detail.getSuggest());
        TasksHeaderView.TaskHeadConfig config = TasksHeaderView.TaskHeadConfig.of(type);
        // For a type with no config, the icons and background keep whatever the layout sets.
        if (config != null) {
            header.icon.setImageResource(config.iconRes);
            header.right.setImageResource(config.rightIconRes);
            header.bg.setBackgroundResource(config.bgRes);
        }
    }
}
