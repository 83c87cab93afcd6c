/*
 * A composite view that, in FbLinearLayout's initLayout hook, inflates the score-analysis layout
 * into itself and then binds the tree view field through ButterKnife. The generated binding class
 * fills scoreAnalysisTreeView from the layout's score_analysis_tree_view id.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

public class EssayScoreAnalysisView extends FbLinearLayout {

    @BindView(R.id.score_analysis_tree_view)
    public EssayScoreAnalysisTreeView scoreAnalysisTreeView;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // With attachToRoot set to true, the inflated views are added directly under this layout.
        // This must happen before bind, or the id lookup has nothing to find.
        inflater.inflate(R.layout.essay_analysis_score_analysis_view, this, true);
        // ButterKnife.bind(this) runs the companion _ViewBinding class, which throws if the
        // required tree view is missing from the layout.
        ButterKnife.bind(this);

    }

    public EssayScoreAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EssayScoreAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayScoreAnalysisView(Context context) {
        super(context);
    }
}
