/*
 * Shows the task list for one lecture and task type. onActivityCreated reads the ids and asks
 * JpbApi for task statistics; only a response with task data builds the paged list
 * (setupTasksList) and the title bar (setupTitleBar). A TasksViewModel feeds the adapter, and the
 * header's filter resets and refreshes it. The model's paged and empty states decide whether the
 * header scrolls and whether the filter shows. The host activity, as JPBTasksListener, must be set
 * through setListener before onActivityCreated for the transparent status bar to be applied.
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

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.header.TasksHeaderView;
import com.vallenix.android.module.jingpinban.tasks.tasks.TasksViewModel;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.TaskStatistics;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import android.animation.ArgbEvaluator;
import unnamed.ArrayListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.CacheUtils;
import unnamed.DensityUtils;
import unnamed.JPBTasksListener;
import unnamed.JpbApi;
import unnamed.NameCache;
import unnamed.StatisticsLogger;
import unnamed.TaskItem;

import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import unnamed.ViewTintUtils;

public class JPBTasksFragment extends FbFragment {

    @BindView(R.id.container)
    public View container;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tasks_header_view)
    public TasksHeaderView tasksHeaderView;
    @BindView(R.id.title_bar)
    public View titleBar;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbarLayout;

    public long lectureId;
    public int taskType;
    /**
     * Null until statistics with task data arrive; showClearCacheDialog checks for that.
     */
    public TasksViewModel viewModel;
    public ArrayListAdapter<TaskItem, Long, RecyclerView.ViewHolder> adapter;
    /**
     * May be null; every call through it is guarded.
     */
    public JPBTasksListener listener;


    public JPBTasksFragment() {
        adapter = new ArrayListAdapter<>();
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        broadcastRegistry.register("action.download.material.succ",
                intent -> {
                    // The action is checked again inside the handler. On a download success the
                    // whole list rebinds so rows can show the new state, but only once the views
                    // and adapter exist.
                    if (!"action.download.material.succ".equals(intent.getAction())) {
                        return;
                    }
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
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
        if (listener != null) {
            listener.applyTransparentStatusBar();
        }
        JpbApi.getInstance().getTaskStatistics(lectureId, taskType).subscribe(new ApiObserverNew<BaseRsp<TaskStatistics>>(this) {
            @Override
            public void onFinish() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<TaskStatistics> rsp) {
                // Without task data nothing is built, viewModel stays null, and the page stays
                // empty after the toast.
                if (rsp.getData().getTaskData() != null) {
                    setupTasksList(rsp.getData());
                    setupTitleBar(rsp.getData());
                } else {
                    ToastUtils.showToast(R.string.load_data_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(R.string.load_data_fail);
            }
        });
    }

    @Nullable
    @Override
    public View createView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jpb_tasks_fragment, container, false);
    }

    public void setListener(JPBTasksListener listener) {
        this.listener = listener;
    }

    /**
     * The button roles are reversed from the usual ones: the negative button, labelled to
     * continue, clears the download cache, and the positive one cancels.
     */
    public final void showClearCacheDialog() {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getContext());
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setMessage("清空所有已下载的学习资料，如果查看需要重新下载");
        alertBuilder.setNegativeText("继续");
        alertBuilder.setPositiveText(R.string.cancel);
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                CacheUtils.clearDownloadCache();
                // Refresh makes the rows reflect the removed downloads; before the list is built
                // there is nothing to refresh.
                if (viewModel != null) {
                    viewModel.refresh();
                }
            }
        });
        alertBuilder.build().show();
    }

    public final void setupTasksList(TaskStatistics statistics) {
        // A new model is built by each successful statistics response; loadMore becomes the
        // adapter's paging callback.
        viewModel = new TasksViewModel(lectureId, taskType);
        TaskListAdapter taskListAdapter = new TaskListAdapter(viewModel::loadMore, lectureId,
                task -> {
                    StatisticsLogger.trackWithId(60010074L, "course", NameCache.getInstance().getName(lectureId),
                            "content", statistics.getTaskData().getName());
                });
        taskListAdapter.setRecyclerView(recyclerView);
        // container is shown as the empty view, and bind connects the model's pages to
        // taskListAdapter.
        adapter.setEmptyView(container);
        adapter.bind(this, viewModel, taskListAdapter);
        // Pull-to-refresh is switched off; reloading comes from the filter callback and from
        // paging.
        ptrFrameLayout.setEnabled(false);
        viewModel.getPagedData().observe(this, state -> {
            // 列表为空时头部不随列表滚动
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tasksHeaderView.getLayoutParams();
            // Flag 0 pins the header in the app bar, while SCROLL lets it scroll away with a
            // non-empty list; setLayoutParams is needed for the change to take effect.
            if (state.firstList == null || state.firstList.size() == 0) {
                params.setScrollFlags(0);
            } else {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }
            tasksHeaderView.setLayoutParams(params);
        });
        viewModel.getEmptyLiveData().observe(this, empty -> {
            // Each non-empty emission logs event 60010104, so the event can repeat.
            tasksHeaderView.setTaskFilterVisible(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                StatisticsLogger.trackWithId(60010104L, "product-type", statistics.getTaskData().getName());
            }
        });
        tasksHeaderView.bind(lectureId, statistics.getTaskType(), statistics.getTaskData(), (filterValue, total) -> {
            // Every filter change clears the model, applies the new value and total, then
            // refreshes.
            viewModel.reset();
            viewModel.setFilter(filterValue, total);
            viewModel.refresh();
        });
        StatisticsLogger.trackWithId(60010037L, "course",  NameCache.getInstance().getName(lectureId),
                "content", statistics.getTaskData().getName());
    }

    public final void setupTitleBar(TaskStatistics statistics) {
        ViewHelper2 viewHelper = new ViewHelper2(titleBar);
        viewHelper.setOnClick(R.id.back, v -> {
            if (listener != null) {
                listener.exitPage();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 任务类型为 7 时显示右上角的清空下载入口
        viewHelper.setVisibility(R.id.title_bar_right_title,
                statistics.getTaskType() == 7
                        ? View.VISIBLE : View.GONE);
        viewHelper.setOnClick(R.id.title_bar_right_title, v -> {
            showClearCacheDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // ratio grows from 0 to 1 over the first 50dp of collapse. Example: a 25dp offset gives
        // 0.5, so icons are mid-grey and the background is half-transparent white, and
        // setStatusBarLight gets false because the check is strictly above 0.5. From 50dp on,
        // icons are black on opaque white.
        appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float ratio = Math.min(1.0f, 1.0f * Math.abs(verticalOffset) / DensityUtils.dp2px(50));
            int color = (int) ArgbEvaluator.getInstance().evaluate(ratio, 0xFFFFFFFF, 0xFF000000);
            // The predicate accepts every view, so the whole title bar takes the color.
            ViewTintUtils.tint(titleBar, color, v -> true);
            titleBar.setBackgroundColor((int) ArgbEvaluator.getInstance().evaluate(ratio, 0x00000000, 0xFFFFFFFF));
            if (listener != null) {
                listener.setStatusBarLight(ratio > 0.5f);
            }
        });
    }
}
