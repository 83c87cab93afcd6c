/*
 * Binds each view field of PkQuestionActivity to the view with its id under a given root, and
 * clears those fields again on unbind. The constructor must run after the layout is inflated,
 * because every lookup is required and Butter Knife's helpers throw when a view is missing or of
 * the wrong type. unbind may run only once per binding.
 */
package com.vallenix.android.module.pk.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.ui.PkScoreBar;
import com.vallenix.android.ui.NumberAnimTextView;

import butterknife.internal.Utils;

public class PkQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone, which unbind treats as an error.
     */
    public PkQuestionActivity target;

    @UiThread
    public PkQuestionActivity_ViewBinding(PkQuestionActivity pkQuestionActivity, View view) {
        this.target = pkQuestionActivity;
        // Each string names the field for the exception message if its lookup fails.
        pkQuestionActivity.leftAvatarView = Utils.findRequiredViewAsType(view, R.id.pk_question_info_left_avatar, "field 'leftAvatarView'", ImageView.class);
        pkQuestionActivity.leftNameView = Utils.findRequiredViewAsType(view, R.id.pk_question_info_left_name, "field 'leftNameView'", TextView.class);
        pkQuestionActivity.leftScoreView = Utils.findRequiredViewAsType(view, R.id.pk_question_info_left_score, "field 'leftScoreView'", NumberAnimTextView.class);
        pkQuestionActivity.rightAvatarView = Utils.findRequiredViewAsType(view, R.id.pk_question_info_right_avatar, "field 'rightAvatarView'", ImageView.class);
        pkQuestionActivity.rightNameView = Utils.findRequiredViewAsType(view, R.id.pk_question_info_right_name, "field 'rightNameView'", TextView.class);
        pkQuestionActivity.rightScoreView = Utils.findRequiredViewAsType(view, R.id.pk_question_info_right_score, "field 'rightScoreView'", NumberAnimTextView.class);
        pkQuestionActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        pkQuestionActivity.timeView = Utils.findRequiredViewAsType(view, R.id.pk_question_time, "field 'timeView'", TextView.class);
        pkQuestionActivity.scoreBar = Utils.findRequiredViewAsType(view, R.id.pk_question_score_rate_bar, "field 'scoreBar'", PkScoreBar.class);
        pkQuestionActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.pk_question_viewpager, "field 'viewPager'", FbViewPager.class);
        // Looked up without a type check, because the field is a plain View.
        pkQuestionActivity.incrScoreContainer = Utils.findRequiredView(view, R.id.pk_question_score_incr_container, "field 'incrScoreContainer'");
        pkQuestionActivity.incrScoreView = Utils.findRequiredViewAsType(view, R.id.pk_question_score_incr_text, "field 'incrScoreView'", TextView.class);
    }

    @Override
    public void unbind() {
        PkQuestionActivity pkQuestionActivity = this.target;
        // A second call lands here and throws instead of clearing the fields again.
        if (pkQuestionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are nulled so the activity no longer references its views; any later use of
        // them in PkQuestionActivity would throw NullPointerException.
        this.target = null;
        pkQuestionActivity.leftAvatarView = null;
        pkQuestionActivity.leftNameView = null;
        pkQuestionActivity.leftScoreView = null;
        pkQuestionActivity.rightAvatarView = null;
        pkQuestionActivity.rightNameView = null;
        pkQuestionActivity.rightScoreView = null;
        pkQuestionActivity.titleBar = null;
        pkQuestionActivity.timeView = null;
        pkQuestionActivity.scoreBar = null;
        pkQuestionActivity.viewPager = null;
        pkQuestionActivity.incrScoreContainer = null;
        pkQuestionActivity.incrScoreView = null;
    }
}
