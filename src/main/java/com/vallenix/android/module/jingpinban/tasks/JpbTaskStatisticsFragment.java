/*
 * Shows statistics for one lecture and task type. The ids come from the arguments, JpbApi returns
 * TaskStatistics, and setupContent then builds a paged StatisticsViewModel list with
 * StatisticsPagerView as its header and the title tabs for filtering. The header's filter callback
 * resets and refreshes the model. The model's paged data and hasMoreData values decide whether the
 * header scrolls and whether the filter row shows. The back button goes through the activity's
 * back handling rather than a listener.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.StatisticsPagerView;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.StatisticsViewModel;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.TaskStatistics;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.JpbApi;
import unnamed.StatisticsItem;
import unnamed.StatisticsListAdapter;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public class JpbTaskStatisticsFragment extends FbFragment {

    @BindView(R.id.statistics_pager_view)
    public StatisticsPagerView statisticsPagerView;
    @BindView(R.id.title_tab)
    public TabLayout titleTab;
    @BindView(R.id.list_view)
    public RecyclerView contentList;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.back)
    public View backImg;
    @BindView(R.id.container)
    public View container;

    public long lectureId;
    public int taskType;
    /**
     * Created with the fragment so it exists before setupContent binds it.
     */
    public ArrayListAdapter<StatisticsItem, Long, RecyclerView.ViewHolder> adapter;

    public JpbTaskStatisticsFragment() {
        adapter = new ArrayListAdapter<>();
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        broadcastRegistry.register("action.download.material.succ",
                intent -> {
                    // Same download-success handler as the task list: every row rebinds if the
                    // list and its adapter exist.
                    if (!"action.download.material.succ".equals(intent.getAction())) {
                        return;
                    }
                    if (contentList != null && contentList.getAdapter() != null) {
                        contentList.getAdapter().notifyDataSetChanged();
                    }
                });
        return broadcastRegistry;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keys match those JPBTasksActivity puts in the arguments.
        lectureId = getArguments().getLong("lecture_id");
        taskType = getArguments().getInt("task_type");
        JpbApi.getInstance().getTaskStatistics(lectureId, taskType).subscribe(new ApiObserverNew<BaseRsp<TaskStatistics>>(this) {
            @Override
            public void onData(BaseRsp<TaskStatistics> rsp) {
                // Without task data only a failure message shows; no list or header is set up.
                if (rsp.getData().getTaskData() != null) {
                    setupContent(rsp.getData());
                } else {
                    ToastUtils.showMessage("加载失败");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Nullable
    @Override
    public View createView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jpb_task_statistics_fragment, container, false);
    }

    public void setupContent(TaskStatistics taskStatistics) {
        // Built by each successful response; loadMore is handed to the list adapter as its paging
        // callback.
        StatisticsViewModel statisticsViewModel = new StatisticsViewModel(lectureId, taskType);
        StatisticsListAdapter statisticsListAdapter = new StatisticsListAdapter(statisticsViewModel::loadMore, lectureId);
        statisticsListAdapter.setRecyclerView(contentList);
        // container is shown when the list is empty.
        adapter.setEmptyView(container);
        adapter.bind(this, statisticsViewModel, statisticsListAdapter, true);
        // Pull-to-refresh is turned off; reloading comes from the filter callback and from paging.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setEnabled(false);
        statisticsViewModel.getPagedData().observe(this, state -> {
            // 列表为空时头部不随列表滚动
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) statisticsPagerView.getLayoutParams();
            // Flag 0 pins the pager header while the list is empty, and SCROLL lets it move with a
            // list; setLayoutParams applies the change.
            if (state.firstList == null || state.firstList.size() == 0) {
                params.setScrollFlags(0);
            } else {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }
            statisticsPagerView.setLayoutParams(params);
        });
        statisticsViewModel.getHasMoreData().observe(this, empty -> {
            // A true value hides the filter row; each false value shows it and logs event 60010104
            // with the task data name.
            statisticsPagerView.setTaskFilterVisible(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                StatisticsLogger.trackWithId(60010104L, "product-type", taskStatistics.getTaskData().getName());
            }
        });
        statisticsPagerView.setStatistics(taskStatistics, titleTab, lectureId, (filterValue, total) -> {
            // A filter change clears the model, sets the value and total, then refreshes.
            statisticsViewModel.reset();
            statisticsViewModel.setFilterParams(filterValue, total);
            statisticsViewModel.refresh();
        });

        backImg.setOnClickListener(v -> {
            // getActivity is null once the fragment is detached, and then the click does nothing
            // but the tracking call.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
