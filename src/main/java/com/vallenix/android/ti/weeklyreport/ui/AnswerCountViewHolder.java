/*
 * Renders the answer-count card of a weekly report: the user's total, a pie chart with a legend of
 * answers per keypoint, the change from last week and the average per user. bind fills pieItems
 * from the keypoints, using the fixed palette from initColors, and hands the list to the chart.
 * populateLegend then reads the same field to build rows of at most three entries. bindArrow sets
 * the arrow's visibility and click listener, and the comment text is set as given.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportKeypoint;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportMeta;
import com.vallenix.android.ti.weeklyreport.ui.chart.PieChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils2;
import unnamed.PieData;
import unnamed.StringUtils2;
import unnamed.WeeklyReportBinder;

public class AnswerCountViewHolder extends RecyclerView.ViewHolder implements WeeklyReportBinder {

    @BindView(R.id.title_count_text_view)
    public TextView titleCountTextView;

    @BindView(R.id.pie_chart_view)
    public PieChartView pieChartView;

    @BindView(R.id.pie_chart_annotation_container)
    public ViewGroup pieChartAnnotationContainer;
    @BindView(R.id.count_change_text_view)
    public TextView countChangeTextView;
    @BindView(R.id.count_avg_text_view)
    public TextView countAvgTextView;
    @BindView(R.id.comment_view)
    public TextView commentView;
    @BindView(R.id.arrow_view)
    public View arrowView;
    /**
     * Slice colors, picked by keypoint index; initColors rebuilds this list at the start of every
     * bind.
     */
    public List<Integer> colors;
    /**
     * Pie entries for the current bind; populateLegend reads this field, so it must be filled
     * before the legend is built.
     */
    public List<PieData> pieItems;

    public AnswerCountViewHolder(@NonNull ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.weekly_report_answer_count_view, container, false));
        // pieItems is created once per holder and rebuilt on each bind, so calling render again
        // replaces the keypoints.
        pieItems = new ArrayList<>();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(WeeklyReportItem weeklyReportItem,
                  WeeklyReportItem lastWeeklyReportItem,
                  String commentContent,
                  View.OnClickListener clickListener, boolean hasArrow) {
        // hasArrow is passed as bindArrow's needHide, so true makes the arrow invisible.
        bindArrow(clickListener, hasArrow);
        commentView.setVisibility(!StringUtils2.isEmpty(commentContent) ? View.VISIBLE : View.VISIBLE);
        commentView.setText(commentContent);

        initColors();
        titleCountTextView.setText(String.valueOf(weeklyReportItem.getAnswerCount()));
        WeeklyReportKeypoint[] keypoints = weeklyReportItem.getKeypoints();
        WeeklyReportKeypoint keypoint = null;
        pieItems = new ArrayList<>();
        // keypoints must be non-null; an empty array yields an empty pie and a single empty legend
        // row.
        for (int i = 0; i < keypoints.length; i++) {
            // Indices past the palette fall back to the default gray: with ten keypoints, indices
            // 0 to 7 take the eight palette colors and indices 8 and 9 are gray.
            int colorId = itemView.getResources().getColor(R.color.gray_bg_default);
            if (colors.size() > i) {
                colorId = colors.get(i);
            }
            int answerCount = 0;
            String name;
            keypoint = keypoints[i];
            name = keypoint.getName();
            // 名称长度只显示四个字
            if (name.length() > 4) {
                name = name.substring(0, 4);
            }
            answerCount = keypoint.getAnswerCount();
            // The slice value is the keypoint's own answer count.
            PieData pieItem = new PieData(name, answerCount, colorId);
            pieItems.add(pieItem);
        }
        pieChartView.setPieDataList(pieItems);

        // Must follow the pieItems rebuild above, since the legend is drawn from that field.
        populateLegend();

        // With no previous week, the change reads +0.
        if (lastWeeklyReportItem == null) {
            countChangeTextView.setText("+0");
        } else {
            // E.g. 30 this week and 25 last week gives +5, while 20 this week gives -5, the minus
            // coming from the number itself; equal counts give 0 with no sign.
            int difference = weeklyReportItem.getAnswerCount() - lastWeeklyReportItem.getAnswerCount();
            StringBuilder builder = new StringBuilder();
            // 差值为正数时候需要显示+
            if (difference > 0) {
                builder.append("+");
            }
            builder.append(difference);
            countChangeTextView.setText(builder.toString());
        }

        // 平均值计算
        WeeklyReportMeta meta = weeklyReportItem.getMeta();
        int userCount = meta.getUserCount();
        int allAnswerCount = meta.getAnswerCount();
        double avg = 0.0;
        // Guards the division: 45 answers from 10 users give 4.5, and with no users the average
        // stays 0.0.
        if (userCount > 0) {
            avg = (double)allAnswerCount / userCount;
        }
        // "#.#" keeps at most one decimal and drops a trailing zero, so 4.0 shows as "4".
        countAvgTextView.setText(new DecimalFormat("#.#").format(avg));
    }

    /**
     * Builds the legend as horizontal rows of up to three dot-and-text pairs, so seven entries
     * give rows of 3, 3 and 1.
     */
    public final void populateLegend() {
        LinearLayout legendRow = createLegendRow();
        // The container is cleared first, so each call replaces the rows already there.
        pieChartAnnotationContainer.removeAllViews();
        pieChartAnnotationContainer.addView(legendRow);
        int i = 0;
        for (PieData pieData : pieItems) {
            // A fourth entry starts a new row and resets the counter, so i is the entry's position
            // within its row.
            if (i == 3) {
                legendRow = createLegendRow();
                i = 0;
                pieChartAnnotationContainer.addView(legendRow);
            }
            View view = new View(itemView.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils2.dp2px(7), DensityUtils2.dp2px(7));
            // The first entry in a row gets a 25dp left margin, and later entries get 15dp.
            if (i == 0) {
                layoutParams.leftMargin = DensityUtils2.dp2px(25);
            } else {
                layoutParams.leftMargin = DensityUtils2.dp2px(15);
            }
            layoutParams.topMargin = DensityUtils2.dp2px(5);
            view.setLayoutParams(layoutParams);
            // 设置背景颜色，
            GradientDrawable smallDotDrawable = (GradientDrawable) itemView.getResources().getDrawable(R.drawable.week_report_small_point).mutate();
            smallDotDrawable.setColor(pieData.getColor());
            view.setBackground(smallDotDrawable);
            legendRow.addView(view);
            // 文字显示
            TextView legendTextView = new TextView(itemView.getContext());
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.leftMargin = DensityUtils2.dp2px(5);
            legendTextView.setLayoutParams(layoutParams1);
            legendTextView.setTextSize(12);
            legendTextView.setTextColor(Color.parseColor("#3C464F"));
            // The text is the name, a full-width colon, the value with at most one decimal, and a
            // unit suffix.
            legendTextView.setText(pieData.getName() + "：" + new DecimalFormat("#.#").format(pieData.getValue()) + "题");
            legendRow.addView(legendTextView);
            i++;
        }
    }

    /**
     * Each row fills the container width and has a 10dp gap above it.
     */
    public final LinearLayout createLegendRow() {
        LinearLayout legendRow = new LinearLayout(itemView.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils2.dp2px(10);
        legendRow.setLayoutParams(layoutParams);
        legendRow.setOrientation(LinearLayout.HORIZONTAL);
        return legendRow;
    }

    /**
     * Eight fixed colors, used by index; bind gives gray to any keypoint beyond the eighth.
     */
    public final void initColors() {
        colors = new ArrayList<>();
        colors.add(Color.parseColor("#3C7CFC"));
        colors.add(Color.parseColor("#FF6054"));
        colors.add(Color.parseColor("#FFC040"));
        colors.add(Color.parseColor("#90CE6E"));
        colors.add(Color.parseColor("#60C0EF"));
        colors.add(Color.parseColor("#FF884C"));
        colors.add(Color.parseColor("#C44CFF"));
        colors.add(Color.parseColor("#FF4CA6"));
    }

    /**
     * INVISIBLE keeps the arrow's space in the layout, unlike GONE; the listener is set whether or
     * not the arrow is hidden.
     */
    public final void bindArrow(View.OnClickListener clickListener, boolean needHide) {
          arrowView.setVisibility(needHide ? View.INVISIBLE : View.VISIBLE);
          arrowView.setOnClickListener(clickListener);
    }
}
