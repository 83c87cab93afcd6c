/*
 * Shows the exercise summary of a report as five animated integers: answer count, maximum question
 * count, rank, total participants and correct rate. bindReportAnimated copies each value from the
 * report and uses MagicIntView.emptyValue when the report has no rank or no forecast score.
 * bindReport does the same with mounted false. getMagics returns all five views so a scroll
 * container can register them.
 */
package com.vallenix.android.ti.userreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.ti.R;

import unnamed.PlayerEventsListener;

/**
 * 情况汇总.
 */
public class UserReportExerciseView extends FbLinearLayout {

    @BindView(R.id.text_answer_count)
    public MagicIntView answerCountView;
    @BindView(R.id.text_max_answer_count)
    public MagicIntView maxAnswerCountView;
    @BindView(R.id.text_my_rank)
    public MagicIntView myRankView;
    @BindView(R.id.text_total_count)
    public MagicIntView totalCountView;
    @BindView(R.id.text_correct_rate)
    public MagicIntView correctRateView;
    public UserReportExerciseView(Context context) {
        super(context);
    }

    public UserReportExerciseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserReportExerciseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.ti_user_report_exercise, this, true);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, this);
    }

    public void bindReport(SimpleUserReport report) {
        bindReportAnimated(report, false);
    }

    public void bindReportAnimated(SimpleUserReport report, boolean mounted) {
        // 答题数
        answerCountView.setValue(report.getAnswerCount(), mounted);

        // 题量
        maxAnswerCountView.setValue(report.getMaxQuestionCount(), mounted);

        // 前多少名
        int myRank = com.vallenix.android.magic.MagicIntView.emptyValue;
        // Without a rank index, the view receives the empty value instead of a number.
        if (report.hasCountRankIndex()) {
            myRank = report.getCountRankIndex();
        }
        myRankView.setValue(myRank, mounted);

        // 总参与人数
        int totalCount = report.getTotalUserCount();
        totalCountView.setValue(totalCount, mounted);

        int correctRate = com.vallenix.android.magic.MagicIntView.emptyValue;
        // The correct rate is a rounded percentage: 37 correct out of 50 answered gives 0.74 * 100
        // = 74. The division is done in float, so 0 correct out of 0 answered yields NaN, which
        // Math.round turns into 0.
        if (report.hasForecastScore()) {
            correctRate = Math.round((float) report.getCorrectCount() / report.getAnswerCount() * 100.0f);
        }
        correctRateView.setValue(correctRate, mounted);
    }

    /**
     * Returns a new array on each call, listing the five value views in field order.
     */
    public PlayerEventsListener[] getMagics() {
        return new PlayerEventsListener[]{
                answerCountView,
                maxAnswerCountView,
                myRankView,
                totalCountView,
                correctRateView
        };
    }
}
