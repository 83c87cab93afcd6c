/*
 * Turns statistics entries into display data for a line chart and binds that data to a view
 * holder. Each build method fills a caller-supplied OverallChartData in place. It sets a bold
 * summary span and a colour style, then adds one item per entry with an alternating date label and
 * a tooltip. It rounds the value range to the chart's unit, rescales every value into 20..100
 * through normalizeValue, and writes three y-axis labels. bindChart must run after a build method,
 * because it reads the labels and items those methods set. bindAbilityChart instead hides the line
 * chart and shows a RecyclerView-based ability chart.
 */
package com.vallenix.android.module.jingpinban.overall.categorychat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.overall.categorychat.chart.OverallChart;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AbilityChartAdapter;
import unnamed.CollectionUtils2;
import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.StatTimeUtils;
import unnamed.ViewHelper2;

public class OverallChartUtils {

    /**
     * Mutable holder that a build method fills and bindChart reads; only the constructor sets
     * title.
     */
    public static class OverallChartData {
        private final String title;
        private CharSequence summary;
        private CharSequence dateRange;
        private List<OverallChart.ChartItem> items;
        private List<String> yAxisLabels;
        @StyleRes
        private int style;
        /**
         * The drawn area spans -10..110, which leaves 10 units of margin around the 20..100 band
         * that normalizeValue produces.
         */
        private int maxValue = 110;
        private int minValue = -10;
        private int selectedIndex;
        /**
         * Grid lines sit where normalizeValue puts rMin (20), the midpoint (60) and rMax (100), so
         * they line up with the three y-axis labels.
         */
        private List<Integer> gridValues = new ArrayList<Integer>() {
            {
                add(20);
                add(60);
                add(100);
            }
        };

        public OverallChartData(String title) {
            this.title = title;
        }

        public void setDateRange(CharSequence dateRange) {
            this.dateRange = dateRange;
        }

        public void setYAxisLabels(List<String> yAxisLabels) {
            this.yAxisLabels = yAxisLabels;
        }

        public void setSummary(CharSequence summary) {
            this.summary = summary;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setItems(List<OverallChart.ChartItem> items) {
            this.items = items;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }

    public static String formatDate(long millis) {
        // Only month and day are kept, so a time on 7 March gives "03/07".
        return DateFormatUtils.format(new Date(millis), new SimpleDateFormat("MM/dd", Locale.CHINESE));
    }

    /**
     * @param rangeMin 范围最小值
     * @param rangeMax 范围最大值
     * @param value    待计算的值, 在 [rangeMin, rangeMax] 之间
     * @return [20, 100] 之间的数值, 范围为空时返回 60
     */
    public static float normalizeValue(float rangeMin, float rangeMax, float value) {
        // Guards the division below; a flat range places the point on the middle grid line.
        if (rangeMax == rangeMin) {
            return 60F;
        }
        // Linear map that sends rangeMax to 100 and rangeMin to 20; for a range of 60..90, a value
        // of 63 gives (63-90)*80/30+100 = 28.
        return (value - rangeMax) * 80 / (rangeMax - rangeMin) + 100;
    }

    // 预测分图表
    @NonNull
    public static OverallChartData buildForecastChart(OverallChartData d, Overall.ForecastScoreStat data) {
        // With null data the date range is left unchanged and the chart is built from a zero high
        // score and an empty list, which produces the placeholder point.
        if (data != null) {
            d.setDateRange(StatTimeUtils.formatDateRange(data.getStartDayTime(), data.getEndDayTime()));
        }

        buildScoreChart(d,
                data == null ? 0 : data.getHighestForecastScore(),
                data == null ? new ArrayList<>() : data.getDailyStats());
        return d;
    }

    // Jam 分数图表
    @NonNull
    public static OverallChartData buildJamChart(OverallChartData d, Overall.UserJamScoreStat data) {
        // Jam entries are passed on as DailyScoreStats, so they go through the same scoring path
        // as the forecast chart.
        if (data != null) {
            d.setDateRange(StatTimeUtils.formatDateRange(data.getStartDayTime(), data.getEndDayTime()));
        }

        buildScoreChart(d,
                data == null ? 0 : data.getHighestJamScore(),
                data == null ? new ArrayList<>() : data.getEachJamStats());
        return d;
    }

    /**
     * Writes summary, style, items, y labels and selected index into d; it returns nothing.
     */
    public static void buildScoreChart(OverallChartData d, float highestScore, List<Overall.DailyScoreStats> stats) {
        d.setSummary(new SpanUtils()
                .append("历史最高分")
                .appendSpace(DensityUtils.dp2px(5.0F))
                .append(new DecimalFormat("#.##").format(highestScore))
                .setForegroundColor(0xFF636E92)
                .setFontProportion(1.3333334F)
                .setBold()
                .create()
        );
        d.setStyle(R.style.OverallChart_Red);
        List<OverallChart.ChartItem> items = new LinkedList<>();
        // Because max starts at 0, the rounded top of the range is never below 0.
        float min = Float.MAX_VALUE, max = 0;
        if (stats != null) {
            // Taking the starting parity from the size means the last item always gets a date:
            // with 5 entries indices 0, 2 and 4 are labelled, with 4 entries indices 1 and 3.
            boolean oddOrEven =  stats.size() % 2 == 1; // 设置标签是留下奇数还是偶数(X轴显示太密集)
            for (int i = 0; i < stats.size(); i++) {
                Overall.DailyScoreStats stat = stats.get(i);
                min = Math.min(min, stat.getScore());
                max = Math.max(max, stat.getScore());

                OverallChart.ChartItem item = new OverallChart.ChartItem();
                item.label = oddOrEven ? formatDate(stat.getDayTime()) : "";
                oddOrEven = !oddOrEven;
                item.value = stat.getScore();
                item.tooltip = (new DecimalFormat("#.##").format(stat.getScore()));
                items.add(item);
            }
        }
        // Scores of 63 and 87 give a range of 60..90.
        int rMax = (int) (Math.ceil(max / 10) * 10); // 数值单元 10 向上取整
        int rMin = (int) (Math.floor(min / 10) * 10); // 数值单元 10 向下取整
        // A flat range is widened by 10 on each side and clamped to 0..100, so all 70 gives 60..80
        // and all 100 gives 90..100.
        if (rMax == rMin) {
            rMax += 10; rMin -= 10;
            rMax = Math.min(100, rMax);
            rMin = Math.max(0, rMin);
        }

        for (OverallChart.ChartItem item : items) {
            item.value = normalizeValue(rMin, rMax, item.value);
        }
        d.setItems(items);
        // A single point cannot draw a line, so an unlabelled point at the bottom (20) is inserted
        // in front; it goes into the same list already given to d, and selectedIndex then lands on
        // the real point at index 1.
        if (items.size() == 1) {
            OverallChart.ChartItem item = new OverallChart.ChartItem();
            item.value = normalizeValue(rMin, rMax, rMin);
            items.add(0, item);
        } else if (CollectionUtils2.isEmpty(items)) {
            rMin = 0; rMax = 100;
            OverallChart.ChartItem item = new OverallChart.ChartItem();
            item.label = formatDate(System.currentTimeMillis());
            item.value = normalizeValue(0, 100, 0);
            items.add(item);
            d.setItems(items);
        }

        // The order is top, middle, bottom, as bindChart expects; the midpoint uses integer
        // division, so 60..90 gives "75".
        d.setYAxisLabels(Arrays.asList(String.valueOf(rMax), String.valueOf((rMax + rMin) / 2), String.valueOf(rMin)));
        d.setSelectedIndex(items.size() - 1);
    }

    // 听课时长图表
    @NonNull
    public static OverallChartData buildMasterLiveChart(OverallChartData d, Overall.MasterLiveStat data) {
        if (data != null) {
            d.setDateRange(StatTimeUtils.formatDateRange(data.getStartDayTime(), data.getEndDayTime()));
        }

        long avg = data == null ? 0 : data.getAverageStudyTime();
        // summary
        d.setSummary(new SpanUtils()
                        .append("日均听课")
                        .appendSpace(DensityUtils.dp2px(5.0F))
                        .append(StatTimeUtils.formatDuration(avg))
                        .setForegroundColor(0xFF636E92)
                        .setFontProportion(1.3333334F)
                        .setBold()
                        .create()
        );
        d.setStyle(R.style.OverallChart_Orange);

        // Study times are compared against TimeUnit millisecond values, so they are treated as
        // milliseconds.
        long min = Long.MAX_VALUE, max = 0;
        List<OverallChart.ChartItem> items = new LinkedList<>();
        if (data != null) {
            boolean oddOrEven =  data.getDailyStats().size() % 2 == 1; // 设置标签是留下奇数还是偶数(X轴显示太密集)
            for (int i = 0; i < data.getDailyStats().size(); i++) {
                Overall.DailyTimeStats stat = data.getDailyStats().get(i);
                min = Math.min(min, stat.getStudyTime());
                max = Math.max(max, stat.getStudyTime());

                OverallChart.ChartItem item = new OverallChart.ChartItem();
                item.label = oddOrEven ? formatDate(stat.getDayTime()) : "";
                oddOrEven = !oddOrEven;
                item.value = stat.getStudyTime();
                item.tooltip = (StatTimeUtils.formatDuration(stat.getStudyTime()));
                items.add(item);
            }
        }
        // The threshold is 72 minutes, so 10 min and 90 min use hours while 10 min and 40 min use
        // minutes; with no entries max - min is negative, so minutes are chosen.
        final boolean moreThanOneHour = (max - min) > (TimeUnit.HOURS.toMillis(1) * 1.2F); // 跨度超过 1.2 小时用小时单位, 否则用分钟单位
        long rMax;
        long rMin;
        if (moreThanOneHour) {
            // Rounds up to a whole hour only when the minute part is non-zero, so 2 h 30 min gives
            // 3 h; rMin is floored, so 40 min gives 0 h.
            rMax = ((max / TimeUnit.MINUTES.toMillis(1)) % 60 != 0 ? 1 : 0) + max / TimeUnit.HOURS.toMillis(1);
            rMax *= TimeUnit.HOURS.toMillis(1); // 小时单位
            rMin = min / TimeUnit.HOURS.toMillis(1);
            rMin *= TimeUnit.HOURS.toMillis(1); // 小时单位
        } else {
            // Same rounding at minute precision: 40 min 20 s gives 41 min, and 10 min 20 s floors
            // to 10 min.
            rMax = ((max / TimeUnit.SECONDS.toMillis(1)) % 60 != 0 ? 1 : 0) + max / TimeUnit.MINUTES.toMillis(1);
            rMax *= TimeUnit.MINUTES.toMillis(1);
            rMin = min / TimeUnit.MINUTES.toMillis(1);
            rMin *= TimeUnit.MINUTES.toMillis(1);
        }
        // A flat range is widened by 10 minutes on each side with a floor of 0, so all 30 min
        // gives 20..40 min and all 5 min gives 0..15 min.
        if (rMax == rMin) {
            rMin = Math.max(0, rMin - TimeUnit.MINUTES.toMillis(10));
            rMax += TimeUnit.MINUTES.toMillis(10);
        }

        for (OverallChart.ChartItem item : items) {
            item.value = normalizeValue(rMin, rMax, item.value);
        }
        d.setItems(items);
        // Same padding as the score chart: a bottom point is placed in front of the only real
        // item.
        if (items.size() == 1) {
            OverallChart.ChartItem item = new OverallChart.ChartItem();
            item.value = normalizeValue(rMin, rMax, rMin);
            items.add(0, item);
        } else if (CollectionUtils2.isEmpty(items)) {
            // For the empty case the range is 0..2 h; because minute units were chosen above, the
            // labels read 120m, 60m and 0m.
            rMin = 0; rMax = TimeUnit.HOURS.toMillis(2);
            OverallChart.ChartItem item = new OverallChart.ChartItem();
            item.label = formatDate(System.currentTimeMillis());
            item.value = normalizeValue(rMin, rMax, 0);
            item.tooltip = "0h";
            items.add(item);
            d.setItems(items);
        }

        List<String> labels = new LinkedList<>();
        // Uses the unit chosen before any empty-case override; the midpoint keeps one decimal, so
        // 0..3 h gives "1.5h" and 1..3 h gives "2h".
        if (moreThanOneHour) {
            labels.add(String.format(Locale.CHINESE, "%dh", rMax / TimeUnit.HOURS.toMillis(1)));
            labels.add(new DecimalFormat("#.#").format((rMax + rMin) * 1F / 2 / TimeUnit.HOURS.toMillis(1)) + "h");
            labels.add(String.format(Locale.CHINESE, "%dh", rMin / TimeUnit.HOURS.toMillis(1)));
        } else {
            labels.add(String.format(Locale.CHINESE, "%dm", rMax / TimeUnit.MINUTES.toMillis(1)));
            labels.add(new DecimalFormat("#.#").format((rMax + rMin) * 1F / 2 / TimeUnit.MINUTES.toMillis(1)) + "m");
            labels.add(String.format(Locale.CHINESE, "%dm", rMin / TimeUnit.MINUTES.toMillis(1)));
        }
        d.setYAxisLabels(labels);
        d.setSelectedIndex(items.size() - 1);
        return d;
    }

    // 做题量图表
    @NonNull
    public static OverallChartData buildAnswerChart(OverallChartData d, Overall.AnswerQuestionStat data) {
        if (data != null) {
            d.setDateRange(StatTimeUtils.formatDateRange(data.getStartDayTime(), data.getEndDayTime()));
        }

        int avg = data == null ? 0 : data.getAverageAnswerCount();
        // summary
        d.setSummary(new SpanUtils()
                .append("日均做题量")
                .appendSpace(DensityUtils.dp2px(5.0F))
                .append(String.valueOf(avg))
                .setForegroundColor(0xFF636E92)
                .setFontProportion(1.3333334F)
                .setBold()
                .create()
        );
        d.setStyle(R.style.OverallChart_Blue);
        int min = Integer.MAX_VALUE, max = 0;
        List<OverallChart.ChartItem> items = new LinkedList<>();
        if (data != null) {
            boolean oddOrEven =  data.getUserAnswerQuestionDailyStats().size() % 2 == 1; // 设置标签是留下奇数还是偶数(X轴显示太密集)
            for (int i = 0; i < data.getUserAnswerQuestionDailyStats().size(); i++) {
                Overall.AnswerQuestionStat.UserAnswerQuestionDailyStats stat = data.getUserAnswerQuestionDailyStats().get(i);
                min = Math.min(min, stat.getAnswerCount());
                max = Math.max(max, stat.getAnswerCount());

                OverallChart.ChartItem item = new OverallChart.ChartItem();
                item.label = oddOrEven ? formatDate(stat.getDayTime()) : "";
                oddOrEven = !oddOrEven;
                item.value = stat.getAnswerCount();
                item.tooltip = String.valueOf(stat.getAnswerCount());
                items.add(item);
            }
        }

        // Counts of 12 and 130 give 0..150, and an exact 100 stays 100.
        int rMax = (max / 50 + (max % 50 != 0 ? 1 : 0)) * 50; // 数值单元 50, 向上取整
        int rMin = min / 50 * 50; // 数值单元 50, 向下取整
        // A flat range is widened by 50 on each side with a floor of 0 but no upper clamp, so all
        // 0 gives 0..50 and all 100 gives 50..150.
        if (rMax == rMin) {
            rMax += 50; rMin -= 50;
            rMin = Math.max(rMin, 0);
        }

        for (OverallChart.ChartItem item : items) {
            item.value = normalizeValue(rMin, rMax, item.value);
        }
        d.setItems(items);
        // Pads a single point with a bottom point in front, as the other charts do.
        if (items.size() == 1) {
            OverallChart.ChartItem item = new OverallChart.ChartItem();
            item.value = normalizeValue(rMin, rMax, rMin);
            items.add(0, item);
        } else if (CollectionUtils2.isEmpty(items)) {
            // The empty case shows one zero point for today on a 0..100 range.
            rMin = 0; rMax = 100;
            OverallChart.ChartItem item = new OverallChart.ChartItem();
            item.label = formatDate(System.currentTimeMillis());
            item.value = normalizeValue(rMin, rMax, 0);
            item.tooltip = "0";
            items.add(item);
            d.setItems(items);
        }

        List<String> labels = new LinkedList<>();
        labels.add(String.valueOf(rMax));
        // Integer midpoint, so 0..150 gives "75".
        labels.add(String.valueOf((rMax + rMin) / 2));
        labels.add(String.valueOf(rMin));
        d.setYAxisLabels(labels);
        d.setSelectedIndex(items.size() - 1);
        return d;
    }

    /**
     * Needs data filled by a build method: items must be set and yAxisLabels must hold at least
     * three entries, or these calls throw.
     */
    public static void bindChart(ViewHelper2 vh, OverallChartData data) {
        vh.setVisibility(R.id.chart_container, View.VISIBLE);
        vh.setVisibility(R.id.ability_chart, View.GONE);
        vh.setText(R.id.date_range, data.dateRange);
        vh.setText(R.id.category_summary, data.summary);
        // From top to bottom the labels are rMax, the midpoint and rMin.
        vh.setText(R.id.yaxis_1, data.yAxisLabels.get(0));
        vh.setText(R.id.yaxis_2, data.yAxisLabels.get(1));
        vh.setText(R.id.yaxis_3, data.yAxisLabels.get(2));
        OverallChart chart = (OverallChart) vh.getView(R.id.chart);
        // The style is applied before setData, so the new items are drawn with it.
        chart.applyStyle(data.style);

        // The curve draws in over 80 ms per item, at most 600 ms.
        int minWidth = Math.min(600, data.items.size() * 80);
        // With the 80 ms rule, 5 items give 400 and 8 or more give the cap of 600.
        chart.setData(data.items, data.gridValues, data.minValue, data.maxValue, data.selectedIndex, minWidth);
    }

    public static void bindAbilityChart(ViewHelper2 vh, Overall.UserInterviewAbilityStat data) {
        // Visibility is switched before the null check, so null data still hides the line chart
        // while the list keeps any earlier adapter.
        vh.setVisibility(R.id.chart_container, View.GONE);
        vh.setVisibility(R.id.ability_chart, View.VISIBLE);
        if (data == null) {
            return;
        }
        RecyclerView rv = (RecyclerView) vh.getView(R.id.ability_chart);
        AbilityChartAdapter.initRecyclerView(rv);
        rv.setAdapter(new AbilityChartAdapter(data));
    }
}
