/*
 * Fills a lecture-report header panel from one O2OLectureReport. initLayout inflates the panel
 * layout into this view and then binds the public view fields with ButterKnife. bindReport reads
 * those fields, so it only works after that binding has run. bindReport loads the avatar, sets the
 * names, and shows or hides the score section depending on whether the report carries score data.
 * It then writes the finish ratio and two durations, each split into a value and a unit.
 */
package com.vallenix.android.one_to_one.lecture.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.report.data.O2OLectureReport;

import java.text.DecimalFormat;

import unnamed.DurationUnitFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrlBuilder;

public class One2OneLectureReportScorePanel extends FbLinearLayout {

    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.nick_name)
    public TextView nickNameView;
    @BindView(R.id.lecture_name)
    public TextView lectureNameView;
    @BindView(R.id.study_score_container)
    public ViewGroup studyScoreContainer;
    @BindView(R.id.forecast_change)
    public One2OneLectureReportChangeView forecastChangeView;
    @BindView(R.id.forecast_circle_score)
    public One2OneLectureReportScoreView forecastCircleScoreView;
    @BindView(R.id.correct_ratio_change)
    public One2OneLectureReportChangeView correctRatioChangeView;
    @BindView(R.id.correct_ratio_circle_score)
    public One2OneLectureReportScoreView correctRatioCircleScoreView;
    @BindView(R.id.progress)
    public TextView progressView;
    @BindView(R.id.live_episode)
    public TextView liveEpisodeView;
    @BindView(R.id.live_episode_unit)
    public TextView liveEpisodeUnitView;
    @BindView(R.id.learning)
    public TextView learningView;
    @BindView(R.id.learning_unit)
    public TextView learningUnitView;

    public One2OneLectureReportScorePanel(Context context) {
        super(context);
    }

    public One2OneLectureReportScorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public One2OneLectureReportScorePanel(Context context, AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet
            attrs) {
        super.initLayout(context, inflater, attrs);
        // The layout is attached to this view, so its ids exist before ButterKnife.bind looks them
        // up on the next line.
        inflater.inflate(R.layout.o2o_lecture_report_score_panel, this);
        ButterKnife.bind(this);
    }

    public void bindReport(O2OLectureReport report) {
        // report and report.getUser() are dereferenced without a check, so both must be non-null.
        // The same default avatar is shown while loading and if loading fails.
        Glide.with(getContext())
                .load(ImageUrlBuilder.buildImageUrl(report.getUser().getAvatarUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_avatar_default)
                        .error(R.drawable.user_avatar_default))
                .into(avatarView);
        nickNameView.setText(report.getUser().getNickName());
        lectureNameView.setText(report.getLectureName());
        O2OLectureReport.ScoreWithDiff scoreWithDiff = report.getScoreWithDiff();
        // The container's visibility is set on both branches. Binding the panel a second time
        // therefore also hides or reveals the whole score section.
        if (scoreWithDiff != null) {
            studyScoreContainer.setVisibility(VISIBLE);

            forecastChangeView.updateChange(scoreWithDiff.getForecastScoreChange(), "分");
            // The forecast score is treated as out of 100. For example, 72.5 gives the text "72.5"
            // and a ring fraction of 0.725. The score view clamps fractions above 1.
            forecastCircleScoreView.setData(new DecimalFormat("#.#").format(scoreWithDiff.getForecastScore()),
                    "分",
                    scoreWithDiff.getForecastScore() / 100f);

            // The correct ratio is a fraction. The change and the text are scaled by 100, but the
            // ring gets the raw fraction. For example, 0.836 gives the text "83.6" and the
            // progress 0.836.
            correctRatioChangeView.updateChange(scoreWithDiff.getCorrectRatioChange() * 100, "%");
            correctRatioCircleScoreView.setData(new DecimalFormat("#.#").format(scoreWithDiff.getCorrectRatio() * 100),
                    "%",
                    scoreWithDiff.getCorrectRatio());
        } else {
            studyScoreContainer.setVisibility(GONE);
        }

        // The finish ratio is shown as a bare percentage number: 0.5 is shown as "50" and 0.1234
        // as "12.3".
        progressView.setText(new DecimalFormat("#.#").format(report.getFinishRatio() * 100));
        // The value and the unit come from the same seconds count through two separate formatter
        // calls. They must be given the same input so the value matches its label.
        liveEpisodeView.setText(DurationUnitFormatter.formatDurationValue(report.getFinishLiveEpisodeSecond()));
        liveEpisodeUnitView.setText(DurationUnitFormatter.getDurationUnit(report.getFinishLiveEpisodeSecond()));
        learningView.setText(DurationUnitFormatter.formatDurationValue(report.getFinishLearningSecond()));
        learningUnitView.setText(DurationUnitFormatter.getDurationUnit(report.getFinishLearningSecond()));
    }
}
