/*
 * Shows a phase's training tasks as a flat list in which each task is followed by its steps when
 * it is a TrainingTaskDetail. Items arrive only through updateTask, which inserts, replaces or
 * expands a task and reports the affected ranges to RecyclerView. getItemViewType maps tasks to 1
 * and steps to 2, and onCreateViewHolder, onBindViewHolder and the spacing decoration set up in
 * attach all depend on those numbers. A step is bound together with the nearest detailed task
 * above it, which relies on steps always following their task.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseDetail;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseSummary;
import com.vallenix.android.module.article_training.home.data.TrainingStep;
import com.vallenix.android.module.article_training.home.data.TrainingTaskDetail;
import com.vallenix.android.module.article_training.home.data.TrainingTaskSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class TrainingPhaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LifecycleOwner owner;
    /**
     * Flat list of tasks and steps. Each run of steps sits directly after its task; updateTask
     * keeps this order, and the find and bind code relies on it.
     */
    public final List<BaseData> items;
    public final TrainingPhaseSummary phaseSummary;
    public final OnItemClickListener listener;

    public TrainingPhaseAdapter(LifecycleOwner owner,
            TrainingPhaseDetail phaseSummary,
            OnItemClickListener listener) {
        this.owner = owner;
        this.items = new LinkedList<>();
        this.phaseSummary = phaseSummary;
        this.listener = listener;
    }

    /**
     * Sets a linear layout manager and a spacing decoration, then creates and attaches an empty
     * adapter; rows appear only after updateTask calls.
     */
    public static TrainingPhaseAdapter attach(LifecycleOwner owner,
            RecyclerView recyclerView,
            TrainingPhaseDetail phaseSummary,
            OnItemClickListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                    @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                if (parent.getAdapter() == null) {
                    return;
                }
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Every item gets 15dp side margins, the last item gets 25dp at the bottom, and
                // only step items get a top gap.
                int margin = DensityUtils.dp(15.0F);
                outRect.left = margin;
                outRect.right = margin;
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp(25.0F);
                }
                if (position > 0) {
                    int viewType = adapter.getItemViewType(position);
                    int prevViewType = adapter.getItemViewType(position - 1);
                    // step item: smaller gap after a task item, larger gap otherwise
                    if (viewType == 2) {
                        outRect.top = prevViewType == 1 ?
                                DensityUtils.dp(10.0F) : DensityUtils.dp(25.0F);
                    }
                }
            }
        });
        TrainingPhaseAdapter adapter = new TrainingPhaseAdapter(owner, phaseSummary, listener);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Task summaries, including detailed tasks, are type 1, steps are type 2, and anything else is
     * 0, which gets an empty placeholder view.
     */
    @Override
    public int getItemViewType(int position) {
        BaseData item = items.get(position);
        if (item instanceof TrainingTaskSummary) {
            return 1;
        }
        if (item instanceof TrainingStep) {
            return 2;
        }
        return 0;
    }

    /**
     * Finds the task by id, then scans only the run of steps directly after it for the step id. In
     * [T1, S1, T2, S3], (T2, S3) gives 3, (T2, a missing step) gives 2, and an unknown task gives
     * 0 unless a matching step follows item 0.
     */
    public int findStepPosition(long taskId, long stepId) {
        int result = 0;
        for (int i = 0; i < items.size(); i++) {
            BaseData item = items.get(i);
            if (item instanceof TrainingTaskSummary &&
                    ((TrainingTaskSummary) item).getId() == taskId) {
                result = i;
                break;
            }
        }
        for (int i = result + 1; i < items.size(); i++) {
            BaseData item = items.get(i);
            if (!(item instanceof TrainingStep)) {
                break;
            } else {
                if (((TrainingStep) item).getId() == stepId) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns -1 when no task has the id; updateTask uses this to choose between appending and
     * replacing.
     */
    public int findTaskPosition(long taskId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TrainingTaskSummary
                    && ((TrainingTaskSummary) items.get(i)).getId() == taskId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A new task is appended, followed by its steps if it is detailed. For a known task, the old
     * and new steps are swapped depending on whether each version is detailed, and then the task
     * row itself is replaced and marked changed.
     */
    public void updateTask(TrainingTaskSummary task) {
        int position = findTaskPosition(task.getId());
        if (position < 0) {
            int itemCount = items.size();
            items.add(task);
            if (task instanceof TrainingTaskDetail) {
                items.addAll(((TrainingTaskDetail) task).getSteps());
            }
            // itemCount is read before adding, so the inserted range starts at the old end and
            // covers the task plus its steps.
            notifyItemRangeInserted(itemCount, items.size() - itemCount);
        } else {
            TrainingTaskSummary origin = (TrainingTaskSummary) items.get(position);
            if (origin instanceof TrainingTaskDetail && task instanceof TrainingTaskDetail) {
                int oldPosition = position + 1;
                int removedCount = 0;
                // Only the contiguous steps right after the task are removed, stopping at the next
                // non-step item. For example, updating T1 in [T1, S1, S2, T2] with three new steps
                // removes 2 rows at index 1 and inserts 3 there.
                while (oldPosition < items.size() && items.get(oldPosition) instanceof TrainingStep) {
                    items.remove(oldPosition);
                    removedCount++;
                }
                TrainingTaskDetail detail = (TrainingTaskDetail) task;
                items.addAll(oldPosition, detail.getSteps());
                // Reported as a removal of the old steps followed by an insertion of the new ones.
                notifyItemRangeRemoved(oldPosition, removedCount);
                notifyItemRangeInserted(oldPosition, detail.getSteps().size());
            } else if (task instanceof TrainingTaskDetail) {
                TrainingTaskDetail detail = (TrainingTaskDetail) task;
                items.addAll(position + 1, detail.getSteps());
                notifyItemRangeInserted(position + 1, detail.getSteps().size());
            } else if (origin instanceof TrainingTaskDetail) {
                int oldPosition = position + 1;
                while (oldPosition < items.size() && items.get(oldPosition) instanceof TrainingStep) {
                    items.remove(oldPosition);
                }
                // Reports as many removed rows as the old detail's step list holds.
                notifyItemRangeRemoved(position + 1, ((TrainingTaskDetail) origin).getSteps().size());
            }
            // The task row is replaced after any step changes; since steps are only added or
            // removed after it, position still points at the task row.
            items.set(position, task);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = items.get(position);
        if (holder instanceof TrainingTaskViewHolder &&
                item instanceof TrainingTaskSummary) {
            // The fold state comes from TrainingProgressStore by task id, not from the item.
            TrainingTaskSummary task = (TrainingTaskSummary) item;
            ((TrainingTaskViewHolder) holder).bind(task,
                    TrainingProgressStore.isTaskUnfolded(task.getId()));
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTaskClick((TrainingTaskSummary) item, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (holder instanceof ArticleTrainingStepCardHolder &&
                item instanceof TrainingStep) {
            // Walks upward to the nearest TrainingTaskDetail to find the step's task; if none
            // exists, the holder is left unbound and gets no click listener.
            for (int i = position - 1; i >= 0; i--) {
                if (items.get(i) instanceof TrainingTaskDetail) {
                    TrainingTaskDetail task = (TrainingTaskDetail) items.get(i);
                    ((ArticleTrainingStepCardHolder) holder).bind(phaseSummary, task,
                            (TrainingStep) item);
                    holder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onStepClick(task, (TrainingStep) item, position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new TrainingTaskViewHolder(parent);
            }
            case 2: {
                return new ArticleTrainingStepCardHolder(parent, owner);
            }
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    /**
     * Receives clicks on task rows, and on step rows together with the step's owning detailed
     * task.
     */
    public interface OnItemClickListener {

        void onTaskClick(TrainingTaskSummary task, int position);

        void onStepClick(TrainingTaskDetail task, TrainingStep step, int position);
    }
}
