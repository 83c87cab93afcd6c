/*
 * Binds one weekly-report row about correct rates. It sets the arrow and comment, then computes an
 * overall percentage from the current item's counts. It builds per-keypoint rates, with baseline
 * rates from each keypoint's meta, for the radar chart. Finally it shows the change against the
 * previous item and the overall rate from the current item's meta. ButterKnife fills the view
 * fields in the constructor, so bind only works after construction. Overall, previous and meta
 * percentages go through calculateRate. Every shown number goes through formatRate.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportKeypoint;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportKeypointMeta;
import com.vallenix.android.ti.weeklyreport.ui.chart.RadarChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils2;
import unnamed.WeeklyReportBinder;

public class CorrectRateViewHolder extends RecyclerView.ViewHolder implements WeeklyReportBinder {

    @BindView(R.id.radar_chart_view)
    public RadarChartView radarChartView;

    @BindView(R.id.title_rate_text_view)
    public TextView titleRateTextView;
    @BindView(R.id.rate_change_text_view)
    public TextView rankChangeTextView;
    @BindView(R.id.rate_avg_text_view)
    public TextView rateAvgTextView;

    @BindView(R.id.comment_view)
    public TextView commentView;
    @BindView(R.id.arrow_view)
    public View arrowView;

    public CorrectRateViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_report_correct_rate_view, parent, false));
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(
            WeeklyReportItem current,
            WeeklyReportItem last,
            String comment,
            View.OnClickListener arrowClickListener,
            boolean isLast) {
        // The arrow is set before anything can return early, so it is correct even for items
        // without keypoints.
        bindArrow(arrowClickListener, isLast);
        StringUtils2.isEmpty(comment);
        commentView.setVisibility(View.VISIBLE);
        commentView.setText(comment);

        // With no keypoints the method stops here, so the rate texts and chart keep whatever this
        // recycled holder showed before.
        if (current.getKeypoints() == null || current.getKeypoints().length == 0) {
            return;
        }
        int correctCount = current.getCorrectCount();
        int answerCount = current.getAnswerCount();

        // 总正确率
        double rate = calculateRate(correctCount, answerCount);
        titleRateTextView.setText(formatRate(rate));

        List<String> keypointNames = new ArrayList<>();
        List<Double> keypointRates = new ArrayList<>();
        List<Double> metaKeypointRates = new ArrayList<>();
        for (int i = 0; i < current.getKeypoints().length; i++) {
            WeeklyReportKeypoint keypoint = current.getKeypoints()[i];
            WeeklyReportKeypointMeta meta = keypoint.getMeta();
            // Keypoints with an id of zero or less are skipped in one place, before any list is
            // touched, so the three lists always grow together and index i refers to the same
            // keypoint in each.
            if (keypoint.getId() <= 0) {
                continue;
            }
            String name = keypoint.getName();
            // 只保留前4位
            if (name.length() > 4) {
                name = name.substring(0, 4);
            }
            keypointNames.add(name);
            int a = keypoint.getAnswerCount();
            int c = keypoint.getCorrectCount();
            // The per-keypoint rate is not clamped like calculateRate. For example, 3 correct of 4
            // answered gives 75.0, and 0 answered gives 0.
            double r = a > 0 ? (c * 100.0 / a) : 0;
            keypointRates.add(r);

            // 底图
            int metaA = meta != null ? meta.getAnswerCount() : 0;
            int metaC = meta != null ? meta.getCorrectCount() : 0;
            double metaR = metaA > 0 ? (metaC * 100.0 / metaA) : 0;
            metaKeypointRates.add(metaR);
        }

        String[] names = new String[keypointNames.size()];
        double[] rates = new double[keypointRates.size()];
        double[] metaRates = new double[metaKeypointRates.size()];

        // The length checks always pass, because all three arrays are sized from lists of equal
        // length.
        for (int i = 0; i < keypointNames.size(); ++i) {
            if (names.length > i) {
                names[i] = keypointNames.get(i);
            }
            if (rates.length > i) {
                rates[i] = keypointRates.get(i);
            }
            if (metaRates.length > i) {
                metaRates[i] = metaKeypointRates.get(i);
            }
        }

        radarChartView.setData(names, rates, metaRates);

        // 正确率升降
        if (last == null) {
            // With no previous item the change reads as zero.
            rankChangeTextView.setText("+0%");
        } else {
            double lastRate =
                    calculateRate(
                            last.getCorrectCount(),
                            last.getAnswerCount()
                    );
            // For example, 80.0 now against 72.5 before gives 7.5, shown as +7.5%. A drop from 80
            // to 70 gives -10, shown as -10%, with the minus supplied by formatRate.
            double change = rate - lastRate;

            if (change >= 0) {
                rankChangeTextView.setText("+" + formatRate(change) + "%");
            } else {
                rankChangeTextView.setText(formatRate(change) + "%");
            }
        }

        // The average figure comes from the current item's own meta, not from the keypoint
        // baselines.
        double metaRate =
                calculateRate(
                        current.getMeta().getCorrectCount(),
                        current.getMeta().getAnswerCount()
                );
        rateAvgTextView.setText(formatRate(metaRate) + "%");

    }

    /**
     * The pattern keeps at most one fraction digit and drops trailing zeros, so 66.666 prints as
     * 66.7 and 50.0 prints as 50.
     */
    public final String formatRate(double rate) {
        DecimalFormat format = new DecimalFormat("#.#");
        return format.format(rate);
    }


    /**
     * On the last row the arrow is INVISIBLE rather than GONE, so it keeps its space in the
     * layout. The click listener is attached in both cases.
     */
    public final void bindArrow(View.OnClickListener arrowClickListener, boolean isLast) {
        arrowView.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        arrowView.setOnClickListener(arrowClickListener);
    }

    /**
     * 正确率超过100%时只显示100%
     */
    public final double calculateRate(int correctCount, int answerCount) {
        // For example, 7 of 8 gives 87.5, while 9 of 8 gives 112.5 and is clamped to 100. Zero
        // answers gives 0 without dividing.
        double rate = answerCount > 0 ? ((double) correctCount / (double) answerCount) * 100 : 0;
        if (rate > 100) {
            rate = 100;
        }
        return rate;
    }

}
