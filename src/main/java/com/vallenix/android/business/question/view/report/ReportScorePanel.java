/*
 * A chainable report header panel that shows an animated score arc, a score or a no-score
 * placeholder, an optional difficulty label and a growing list of icon, title and value rows.
 * initLayout inflates the layout, binds scoreChartView and creates viewHelper. The setters and
 * addAdditionInfo rely on both fields, so they must only be called after initLayout has run. Every
 * setter returns this, so calls can be chained.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.helper.widget.Flow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.business.question.R;
import com.vallenix.android.common.ui.container.FbConstraintLayout;

import unnamed.CollectionUtils2;
import unnamed.MoneyFormatter;
import unnamed.ViewHelper2;
import unnamed.ViewIdUtils;

public class ReportScorePanel extends FbConstraintLayout {
    @BindView(R.id.score_chart_view)
    public ArcProgressView scoreChartView;

    public ViewHelper2 viewHelper;

    public ReportScorePanel(Context context) {
        super(context);
    }

    public ReportScorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportScorePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.report_score_panel, this);
        ButterKnife.bind(this);
        viewHelper = new ViewHelper2(this);
    }

    /**
     * The arc always animates from 0 up to percent, with a duration argument of 1000. Only when
     * CollectionUtils2.isEmpty reports all three texts empty is the score group hidden, with
     * INVISIBLE so it keeps its space, and the no-score view shown. A later non-empty call does
     * not undo this, because the visibility is never set back.
     */
    public ReportScorePanel setScore(String tip, String score, String totalScore, float percent) {
        scoreChartView.animateProgress(0, percent, 1000);
        viewHelper.setText(R.id.score_title_view, tip);
        viewHelper.setText(R.id.score, score);
        viewHelper.setText(R.id.total_score, totalScore);
        if (CollectionUtils2.isEmpty(tip) && CollectionUtils2.isEmpty(score) && CollectionUtils2.isEmpty(totalScore)) {
            viewHelper.setVisibility(R.id.score_group, View.INVISIBLE);
            viewHelper.setVisibility(R.id.no_score, View.VISIBLE);
        }
        return this;
    }

    public ReportScorePanel setDifficulty(double difficulty) {
        // Zero or a negative value hides both the label and its shadow view. Any positive value
        // shows both and sets the label to "难度" followed by the value formatted with one decimal
        // place.
        if (difficulty <= 0) {
            viewHelper.setVisible(R.id.report_difficulty_view, false);
            viewHelper.setVisible(R.id.report_difficulty_view_shadow, false);
        } else {
            viewHelper.setVisible(R.id.report_difficulty_view, true);
            viewHelper.setVisible(R.id.report_difficulty_view_shadow, true);
            viewHelper.setText(R.id.report_difficulty_view, "难度" + MoneyFormatter.formatDouble(difficulty, 1));
        }
        return this;
    }

    /**
     * Each call appends two views to the Flow: the title with its optional icon, then the value.
     * Width 0 lets the constraint layout size the value view, and END gravity right-aligns its
     * text. Rows are only ever added, never removed, and requestLayout re-measures the panel after
     * the new views are added.
     */
    public ReportScorePanel addAdditionInfo(@DrawableRes int resId, String title, String value) {
        viewHelper.setVisibility(R.id.addition_info_group, VISIBLE);
        Flow flow = (Flow) viewHelper.getView(R.id.addition_info_flow);
        flow.addView(addAdditionView(resId, title));
        TextView valueView = addAdditionView(0, value);
        valueView.getLayoutParams().width = 0;
        valueView.setGravity(Gravity.END);
        flow.addView(valueView);
        this.requestLayout();
        return this;
    }

    public final TextView addAdditionView(@DrawableRes int resId, String value) {
        // Inflates without attaching so the layout params come from this parent. The view is then
        // added to this layout explicitly, because a Flow can only arrange views that are direct
        // children of the same ConstraintLayout.
        TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.report_addition_view, this, false);
        ViewGroup.LayoutParams titleLayoutParams = title.getLayoutParams();
        titleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The Flow refers to views by id, so each new view needs its own freshly generated id.
        title.setId(ViewIdUtils.generateViewId());
        // A resId of 0 means no left icon, which is how the value view is created.
        if (resId != 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(value);
        addView(title);
        return title;
    }
}
