/*
 * Shows one task full-page. The lecture and task ids from the route path are used to fetch the
 * task through JpbApi, and the result is bound into the task card in the layout and expanded. An
 * API exception shows a network-error toast and a failed response shows the server's message;
 * either way the page then closes.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.JpbApi;
import unnamed.TaskCardViewHolder;
import unnamed.ToastUtils;

@Route(value = "/jingpinban/lecture/{lectureId}/task/{taskId}")
public class JPBTaskActivity extends BaseActivity {

    /**
     * Matches the {lectureId} segment of the route above.
     */
    @PathVariable
    public long lectureId;
    @PathVariable
    public long taskId;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_task_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = findViewById(R.id.task_item);
        // Declared final so the anonymous observer can bind into it when the response arrives.
        final TaskCardViewHolder taskCard = new TaskCardViewHolder(view);
        JpbApi.getInstance().getTask(lectureId, taskId).subscribe(new RspObserver<Task>() {
            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                ToastUtils.showToast(R.string.network_error);
                finish();
            }

            @Override
            public void onFailure(BaseRsp<Task> rsp) {
                ToastUtils.showMessage(rsp.getMsg());
                finish();
            }

            @Override
            public void onRspData(@NonNull Task task) {
                taskCard.bindTask(lectureId, task, null);
                taskCard.setExpanded(true);
            }
        });
    }
}
