/*
 * Builds one horizontal report row with an equal-width column per item, each showing its value in
 * 20sp text above its label in 12sp. The padding is 16dp converted to pixels by dp().
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

/**
 * A row of statistics in the report, each a value over its label (e.g. highest and average
 * correct rate).
 */
public class ScoreStatisticsRender extends ReportRender<ScoreStatisticsRender.Data> {

    public ScoreStatisticsRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(Data data) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(16);
        row.setPadding(padding, padding, padding, padding);
        if (data.items != null) {
            // Items that are null or hold fewer than two entries are skipped. Index 0 is the label
            // and index 1 the value; further entries are ignored.
            for (CharSequence[] item : data.items) {
                if (item == null || item.length < 2) {
                    continue;
                }
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                TextView value = new TextView(context);
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                value.setText(item[1]);
                TextView label = new TextView(context);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                label.setText(item[0]);
                cell.addView(value);
                cell.addView(label);
                // Width 0 with weight 1 splits the row evenly, for example three items get a third
                // each.
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        return row;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 16dp at density 2.75 gives 44 + 0.5, which
        // truncates to 44.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * With null items, the row is empty apart from its padding.
     */
    public static class Data {
        /**
         * Pairs of label and value.
         */
        public final CharSequence[][] items;

        public Data(CharSequence[][] items) {
            this.items = items;
        }
    }
}
