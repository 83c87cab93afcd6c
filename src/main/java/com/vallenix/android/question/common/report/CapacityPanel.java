/*
 * Builds its rows in code rather than from a layout. Each showReports call discards the previous
 * rows and adds one horizontal row per report, in array order.
 */
package com.vallenix.android.question.common.report;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;

import java.util.Locale;

import unnamed.DensityUtils;

/**
 * Report panel listing how the user's ability (capacity) on each keypoint changed with this
 * exercise: one row per keypoint, "name  old → new", rising values green, falling red.
 */
public class CapacityPanel extends LinearLayout {

    public CapacityPanel(Context context) {
        this(context, null);
    }

    public CapacityPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtils.dp2px(15);
        setPadding(padding, padding, padding, padding);
    }

    public void showReports(ExerciseKeypointReport[] reports) {
        // Clearing first makes a repeated call replace the rows instead of appending to them, and
        // a null array leaves the panel empty.
        removeAllViews();
        if (reports == null) {
            return;
        }
        for (ExerciseKeypointReport report : reports) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, DensityUtils.dp2px(6), 0, DensityUtils.dp2px(6));

            TextView name = new TextView(getContext());
            name.setText(report.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Zero width with weight 1 makes the name take all the space the change text leaves,
            // which pushes the change text to the right edge.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            TextView change = new TextView(getContext());
            // One decimal in the device locale, so an old value of 3.24 and a new value of 4 give
            // "3.2 → 4.0"; some locales use a comma as the decimal mark.
            change.setText(String.format(Locale.getDefault(), "%.1f → %.1f",
                    report.getOldCapacity(), report.getCapacity()));
            change.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // An unchanged capacity counts as a rise and shows green; only a strict drop shows
            // red.
            change.setTextColor(report.getCapacity() >= report.getOldCapacity() ? 0xFF2DC46A : 0xFFFF5A5A);
            row.addView(change, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
