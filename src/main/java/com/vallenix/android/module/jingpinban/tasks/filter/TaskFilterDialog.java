/*
 * Shows a dialog that fetches the subjects for one task when it is created and lays them out in a
 * three-column grid. A progress indicator from the activity's dialog manager covers the request,
 * and both the error and data callbacks dismiss it. On data, a TaskFilterAdapter is built with the
 * preselected subject id. Choosing a subject passes it to subjectListener and closes this dialog.
 * A click that reaches the root view closes it as well.
 */
package com.vallenix.android.module.jingpinban.tasks.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.TaskSelection;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.Consumer;
import unnamed.TaskSelectionApi;

public class TaskFilterDialog extends BaseDialog {
    public FbActivity activity;
    /**
     * This is the id handed to the adapter for the initial highlight. It is fixed at construction.
     */
    public long selectedSubjectId;
    public long taskId;
    public Consumer<TaskSelection.Subject> subjectListener;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.cover)
    public View cover;

    public TaskFilterDialog(@NonNull FbActivity activity, long taskId, long subjectId, Consumer<TaskSelection.Subject> subjectListener) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.taskId = taskId;
        this.selectedSubjectId = subjectId;
        this.subjectListener = subjectListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and ButterKnife binds to this inflated root, so
        // recyclerView and cover exist before the request returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.jpb_task_filter_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The progress indicator is shown before subscribing, so each callback below must dismiss
        // it or it stays on screen.
        activity.getDialogManager().showDialog(activity, "");
        TaskSelectionApi.getInstance().getTaskSelection(taskId).subscribe(
                new ApiObserverNew<BaseRsp<TaskSelection>>(activity) {

                    @Override
                    public void handleError(Throwable error) {
                        // The base observer's error handling runs first, then the progress
                        // indicator is removed.
                        super.handleError(error);
                        activity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<TaskSelection> taskSelectionBaseRsp) {
                        activity.getDialogManager().dismissDialog();
                        // The adapter is created only when data arrives, so the grid stays empty
                        // until the request succeeds.
                        TaskFilterAdapter adapter = new TaskFilterAdapter(
                                taskSelectionBaseRsp.getData().subjects,
                                selectedSubjectId,
                                subject -> {
                                    // Without a subject listener, a tap only moves the highlight
                                    // and the dialog stays open.
                                    if (subjectListener != null) {
                                        subjectListener.accept(subject);
                                        TaskFilterDialog.this.dismiss();
                                    }
                                });
                        // The grid has three columns, so for example seven subjects fill three
                        // rows.
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        recyclerView.setAdapter(adapter);
                    }
                });
        // Only clicks that no child consumes reach the root, so taps on subject rows do not close
        // the dialog through this listener.
        view.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
