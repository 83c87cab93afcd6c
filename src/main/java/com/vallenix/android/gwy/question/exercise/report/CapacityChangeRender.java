/*
 * Shows an exercise's keypoint capability reports in a freshly created CapacityPanel. The panel is
 * returned as this section's view, and the panel itself draws the rows from the keypoint array.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.report.CapacityPanel;

import androidx.lifecycle.LifecycleOwner;

public class CapacityChangeRender extends ReportRender<CapacityChangeRender.Data> {

    public CapacityChangeRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parentView) {
        super(context, lifecycleOwner, parentView);
    }

    @Override
    public View createView(Data data) {
        CapacityPanel capacityPanel = new CapacityPanel(context);
        // The array is passed through as is, with no null or empty check here.
        capacityPanel.showReports(data.keypoints);

        return capacityPanel;
    }

    public static class Data extends BaseData {
        public ExerciseKeypointReport[] keypoints;

        public Data(ExerciseKeypointReport[] keypoints) {
            this.keypoints = keypoints;
        }
    }
}
