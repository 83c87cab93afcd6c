/*
 * Inflates its layout into itself in initLayout and binds difficultyView with ButterKnife; the
 * text is left for callers to set.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

/**
 * The difficulty line of an exercise report.
 */
public class ReportDifficultyView extends FbLinearLayout {
    @BindView(R.id.difficulty_view)
    public TextView difficultyView;

    public ReportDifficultyView(Context context) {
        super(context);
    }

    public ReportDifficultyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportDifficultyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Superclass setup runs first, and the inflate must come before ButterKnife.bind, since
        // binding looks up R.id.difficulty_view among the inflated children and fails when it is
        // missing.
        super.initLayout(context, inflater, attrs);
        // Passing this as root attaches the inflated views directly to this layout.
        inflater.inflate(R.layout.report_difficulty_view, this);
        ButterKnife.bind(this);
    }
}
