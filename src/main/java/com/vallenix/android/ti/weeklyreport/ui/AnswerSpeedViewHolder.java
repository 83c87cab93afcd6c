/*
 * Renders the answer-speed card of a weekly report: the user's average speed, its percentage
 * change from last week, the group average, and a horizontal bar chart comparing each keypoint's
 * speed with the group's. User speeds are capped at 999 before they are shown or compared. All
 * numbers go through formatSpeed, which keeps at most one decimal. bindArrow sets the arrow's
 * visibility and click listener, as in the count card.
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
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportMeta;
import com.vallenix.android.ti.weeklyreport.ui.chart.HorizontalBarChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringUtils2;
import unnamed.WeeklyReportBinder;

public class AnswerSpeedViewHolder extends RecyclerView.ViewHolder implements WeeklyReportBinder {

    @BindView(R.id.title_speed_text_view)
    public TextView titleSpeedTextView;
    @BindView(R.id.horizontal_bar_chart_view)
    public HorizontalBarChartView horizontalBarChartView;
    @BindView(R.id.speed_change_text_view)
    public TextView speedChangeTextView;
    @BindView(R.id.speed_avg_text_view)
    public TextView speedAvgTextView;
    @BindView(R.id.comment_view)
    public TextView commentView;
    @BindView(R.id.arrow_view)
    public View arrowView;

    public AnswerSpeedViewHolder(@NonNull ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.weekly_report_answer_speed_view, container, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(WeeklyReportItem weeklyReportItem,
                  WeeklyReportItem lastWeeklyReportItem,
                  String commentContent,
                  View.OnClickListener clickListener,
                  boolean hasArrow) {
        bindArrow(clickListener, hasArrow);
        commentView.setVisibility(!StringUtils2.isEmpty(commentContent) ? View.VISIBLE : View.VISIBLE);
        commentView.setText(commentContent);
        // Values above 999 are clamped, so 1500 shows as "999" and is compared as 999.
        double speed = weeklyReportItem.getAvgSpeed();
        if (speed > 999.0) {
            speed = 999.0;
        }
        titleSpeedTextView.setText(formatSpeed(speed));

        // With no previous week, the change reads +0%.
        if (lastWeeklyReportItem == null) {
            speedChangeTextView.setText("+0%");
        } else {
            double lastSpeed = lastWeeklyReportItem.getAvgSpeed();
            if (lastSpeed > 999.0) {
                lastSpeed = 999.0;
            }
            double difference = 0.0;
            // A last speed of 0 or less leaves the change at 0 and avoids dividing by zero.
            if (lastSpeed > 0) {
                // Percentage of last week's speed: 40 now against 50 last gives (40 - 50) * 100 /
                // 50 = -20.
                difference = ((speed - lastSpeed) * 100) / lastSpeed;
            }
            // The shown sign is the opposite of difference: -20 is shown as "+20%", +20 (60
            // against 50) as "-20%", and 0 as "+0%".
            if (difference <= 0) {
                speedChangeTextView.setText("+" + formatSpeed(Math.abs(difference)) + "%");
            } else {
                speedChangeTextView.setText("-" + formatSpeed(difference) + "%");
            }
        }
        WeeklyReportMeta meta = weeklyReportItem.getMeta();
        // The group average is formatted as received, without the 999 cap.
        speedAvgTextView.setText(formatSpeed(meta.getAvgSpeed()));

        // 条形图
        List<String> categories = new ArrayList<>();
        List<Double> speeds = new ArrayList<>();
        List<Double> allSpeeds = new ArrayList<>();
        WeeklyReportKeypointMeta weeklyReportKeypointMeta;
        // Keypoints with an id of 0 or less are left out of the chart; the three lists grow
        // together, so index i refers to the same keypoint in each.
        for (int i = 0; i < weeklyReportItem.getKeypoints().length; i++) {
            WeeklyReportKeypoint keypoint = weeklyReportItem.getKeypoints()[i];
            weeklyReportKeypointMeta = keypoint.getMeta();
            if (keypoint.getId() > 0) {
                // 知识点标签显示
                String name = keypoint.getName();
                if (name.length() > 4) {
                    // 最多只显示四个字
                    name = name.substring(0,4);
                }
                categories.add(name);
                speeds.add(keypoint.getSpeed());
                if (weeklyReportKeypointMeta != null) {
                    allSpeeds.add(weeklyReportKeypointMeta.getSpeed());
                } else {
                    // A keypoint without meta still gets a group value of 0.0, so the lists stay
                    // aligned.
                    allSpeeds.add(0.0);
                }
            }
        }
        // All three lists are reversed together, so the last kept keypoint comes first in the
        // arrays given to the chart and the pairing holds.
        Collections.reverse(categories);
        Collections.reverse(speeds);
        Collections.reverse(allSpeeds);
        // Copies the lists, index by index, into the arrays that setData takes.
        String[] finalCategories = new String[categories.size()];
        double[] finalSpeeds = new double[speeds.size()];
        double[] finalAllSpeeds = new double[allSpeeds.size()];
        for (int i = 0; i < categories.size(); i++) {
            if (finalCategories.length > i) {
                finalCategories[i] = categories.get(i);
            }
            if (finalSpeeds.length > i) {
                finalSpeeds[i] = speeds.get(i);
            }
            if (finalAllSpeeds.length > i) {
                finalAllSpeeds[i] = allSpeeds.get(i);
            }
        }
        horizontalBarChartView.setData(finalCategories, finalSpeeds, finalAllSpeeds);
    }

    /**
     * E.g. 12.34 gives "12.3" and 5.0 gives "5"; a new DecimalFormat is created on each call.
     */
    public final String formatSpeed(double speed) {
        return new DecimalFormat("#.#").format(speed);
    }

    /**
     * When needHide is true the arrow is INVISIBLE and keeps its space; bind passes its hasArrow
     * argument here.
     */
    public final void bindArrow(View.OnClickListener clickListener, boolean needHide) {
        arrowView.setVisibility(needHide ? View.INVISIBLE : View.VISIBLE);
        arrowView.setOnClickListener(clickListener);
    }
}
