/*
 * Binds and releases the score panel's views. The constructor finds each id under the source view
 * and stores it in the matching public field of the panel. unbind nulls each field and may run
 * only once per binding.
 */
package com.vallenix.android.one_to_one.lecture.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class One2OneLectureReportScorePanel_ViewBinding implements Unbinder {
    /**
     * Holds the panel until unbind. Null here marks the bindings as cleared.
     */
    public One2OneLectureReportScorePanel target;

    @UiThread
    public One2OneLectureReportScorePanel_ViewBinding(One2OneLectureReportScorePanel target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view is not of the given class. Every id in the panel layout must therefore exist with
        // the right view type.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nickNameView = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameView'", TextView.class);
        target.lectureNameView = Utils.findRequiredViewAsType(source, R.id.lecture_name, "field 'lectureNameView'", TextView.class);
        target.studyScoreContainer = Utils.findRequiredViewAsType(source, R.id.study_score_container, "field 'studyScoreContainer'", ViewGroup.class);
        target.forecastChangeView = Utils.findRequiredViewAsType(source, R.id.forecast_change, "field 'forecastChangeView'", One2OneLectureReportChangeView.class);
        target.forecastCircleScoreView = Utils.findRequiredViewAsType(source, R.id.forecast_circle_score, "field 'forecastCircleScoreView'", One2OneLectureReportScoreView.class);
        target.correctRatioChangeView = Utils.findRequiredViewAsType(source, R.id.correct_ratio_change, "field 'correctRatioChangeView'", One2OneLectureReportChangeView.class);
        target.correctRatioCircleScoreView = Utils.findRequiredViewAsType(source, R.id.correct_ratio_circle_score, "field 'correctRatioCircleScoreView'", One2OneLectureReportScoreView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", TextView.class);
        target.liveEpisodeView = Utils.findRequiredViewAsType(source, R.id.live_episode, "field 'liveEpisodeView'", TextView.class);
        target.liveEpisodeUnitView = Utils.findRequiredViewAsType(source, R.id.live_episode_unit, "field 'liveEpisodeUnitView'", TextView.class);
        target.learningView = Utils.findRequiredViewAsType(source, R.id.learning, "field 'learningView'", TextView.class);
        target.learningUnitView = Utils.findRequiredViewAsType(source, R.id.learning_unit, "field 'learningUnitView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is nulled.
        One2OneLectureReportScorePanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind call fails at the check
        // above instead of running twice.
        this.target = null;

        target.avatarView = null;
        target.nickNameView = null;
        target.lectureNameView = null;
        target.studyScoreContainer = null;
        target.forecastChangeView = null;
        target.forecastCircleScoreView = null;
        target.correctRatioChangeView = null;
        target.correctRatioCircleScoreView = null;
        target.progressView = null;
        target.liveEpisodeView = null;
        target.liveEpisodeUnitView = null;
        target.learningView = null;
        target.learningUnitView = null;
    }
}
