/*
 * Shows two solution buttons in a row, the solution_all button on the left and the solution_wrong
 * button on the right, inflated into this bar. Callers either pass both labels and click handlers
 * to bindButtons, or use bindClickListeners, which supplies fixed labels. Enabling or disabling
 * the bar passes the state on to both buttons, and disabling the right button also removes it from
 * the layout.
 */
package com.vallenix.android.question.common.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

import unnamed.CollectionUtils2;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public class SolutionBar extends FbLinearLayout {
    public SolutionBar(Context context) {
        super(context);
    }

    public SolutionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        // The inflated children are attached directly to this bar, so the button ids below are
        // found with findViewById on this view.
        ViewUtils.inflateView(this, R.layout.report_solution_bar_view, true);
    }

    public void bindClickListeners(OnClickListener allListener, OnClickListener wrongListener) {
        // Both fixed labels are non-empty, so both buttons stay visible after this call.
        bindButtons("全部解析", "错题解析", allListener, wrongListener);
    }

    public void bindButtons(String allText, String wrongText, OnClickListener allListener, OnClickListener wrongListener) {
        ViewHelper2 helper = new ViewHelper2(this);
        helper.setText(R.id.solution_all, allText);
        helper.setOnClickListener(R.id.solution_all, allListener);
        helper.setText(R.id.solution_wrong, wrongText);
        helper.setOnClickListener(R.id.solution_wrong, wrongListener);
        // Visibility is set last and depends only on the label, so a button with an empty label is
        // hidden even though its listener is still attached.
        helper.setVisible(R.id.solution_all, CollectionUtils2.isNotEmpty(allText));
        helper.setVisible(R.id.solution_wrong, CollectionUtils2.isNotEmpty(wrongText));
    }

    public TextView getLeftBtn() {
        return this.findViewById(R.id.solution_all);
    }

    /**
     * Returns a plain View, unlike getLeftBtn, so a caller that needs the text has to cast it.
     */
    public View getRightBtn() {
        return this.findViewById(R.id.solution_wrong);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A child view does not take its enabled state from its parent, so each button is set
        // explicitly.
        this.setLeftEnable(enabled);
        this.setRightEnable(enabled);
    }

    public void setLeftEnable(boolean enabled) {
        this.findViewById(R.id.solution_all).setEnabled(enabled);
    }

    public void setRightEnable(boolean enabled) {
        this.findViewById(R.id.solution_wrong).setEnabled(enabled);
        // Disabling the right button also sets it to GONE, so setEnabled(false) hides it while the
        // left button stays visible but inert.
        this.findViewById(R.id.solution_wrong).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
