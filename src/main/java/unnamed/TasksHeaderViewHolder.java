/*
 * Row holder whose item view is a TasksHeaderView made from the parent's context. bindStatistics
 * fills it with statistics data for task type 500 and the given total and finished counts. It then
 * hides the task filter and sizes the header to the list's full width with wrapped height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.tasks.header.TasksHeaderView;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.TaskStatistics;

public class TasksHeaderViewHolder extends RecyclerView.ViewHolder {

    public TasksHeaderViewHolder(@NonNull ViewGroup parent) {
        super(new TasksHeaderView(parent
                .getContext()));
    }

    public void bindStatistics(int totalCount, int finishCount) {
        TasksHeaderView headerView = (TasksHeaderView) itemView;
        TaskStatistics statistics = new TaskStatistics();
        statistics.setTaskType(500);
        TaskStatistics.StatisticsData statisticsData = new TaskStatistics.StatisticsData();
        statisticsData.setName("精品选课");
        statisticsData.setTotalCount(totalCount);
        statisticsData.setFinishCount(finishCount);
        statistics.setTaskData(statisticsData);

        headerView.bind(0L, 500, statisticsData, null);

        headerView.setTaskFilterVisible(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the params are set on every bind as
        // RecyclerView.LayoutParams.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }
}
