/*
 * Binds the result screen's views from an inflated layout onto the fields of a PKResultActivity,
 * and later clears them. The constructor looks up each view by resource id inside the given root
 * view and casts it to the field's type. The layout must therefore contain every listed id, each
 * with a matching view class. unbind nulls the same fields and drops the activity reference.
 * Construction comes first, on the UI thread; unbind follows once the views are no longer used.
 */
package com.vallenix.android.module.pk.activity.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.module.pk.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

/**
 * Keeps the activity between construction and unbind; while it is set, the activity's view fields
 * point into the layout that was passed to the constructor.
 */
public class PKResultActivity_ViewBinding implements Unbinder {
    public PKResultActivity target;

    /**
     * Must run on the main thread once the layout holding all these ids exists. Each lookup fails
     * if its id is missing or its view is not of the requested class, and the quoted field text is
     * what the failure message names.
     */
    @UiThread
    public PKResultActivity_ViewBinding(PKResultActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.pkResultView = Utils.findRequiredViewAsType(source, R.id.pk_result, "field 'pkResultView'", ImageView.class);
        // The result animation is an SVGA player view, not a plain ImageView, so the layout entry
        // at this id must be that class.
        target.pkResultAnimView = Utils.findRequiredViewAsType(source, R.id.pk_result_anim, "field 'pkResultAnimView'", SVGAImageView.class);
        target.pkInfoView = Utils.findRequiredViewAsType(source, R.id.pk_info, "field 'pkInfoView'", TextView.class);
        target.myAvatarView = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatarView'", ImageView.class);
        target.myPKWinSignView = Utils.findRequiredViewAsType(source, R.id.my_pk_win_sign, "field 'myPKWinSignView'", ImageView.class);
        target.myNameView = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myNameView'", TextView.class);
        // Both score fields, this one and rivalScoreView, are MagicIntView rather than TextView,
        // so the layout must use that class for both ids.
        target.myScoreView = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'myScoreView'", MagicIntView.class);
        target.rivalAvatarView = Utils.findRequiredViewAsType(source, R.id.rival_avatar, "field 'rivalAvatarView'", ImageView.class);
        target.rivalPKWinSignView = Utils.findRequiredViewAsType(source, R.id.rival_pk_win_sign, "field 'rivalPKWinSignView'", ImageView.class);
        target.rivalNameView = Utils.findRequiredViewAsType(source, R.id.rival_name, "field 'rivalNameView'", TextView.class);
        target.rivalScoreView = Utils.findRequiredViewAsType(source, R.id.rival_score, "field 'rivalScoreView'", MagicIntView.class);
        target.myRightCountView = Utils.findRequiredViewAsType(source, R.id.my_right_count, "field 'myRightCountView'", TextView.class);
        target.myAnswerTimeView = Utils.findRequiredViewAsType(source, R.id.my_answer_time, "field 'myAnswerTimeView'", TextView.class);
        target.rivalRightCountView = Utils.findRequiredViewAsType(source, R.id.rival_right_count, "field 'rivalRightCountView'", TextView.class);
        target.rivalAnswerTimeView = Utils.findRequiredViewAsType(source, R.id.rival_answer_time, "field 'rivalAnswerTimeView'", TextView.class);
        target.predictWaitTimeView = Utils.findRequiredViewAsType(source, R.id.predict_wait_time, "field 'predictWaitTimeView'", TextView.class);
        target.waitResultTipView = Utils.findRequiredViewAsType(source, R.id.wait_result_tip, "field 'waitResultTipView'", TextView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", TextView.class);
        target.startPKBtn = Utils.findRequiredViewAsType(source, R.id.start_pk_btn, "field 'startPKBtn'", TextView.class);
        target.solutionBar = Utils.findRequiredViewAsType(source, R.id.solution_bar, "field 'solutionBar'", ConstraintLayout.class);
        target.solutionWrongView = Utils.findRequiredViewAsType(source, R.id.solution_wrong, "field 'solutionWrongView'", TextView.class);
        target.solutionAllView = Utils.findRequiredViewAsType(source, R.id.solution_all, "field 'solutionAllView'", TextView.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", LinearLayout.class);
    }

    /**
     * Call at most once, after the views are no longer used. It reads target first and clears the
     * binding's own reference, so target is null afterwards.
     */
    @Override
    public void unbind() {
        PKResultActivity target = this.target;
        this.target = null;

        // Nulling each field set in the constructor makes the activity drop its references to the
        // layout's views; code that reads these fields after unbind sees null.
        target.titleBar = null;
        target.scrollView = null;
        target.pkResultView = null;
        target.pkResultAnimView = null;
        target.pkInfoView = null;
        target.myAvatarView = null;
        target.myPKWinSignView = null;
        target.myNameView = null;
        target.myScoreView = null;
        target.rivalAvatarView = null;
        target.rivalPKWinSignView = null;
        target.rivalNameView = null;
        target.rivalScoreView = null;
        target.myRightCountView = null;
        target.myAnswerTimeView = null;
        target.rivalRightCountView = null;
        target.rivalAnswerTimeView = null;
        target.predictWaitTimeView = null;
        target.waitResultTipView = null;
        target.actionBtn = null;
        target.startPKBtn = null;
        target.solutionBar = null;
        target.solutionWrongView = null;
        target.solutionAllView = null;
        target.emptyContainer = null;
    }
}
