/*
 * Turns a ShuatiDetail into a flat list of DayTaskItem rows, each carrying a numeric view type.
 * The list always starts with a header, followed by an optional report row, then a title row and
 * task rows for each day that has tasks, or a single no-task row. setDetail rebuilds that list.
 * onCreateViewHolder and onBindViewHolder choose holders and binding from the type, and an item
 * decoration uses the types of neighbouring rows to pull rows together with negative offsets.
 * scrollToItemId searches the same list for a day and scrolls it near the top.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.DayTask;
import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.vallenix.android.module.shuatiban.common.Task;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ShuatiDetail detail;
    /**
     * The flat rows rebuilt by each setDetail call. Each item's getPosition value is its view
     * type.
     */
    public List<DayTaskItem> items;
    /**
     * Passed to TeacherViewHolder for the header row.
     */
    public final boolean useCompactLayout;
    /**
     * Passed to NoTaskViewHolder when it binds.
     */
    public final String sourceId;

    public TaskListAdapter(ShuatiDetail detail, boolean compact, String sourceId) {
        this.useCompactLayout = compact;
        this.sourceId = sourceId;
        // Builds the rows at once, so getItemCount works before any RecyclerView is attached.
        setDetail(detail);
    }

    public void setupRecycler(RecyclerView recyclerView) {
        // Removes the decoration at index 0, so a repeat call replaces the earlier one when it is
        // the only decoration, rather than stacking another.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Negative offsets make neighbouring rows overlap. Positions outside the list,
                // including NO_POSITION, give type 0 and therefore no offset.
                int position = parent.getChildAdapterPosition(view);
                int itemViewType = getItemViewType(position);
                // The header pulls the next row up by 10 dp when that row is type 9000, and by 3
                // dp otherwise.
                if (itemViewType == 90001) {
                    if (getItemViewType(position + 1) == 9000) {
                        outRect.bottom = -DensityUtils.dp2px(10);
                    } else {
                        outRect.bottom = -DensityUtils.dp2px(3);
                    }
                } else if (itemViewType == 90002 || itemViewType == 9000) {
                    // Two consecutive task rows get -15 dp at the bottom of the first and -15 dp
                    // at the top of the second, closing 30 dp between them. A task after a day
                    // title gets -10 dp at the top.
                    int previous = getItemViewType(position - 1);
                    if (previous == 90002) {
                        outRect.top = -DensityUtils.dp2px(15);
                    } else if (previous == 90004) {
                        outRect.top = -DensityUtils.dp2px(10);
                    } else if (previous == 90001) {
                        outRect.top = -DensityUtils.dp2px(10);
                    }
                    itemViewType = getItemViewType(position + 1);
                    if (itemViewType == 90002) {
                        outRect.bottom = -DensityUtils.dp2px(15);
                    } else if (itemViewType == 90004) {
                        outRect.bottom = -DensityUtils.dp2px(10);
                    }
                }
            }
        });
        recyclerView.setAdapter(this);
    }

    /**
     * Posted so the search runs after pending layout. The id is compared with each row's day, so
     * the first match is that day's title row, which comes before its tasks. That row is scrolled
     * to 150 dp below the top. This needs a LinearLayoutManager, and nothing happens if no day
     * matches.
     */
    public void scrollToItemId(RecyclerView recyclerView, long taskId) {
        recyclerView.post(() -> {
            for (int i = 0; i < items.size(); i++) {
                DayTaskItem item = items.get(i);
                DayTask dayTask = item.getDayTask();
                if (dayTask == null) {
                    continue;
                }
                if (dayTask.getId() == taskId) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(i, DensityUtils.dp2px(150));
                    break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // View types: 90001 header, 9000 user report, 90004 day title, 90002 task, 90003 no task
    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions give 0. onCreateViewHolder maps 0 to an empty View, and the
        // decoration treats it as no neighbour.
        if (position >= 0 && position < items.size()) {
            return items.get(position).getPosition();
        }
        return 0;
    }

    /**
     * Example: with a report and days A (2 tasks), B (none) and C (1 task), the rows are 90001,
     * 9000, 90004 A, 90002, 90002, 90004 C, 90002, for seven in all. An empty day list gives 90001
     * and 90003 only, and no report row.
     */
    public void setDetail(ShuatiDetail shuatiDetail) {
        this.detail = shuatiDetail;
        List<DayTaskItem> itemList = new LinkedList<>();
        itemList.add(new DayTaskItem(90001, null, null));
        if (CollectionUtils2.isEmpty(shuatiDetail.getDayTasks())) {
            itemList.add(new DayTaskItem(90003, null, null));
        } else {
            ShuatiDetail.UserReport userReport = shuatiDetail.getUserReport();

            if (userReport != null) {
                itemList.add(new DayTaskItem(9000, null, null));
                StatisticsLogger.trackWithId(40011726);
            }
            int size = 0;
            for (DayTask dayTask : shuatiDetail.getDayTasks()) {
                if (CollectionUtils2.isEmpty(dayTask.getTasks())) {
                    continue;
                }
                itemList.add(new DayTaskItem(90004, null, dayTask));
                for (Task task : dayTask.getTasks()) {
                    itemList.add(new DayTaskItem(90002, task, dayTask));
                    size++;
                }
            }
            // Days without tasks add no rows, so when every day is empty the no-task row is added
            // here.
            if (size <= 0) {
                itemList.add(new DayTaskItem(90003, null, null));
            }
        }
        this.items = itemList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayTaskItem item = items.get(position);
        // Binding is chosen by holder class. Type 9000 rows get NoTaskViewHolder with sourceId.
        // Plain holders fall to the else branch, where only day titles (90004) are filled in.
        if (holder instanceof TeacherViewHolder) {
            ((TeacherViewHolder) holder).bind(detail);
        } else if (holder instanceof ShuatiTaskCardViewHolder) {
            Task task = item.getTask();
            ((ShuatiTaskCardViewHolder) holder).bind(detail, task);
        } else if (holder instanceof NoTaskViewHolder) {
            ((NoTaskViewHolder) holder).bind(detail, sourceId);
        } else {
            DayTask dayTask = item.getDayTask();
            int itemViewType = getItemViewType(position);
            if (itemViewType == 90004) {
                // A title shows "今日任务" for today and a formatted date otherwise, followed by the
                // Chinese weekday name and progress such as "3/5" (finished/total).
                SimpleDateFormat weekSdf = new SimpleDateFormat("EEEE", Locale.CHINA);
                String date = DateFormatUtils.isToday(dayTask.getDayTime()) ? "今日任务" : DateFormatUtils2.formatDate(dayTask.getDayTime());
                ViewHelper2 helper = new ViewHelper2(holder.itemView);
                helper.setText(R.id.date, date);
                helper.setText(R.id.week, weekSdf.format(dayTask.getDayTime()));
                helper.setText(R.id.progress, String.format(Locale.CHINESE, "%d/%d", dayTask.getFinishCount(), dayTask.getTaskCount()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown types, including 0, get a holder wrapping an empty View.
        switch (viewType) {
            case 90001:
                return new TeacherViewHolder(parent, useCompactLayout);
            case 90002:
                return new ShuatiTaskCardViewHolder(parent);
            case 90004:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_task_title_item, parent, false)) {
                };
            case 90003:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_no_task_item, parent, false)) {
                };
            case 9000:
                return new NoTaskViewHolder(parent);
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

}
