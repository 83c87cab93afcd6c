/*
 * Shows one task set in a vertical list, opened through a route whose three path segments fill
 * lectureId, taskSetId and type. onCreate wires the back button and builds the adapter. Each
 * onResume requests the task-set detail, shows a loading dialog while the request runs, and hands
 * the response data to the adapter. Because onCreate always precedes onResume, the adapter already
 * exists when any load delivers data.
 */
package com.vallenix.android.module.jingpinban.tasks.task_set;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StatusBarUtils;
import unnamed.TaskApiFactory;
import unnamed.TaskSetAdapter;

@Route({"/jingpinban/taskSet/{lectureId}/{taskSetId}/{type}"})
public class TaskSetDetailActivity extends BaseActivity {

    @PathVariable
    public long lectureId;
    @PathVariable
    public long taskSetId;
    @PathVariable
    public int type;

    @BindView(R.id.back_icon)
    public ImageView backIcon;

    @BindView(R.id.recycler_view)
    public RecyclerView taskSetList;

    public TaskSetAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_task_set_detail_activity;
    }

    public final void initViews() {
        backIcon.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The adapter gets only lectureId and type here; the task-set content reaches it later
        // through setData.
        adapter = new TaskSetAdapter(lectureId, type);
        taskSetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        taskSetList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the detail again each time the screen
        // returns to the foreground, not only when it is first created.
        loadTaskSetDetail();
    }

    @Override
    public void initTitleBar() {
        // Makes the status bar transparent and switches its icons to the dark variant.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), android.R.color.transparent);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    public final void loadTaskSetDetail() {
        getActivity();
        // The loading dialog stays up until the observer's onFinish dismisses it.
        dialogManager.showDialog(this, getString(R.string.loading));
        TaskApiFactory.getApi().getTaskSetDetail(lectureId, taskSetId).subscribe(new ApiObserverNew<BaseRsp<TaskSetDetail>>() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(BaseRsp<TaskSetDetail> rsp) {
                adapter.setData(rsp.getData());
            }
        });
    }
}
