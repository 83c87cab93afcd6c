/*
 * Provides a filter bar with a subject button and a finish-status toggle, and reports both filter
 * values together to an OnFilterChangedListener. setFilterParams must be called with a positive
 * task id first, because the subject button does nothing otherwise. The first subject tap builds a
 * TaskFilterDialog from the hosting FbActivity and keeps it for later taps. The status toggle
 * flips on its own and notifies immediately.
 */
package com.vallenix.android.module.jingpinban.tasks.filter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;

import unnamed.ActivityUtils;
import unnamed.StatisticsLogger;

public class TaskFilterView extends LinearLayout {
    public TaskFilterDialog filterDialog;
    public OnFilterChangedListener filterListener;
    /**
     * Stays -1 until a subject is picked in the dialog.
     */
    public long selectedSubjectId = -1;
    /**
     * This is -1 while the status toggle is off and 5 while it is on.
     */
    public int finishStatus = -1;
    public long taskId;
    public String productType;

    @BindView(R.id.course)
    public TextView courseView;
    @BindView(R.id.arrow)
    public ImageView arrowView;
    @BindView(R.id.finish_status)
    public TextView finishStatusView;


    public TaskFilterView(Context context) {
        this(context, null);
    }

    public TaskFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jpb_task_filter_view, this);
        ButterKnife.bind(this);
    }

    public void setFilterParams(long taskId, OnFilterChangedListener filterListener, String productType) {
        this.taskId = taskId;
        this.productType = productType;
        this.filterListener = filterListener;
    }

    @OnClick(R.id.course)
    public void onCourseClick() {
        // A zero or negative id means setFilterParams has not given a usable task, so no dialog
        // opens.
        if (taskId <= 0) {
            return;
        }
        // The dialog is built once and reused. It therefore keeps the subject id that was current
        // at the first tap.
        if (filterDialog == null) {
            Activity activity = ActivityUtils.getActivityFromView(this);
            // When the view is not hosted in an FbActivity, the method returns with filterDialog
            // still null, so a later tap tries again.
            if (!(activity instanceof FbActivity)) {
                return;
            }
            filterDialog = new TaskFilterDialog((FbActivity) activity, taskId, selectedSubjectId, subject -> {
                // Without a filter listener, the choice changes nothing here: the id, the label
                // and the selection state all stay the same.
                if (filterListener != null) {
                    selectedSubjectId = subject.id;
                    filterListener.onFilterChanged(finishStatus, selectedSubjectId);
                    // The arrow and label are marked selected after any pick and are never cleared
                    // in this class.
                    arrowView.setSelected(true);
                    courseView.setSelected(true);
                    courseView.setText(subject.name);
                    // The event is logged only for a real subject id, not for -1.
                    if (selectedSubjectId != -1) {
                        StatisticsLogger.trackWithId(60010107L,"product-type", productType);
                    }
                }
            });
        }
        if (filterDialog != null) {
            filterDialog.show();
        }
    }

    @OnClick(R.id.finish_status)
    public void onStatusClick() {
        // The selection is flipped first and the status is derived from the new state. For
        // example, off becomes on and gives 5, while on becomes off and gives -1.
        finishStatusView.setSelected(!finishStatusView.isSelected());
        finishStatus = finishStatusView.isSelected() ? 5 : -1;
        if (filterListener != null) {
            filterListener.onFilterChanged(finishStatus, selectedSubjectId);
        }
        // This event is logged on every toggle, even when no listener is set.
        StatisticsLogger.trackWithId(60010105L, "product-type",productType);
    }

    public interface OnFilterChangedListener {
        void onFilterChanged(int status, long subjectId);
    }
}
