/*
 * Builds a horizontal row of equal-width statistic cells, each a large bold value above a small
 * grey label, with short vertical lines between cells. initLayout stores the context and sets the
 * row's orientation, size and vertical padding. setItems rebuilds the row from a two-column array,
 * using createStatItem for each row and createDivider between neighbours. Both builders create
 * views from the stored context, so setItems works only after initLayout has run.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.DensityUtils2;
import unnamed.DimenUtils;

public class ReportDetailPanel extends FbLinearLayout {
    /**
     * Set in initLayout; createStatItem and createDivider pass it to new views, so it must be
     * non-null before setItems.
     */
    public Context context;
    /**
     * Always this panel itself, assigned in initLayout.
     */
    public LinearLayout container;

    public ReportDetailPanel(Context context) {
        super(context);
    }

    public ReportDetailPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportDetailPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        this.context = context;
        container = this;
        // Horizontal orientation lays the cells and dividers side by side; the panel fills its
        // parent's width and wraps its height.
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);

        // Adds 24 dp above and below the row; callers such as ReportPositionDetailPanel reset this
        // padding.
        setPadding(0, DimenUtils.dpToPx(24), 0, DimenUtils.dpToPx(24));
    }

    public final View createDivider() {
        View vertical = new View(context);
        vertical.setBackgroundColor(getResources().getColor(R.color.report_vertical_divider));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT/WRAP_CONTENT values given above are replaced here, leaving a fixed 1 x
        // 20 dp line centred vertically.
        params.width = DensityUtils2.dpToPx(1.0F);
        params.height = DensityUtils2.dpToPx(20.0F);
        params.gravity = Gravity.CENTER_VERTICAL;
        vertical.setLayoutParams(params);
        return vertical;
    }

    public final View createStatItem(CharSequence key, CharSequence value) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);

        // A zero width with weight 1 splits the space left after the dividers equally, e.g. three
        // cells each get a third.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        item.setLayoutParams(layoutParams);

        // name
        TextView name = new TextView(context);
        name.setTextColor(getResources().getColor(R.color.fb_manatee));
        name.setTextSize(12);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DensityUtils2.dpToPx(8.0F);
        name.setLayoutParams(params);
        name.setText(key);

        // value
        TextView score = new TextView(context);
        score.setTextColor(getResources().getColor(R.color.fb_black));
        score.setTextSize(24);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        score.setLayoutParams(params);
        score.setText(value);
        score.setTypeface(Typeface.DEFAULT_BOLD);

        // The value is added before the label, so it sits on top; the label's 8 dp top margin
        // separates them.
        item.addView(score);
        item.addView(name);
        return item;
    }


    /**
     * Each row must hold at least two entries: index 0 is the label and index 1 the value.
     * Dividers go only between cells, so 3 rows give 3 cells and 2 dividers, and an empty array
     * leaves the row empty.
     */
    public void setItems(CharSequence[][] list) {
        container.removeAllViews();
        for (int i = 0; i < list.length; ++i) {
            CharSequence[] items = list[i];
            container.addView(createStatItem(items[0], items[1]));
            if (i < list.length - 1) {
                container.addView(createDivider());
            }
        }
    }


}
