/*
 * Binds the eight views of EssayScoreAnalysisContentView to their fields from the layout ids, and
 * clears them on unbind. The constructor stops at the first id missing from source, leaving the
 * fields bound before it set and the later ones unset.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.question.BananaScoreView;

public class EssayScoreAnalysisContentView_ViewBinding implements Unbinder {
    public EssayScoreAnalysisContentView target;

    /**
     * Each lookup checks that the id exists and casts the view to the field type.
     * contentContainer, paddingContainer and scoreContainer only need to be ViewGroups, so any
     * ViewGroup subclass in the layout fits. bananaScoreView must be a BananaScoreView, and
     * updateLayout also needs its layout params to be RelativeLayout params.
     */
    @UiThread
    public EssayScoreAnalysisContentView_ViewBinding(EssayScoreAnalysisContentView target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        target.scoreContainer = Utils.findRequiredViewAsType(source, R.id.score_container, "field 'scoreContainer'", ViewGroup.class);
        target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", TextView.class);
        target.totalScoreView = Utils.findRequiredViewAsType(source, R.id.total_score_view, "field 'totalScoreView'", TextView.class);
        target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'",
                ViewGroup.class);
        target.paddingContainer = Utils.findRequiredViewAsType(source, R.id.padding_container, "field 'paddingContainer'",
                ViewGroup.class);
        target.bananaScoreView = Utils.findRequiredViewAsType(source, R.id.banana_score_view, "field 'bananaScoreView'",
                BananaScoreView.class);
    }

    /**
     * Clears target first, so a repeated unbind throws instead of clearing twice. It then nulls
     * every bound field, so the target keeps no references to its bound views.
     */
    @Override
    @CallSuper
    public void unbind() {
        EssayScoreAnalysisContentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.scoreContainer = null;
        target.scoreView = null;
        target.totalScoreView = null;
        target.arrowView = null;
        target.contentContainer = null;
        target.paddingContainer = null;
        target.bananaScoreView = null;
    }
}
