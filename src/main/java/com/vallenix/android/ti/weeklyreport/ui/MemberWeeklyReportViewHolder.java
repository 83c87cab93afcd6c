/*
 * Binds the member summary row. It shows a circle score chart plus four figures: province rank,
 * answer count, correct rate and average answer speed. Each figure also gets a change against the
 * previous item. Current values are written first, and with no previous item the change texts are
 * reset to zero strings before returning. Otherwise each change picks an arrow through
 * setArrowIcon and a color through setChangeColor. In both, "positive" means improvement: a lower
 * rank number, more answers, a higher rate or a lower speed value.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;
import com.vallenix.android.ti.weeklyreport.ui.chart.CircleScoreChartView;

import java.text.DecimalFormat;

import unnamed.WeeklyReportBinder;

public class MemberWeeklyReportViewHolder extends RecyclerView.ViewHolder implements WeeklyReportBinder {

    @BindView(R.id.circle_score_chart_view)
    public CircleScoreChartView circleScoreChartView;

    @BindView(R.id.province_rank_change_view)
    public TextView provinceRankChangeView;
    @BindView(R.id.province_rank_icon_view)
    public ImageView provinceRankIconView;
    @BindView(R.id.province_rank_text_view)
    public TextView provinceRankTextView;

    @BindView(R.id.answer_count_change_view)
    public TextView answerCountChangeView;
    @BindView(R.id.answer_count_change_icon_view)
    public ImageView answerCountChangeIconView;
    @BindView(R.id.answer_count_text_view)
    public TextView answerCountTextView;

    @BindView(R.id.correct_rate_change_view)
    public TextView correctRateChangeView;
    @BindView(R.id.correct_rate_change_icon_view)
    public ImageView correctRateChangeIconView;
    @BindView(R.id.correct_rate_text_view)
    public TextView correctRateTextView;

    @BindView(R.id.answer_speed_change_view)
    public TextView answerSpeedChangeView;
    @BindView(R.id.answer_speed_change_icon_view)
    public ImageView answerSpeedChangeIconView;
    @BindView(R.id.answer_speed_text_view)
    public TextView answerSpeedTextView;

    @BindView(R.id.arrow_view)
    public View arrowView;

    public MemberWeeklyReportViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_report_member_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(
            WeeklyReportItem current,
            WeeklyReportItem last,
            String comment,
            View.OnClickListener arrowClickListener,
            boolean isLast) {
        // The arrow is set first so that it is correct on the early return below.
        bindArrow(arrowClickListener, isLast);

        double scoreChange = 0;
        if (last != null) {
            scoreChange = current.getScore() - last.getScore();
        }
        // The score is drawn against a fixed maximum of 100. For example, 78 now and 70 before
        // passes a change of 8, and the change is 0 when there is no previous item.
        circleScoreChartView.setData(current.getScore(), 100.0, scoreChange);

        provinceRankTextView.setText(String.valueOf(current.getRankIndex()));

        answerCountTextView.setText(String.valueOf(current.getAnswerCount()));

        // Zero answers gives 0 rather than dividing. For example, 45 correct of 60 gives 75.0.
        double correctRate = current.getAnswerCount() != 0 ?
                (current.getCorrectCount() * 100.0 / current.getAnswerCount()) : 0;
        // 如果出现做对题比做全部题还多的情况
        if (correctRate > 100) {
            correctRate = 100;
        }
        correctRateTextView.setText(formatRate(correctRate));

        // 答题速度
        double avgSpeed = current.getAvgSpeed();
        answerSpeedTextView.setText(formatRate(avgSpeed));

        // Only the texts are reset here. The icons and colors keep their previous state.
        if (last == null) {
            provinceRankChangeView.setText("0");
            answerCountChangeView.setText("+0");
            correctRateChangeView.setText("+0%");
            answerSpeedChangeView.setText("0");
            return;
        }

        // 考试id一样才比较排名
        if (current.getQuizId() != last.getQuizId()) {
            provinceRankChangeView.setText("0");
        } else {
            // A smaller rank number is better. For example, 12 now against 15 before gives -3,
            // shown as 3 with the up arrow, so the direction lives only in the icon and color.
            int diff = current.getRankIndex() - last.getRankIndex();
            setArrowIcon(provinceRankIconView, diff <= 0);
            setChangeColor(provinceRankChangeView, diff <= 0);
            provinceRankChangeView.setText(String.valueOf(Math.abs(diff)));
        }

        // For example, 30 answers against 42 gives -12, shown as -12 with the down arrow. Equal
        // counts show +0 with the up arrow.
        int countChange = current.getAnswerCount() - last.getAnswerCount();
        setArrowIcon(answerCountChangeIconView, countChange >= 0);
        setChangeColor(answerCountChangeView, countChange >= 0);

        if (countChange >= 0) {
            answerCountChangeView.setText("+" + String.valueOf(countChange));
        } else {
            answerCountChangeView.setText(String.valueOf(countChange));
        }

        // The previous rate follows the same zero-answer and clamping rules, so the difference
        // stays within -100 to 100.
        double lastCorrectRate = last.getAnswerCount() != 0 ?
                (last.getCorrectCount() * 100.0 / last.getAnswerCount()) : 0;
        if (lastCorrectRate > 100) {
            lastCorrectRate = 100;
        }
        double correctRateChange = correctRate - lastCorrectRate;
        setArrowIcon(correctRateChangeIconView, correctRateChange >= 0);
        setChangeColor(correctRateChangeView, correctRateChange >= 0);
        if (correctRateChange >= 0) {
            correctRateChangeView.setText("+" + formatRate(correctRateChange) + "%");
        } else {
            correctRateChangeView.setText(formatRate(correctRateChange) + "%");
        }

        // 答题速度是负面数据
        double answerSpeedChange = avgSpeed - last.getAvgSpeed();
        setArrowIcon(answerSpeedChangeIconView, answerSpeedChange <= 0);
        setChangeColor(answerSpeedChangeView, answerSpeedChange <= 0);
        // For example, 5.2 now against 6.0 before gives about -0.8, which counts as an improvement
        // and is shown as 0.8 with the up arrow.
        answerSpeedChangeView.setText(formatRate(Math.abs(answerSpeedChange)));
    }

    /**
     * The pattern keeps at most one fraction digit, so 87.25 prints with one decimal and 90.0
     * prints as 90.
     */
    public final String formatRate(double rate) {
        DecimalFormat format = new DecimalFormat("#.#");
        return format.format(rate);
    }

    public final void bindArrow(View.OnClickListener arrowClickListener, boolean isLast) {
        arrowView.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        arrowView.setOnClickListener(arrowClickListener);
    }

    /**
     * The drawable is loaded from itemView's resources on each call. Positive selects the up
     * arrow, otherwise the down arrow.
     */
    public final void setArrowIcon(ImageView view, boolean positive) {
        if (positive) {
            view.setImageDrawable(itemView.getResources().getDrawable(R.drawable.week_report_arrow_up));
        } else {
            view.setImageDrawable(itemView.getResources().getDrawable(R.drawable.week_report_arrow_down));
        }
    }

    /**
     * The hex strings are parsed into ARGB ints on each call. One color marks improvement and the
     * other marks decline, paired with the arrow above.
     */
    public final void setChangeColor(TextView view, boolean positive) {
        if (positive) {
            view.setTextColor(Color.parseColor("#FF6619"));
        } else {
            view.setTextColor(Color.parseColor("#3C7CFC"));
        }
    }
}
