/*
 * Adapts a paged list of TaskItem rows, where each item's getIndex() is its view type. Date rows
 * get a title layout, cards and task sets share TaskCardViewHolder, and any other type gets an
 * empty View. setRecyclerView must be given the list that shows this adapter, because its
 * decoration reads this adapter's view types to make cards overlap their neighbours. Cards are
 * bound with lectureId, the shared click listener and the lecture's cached name.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.DayTask;

import unnamed.DensityUtils;
import unnamed.LoadMoreAdapter;
import unnamed.NameCache;
import unnamed.TaskCardViewHolder;
import unnamed.TaskItem;
import unnamed.TimeUtils2;
import unnamed.ViewHelper2;

/**
 * Task list of one 精品班 task type: a date row (90004) before each day's task cards (90002, task
 * sets 90005).
 */
public class TaskListAdapter extends LoadMoreAdapter<TaskItem, RecyclerView.ViewHolder> {

    /**
     * Passed to every card and also used as the key for the cached name shown on it.
     */
    public final long lectureId;
    public final TaskCardViewHolder.OnTaskClickListener taskClickListener;
    public RecyclerView recyclerView;

    public TaskListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, long lectureId,
                           TaskCardViewHolder.OnTaskClickListener taskClickListener) {
        super(loadMoreListener);
        this.lectureId = lectureId;
        this.taskClickListener = taskClickListener;
    }

    /**
     * Cards overlap the rows around them; the decoration at index 0 is replaced so it does not stack.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Calling this again removes the decoration added by the earlier call, as long as that
        // decoration is still at index 0.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position may be -1 for a view that has no adapter position. getItemViewType
                // turns that, and any neighbour past either end, into 0, which is never a card.
                int position = parent.getChildAdapterPosition(view);
                int itemViewType = getItemViewType(position);
                if (isCard(itemViewType)) {
                    // Negative offsets pull the neighbours under the card. Between two cards the
                    // overlap is 18dp from each side, 36dp in all; after a date row it is 10dp.
                    int prev = getItemViewType(position - 1);
                    if (isCard(prev)) {
                        outRect.top = -DensityUtils.dpToPx(18.0f);
                    } else if (prev == 90004) {
                        outRect.top = -DensityUtils.dpToPx(10.0f);
                    }
                    // Example: a card with a date row above it and a card below it gets top -10dp
                    // and bottom -18dp.
                    int next = getItemViewType(position + 1);
                    if (isCard(next)) {
                        outRect.bottom = -DensityUtils.dpToPx(18.0f);
                    } else if (next == 90004) {
                        outRect.bottom = -DensityUtils.dpToPx(10.0f);
                    }
                }
            }
        });
    }

    public static boolean isCard(int viewType) {
        return viewType == 90002 || viewType == 90005;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions give 0, so the decoration can look one row before the first and
        // one row past the last without failing.
        if (position < 0 || position >= getItemCount()) {
            return 0;
        }
        // Rows past getDataSize() take their type from LoadMoreAdapter.
        if (position >= getDataSize()) {
            return super.getItemViewType(position);
        }
        return getItem(position).getIndex();
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 90002:
            case 90005:
                return new TaskCardViewHolder(parent);
            case 90004:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.jpb_task_title_item, parent, false)) {
                };
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskItem item = getItem(position);
        if (holder instanceof TaskCardViewHolder) {
            TaskCardViewHolder cardHolder = (TaskCardViewHolder) holder;
            // Set on every bind because holders are reused across positions.
            cardHolder.taskClickListener = taskClickListener;
            cardHolder.bindTask(lectureId, item.getTask(), NameCache.getInstance().getName(lectureId));
        } else if (getItemViewType(position) == 90004) {
            DayTask day = item.getDayTask();
            ViewHelper2 helper = new ViewHelper2(holder.itemView);
            // Both texts come from the same dayTime, one formatted as a short date and one as hour
            // and minute.
            helper.setText(R.id.date, TimeUtils2.formatDateShort(day.getDayTime()));
            helper.setText(R.id.time, TimeUtils2.formatHourMinute(day.getDayTime()));
            helper.setVisibility(R.id.calendar, View.GONE);
        }
    }
}
