/*
 * Maps each task kind to one of three row holders, with the load-more footer coming from
 * LoadMoreAdapter. getItemViewType picks the kind and createItemView builds the matching holder.
 * bindItemView dispatches on the holder class and passes lectureId only to plain task rows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.common.Task;

/**
 * Paged tasks of one teacher in a 精品班 lecture, each in the row style of its kind.
 */
public class LectureAdapter extends LoadMoreAdapter<Task, RecyclerView.ViewHolder> {
    public static final int TYPE_EPISODE = 1;
    public static final int TYPE_MATERIAL = 2;
    public static final int TYPE_TASK = 3;

    public final long lectureId;

    public LectureAdapter(LoadMoreListener loadMoreListener, long lectureId) {
        super(loadMoreListener);
        this.lectureId = lectureId;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data belong to the footer. The parent's type is used for them, so
        // getItem is never called out of range.
        if (position >= getDataSize()) {
            return super.getItemViewType(position);
        }
        switch (getItem(position).getTaskType()) {
            case Task.TYPE_MASTER_LIVE:
            case Task.TYPE_MINI_LECTURE:
            case Task.TYPE_INTERVIEW_SMALL_CLASS:
                return TYPE_EPISODE;
            case Task.TYPE_MATERIAL:
                return TYPE_MATERIAL;
            // Any task type not listed above falls back to the plain task row.
            default:
                return TYPE_TASK;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EPISODE:
                return new TaskEpisodeViewHolder(parent);
            case TYPE_MATERIAL:
                return new TaskMaterialViewHolder(parent);
            default:
                return new TaskViewHolder(parent);
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        Task task = getItem(position);
        // Dispatch checks the holder class, not the view type. This relies on createItemView
        // building holders of only these three classes.
        if (holder instanceof TaskEpisodeViewHolder) {
            ((TaskEpisodeViewHolder) holder).bind(task);
        } else if (holder instanceof TaskMaterialViewHolder) {
            ((TaskMaterialViewHolder) holder).bind(task);
        } else {
            ((TaskViewHolder) holder).bindTask(task, lectureId);
        }
    }
}
