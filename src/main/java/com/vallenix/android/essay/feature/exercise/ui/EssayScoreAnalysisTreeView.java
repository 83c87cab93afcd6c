/*
 * A vertical linear container with a white background, set up in FbLinearLayout's initLayout hook;
 * it adds no child views of its own.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

public class EssayScoreAnalysisTreeView extends FbLinearLayout {

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The superclass setup runs first, so orientation and background are applied on top of
        // whatever it configures.
        super.initLayout(context, inflater, attrs);
        // Vertical orientation stacks any children added later from top to bottom.
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white_default);
    }

    public void setAnalysisDelegate(AnalysisDelegate analysisDelegate) {
    }

    /**
     * Each constructor only passes its arguments on to FbLinearLayout.
     */
    public EssayScoreAnalysisTreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EssayScoreAnalysisTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayScoreAnalysisTreeView(Context context) {
        super(context);
    }

    public interface AnalysisDelegate {
    }
}
