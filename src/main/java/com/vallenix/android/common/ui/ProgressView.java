/*
 * A box holding one message text view; initLayout inflates it, sets a background drawable and a
 * minimum size. The string setTitle hides the text view for an empty title and shows it otherwise.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

public class ProgressView extends FbRelativeLayout {
    /**
     * Minimum width and height, converted by ViewStateHelper.toDp from 120 and 80 and applied in
     * initLayout.
     */
    public static final int DEFAULT_MIN_WIDTH = ViewStateHelper.toDp(120);
    public static final int DEFAULT_MIN_HEIGHT = ViewStateHelper.toDp(80);
    public TextView titleView;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.view_progress, this);
        titleView = ((TextView) findViewById(R.id.tv_dialog_msg));
        this.setBackgroundResource(R.drawable.shape_progress_view_bg);
        setMinimumWidth(DEFAULT_MIN_WIDTH);
        setMinimumHeight(DEFAULT_MIN_HEIGHT);
    }

    /**
     * Sets the text without touching visibility, so a view hidden by an earlier empty string stays
     * hidden.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        if (StringUtils2.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }
}
