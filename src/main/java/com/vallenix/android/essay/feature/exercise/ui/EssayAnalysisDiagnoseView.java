/*
 * Layout that shows an essay's diagnosis as two text sections, strengths and issues, each with a
 * tip label. initLayout inflates the layout and looks up all views once; setDiagnoseContent then
 * shows the plain-text views, hides the UBB views, and shows or hides each section depending on
 * whether its strings hold any non-blank text.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ArrayUtils;
import unnamed.StringUtils2;

public class EssayAnalysisDiagnoseView extends FbLinearLayout {

    public TextView advantageTipView;
    public TextView advantageView;
    public UbbView advantageUbbView;

    public TextView issueTipView;
    public TextView issueView;
    public UbbView issueUbbView;
    public View issueDividerView;

    public EssayAnalysisDiagnoseView(Context context) {
        super(context);
    }

    public EssayAnalysisDiagnoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayAnalysisDiagnoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Views are looked up here rather than in a constructor, so every field is null until
     * initLayout has run.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(getLayoutId(), this, true);

        advantageTipView = (TextView) findViewById(R.id.question_analysis_advantage_tip);
        advantageView = (TextView) findViewById(R.id.question_analysis_advantage);
        advantageUbbView = (UbbView) findViewById(R.id.question_analysis_advantage_ubb);
        advantageUbbView.setIndent(2);

        issueTipView = (TextView) findViewById(R.id.question_analysis_issue_tip);
        issueView = (TextView) findViewById(R.id.question_analysis_issue);
        issueUbbView = (UbbView) findViewById(R.id.question_analysis_issue_ubb);
        issueUbbView.setIndent(2);
        issueDividerView = findViewById(R.id.question_analysis_issue_divider);
    }
    /**
     * Returning another id here changes which layout is inflated; that layout must still contain
     * every id looked up above.
     */
    public int getLayoutId() {
        return R.layout.essay_analysis_diagnose_view;
    }

    public void setDiagnoseContent(String[] advantage, String[] issue) {
        advantageView.setVisibility(VISIBLE);
        issueView.setVisibility(VISIBLE);
        advantageUbbView.setVisibility(GONE);
        issueUbbView.setVisibility(GONE);

        // A section counts as empty when its strings joined with no separator are blank, so {"", "
        // "} hides both the strengths tip and text.
        if (StringUtils2.isBlank(StringUtils2.join(advantage, ""))) {
            advantageTipView.setVisibility(GONE);
            advantageView.setVisibility(GONE);
        }
        else {
            // Element-by-element copy of the input; the displayed text is built from this copy.
            String[] myAdvantage = new String[advantage.length];
            for (int i = 0; i < advantage.length; i++) {
                myAdvantage[i] = advantage[i];
            }

            advantageTipView.setVisibility(VISIBLE);
            advantageView.setVisibility(VISIBLE);
            // Entries are shown one per line: {"clear thesis", "good examples"} becomes "clear
            // thesis\ngood examples".
            advantageView.setText(StringUtils2.join(myAdvantage, "\n"));
        }
        if (StringUtils2.isBlank(StringUtils2.join(issue, ""))) {
            issueTipView.setVisibility(GONE);
            issueView.setVisibility(GONE);
        }
        else {
            // The divider depends on whether the strengths array has any elements, not on whether
            // its text was blank, so {""} still shows it above the issues; when issues are blank
            // its visibility is left as it was.
            if (ArrayUtils.isEmptyArray(advantage)) {
                this.issueDividerView.setVisibility(GONE);
            } else {
                this.issueDividerView.setVisibility(VISIBLE);
            }

            String[] myIssue = new String[issue.length];
            for (int i = 0; i < issue.length; i++) {
                myIssue[i] = issue[i];
            }

            issueTipView.setVisibility(VISIBLE);
            issueView.setVisibility(VISIBLE);
            issueView.setText(StringUtils2.join(myIssue, "\n"));
        }
    }
}
