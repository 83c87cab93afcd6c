/*
 * Inflates the data summary section into a given container and fills its text views from the
 * first-level key point of the report home data. Each value is a span with a large number followed
 * by a smaller unit. bindData also stores the paper and sheet ids. The show-all click later passes
 * them to a browser route, so it should run after bindData, or both ids are still 0.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportHome;

import unnamed.ReportUrlsHelper;
import unnamed.RouteRequest;
import unnamed.Router;

public class ReportSubSummaryView {

    public Context context;

    @BindView(R.id.part1_title_text)
    public TextView part1TitleText;

    @BindView(R.id.user_right_rate)
    public TextView userRightRate;

    @BindView(R.id.avg_right_rate)
    public TextView avgRightRate;

    @BindView(R.id.use_time)
    public TextView useTime;

    @BindView(R.id.next_goal)
    public TextView nextGoal;

    @BindView(R.id.advice_time)
    public TextView adviceTime;

    public int paperId;

    public int sheetId;
    public ReportSubSummaryView(Context context, ViewGroup viewGroup) {
        LayoutInflater.from(context).inflate(R.layout.mkds_analysis_report_sub_summary_view, viewGroup);
        ButterKnife.bind(this, viewGroup);
        this.context = context;
    }

    public void bindData(AnalysisReportHome home, int paperId, int sheetId) {
        this.paperId = paperId;
        this.sheetId = sheetId;
        // The title resource is formatted with the first-level key point name as its single
        // argument.
        part1TitleText.setText(String.format(context.getString(R.string.mkds_data_summary),home.keypointLevel1.keypointName));
        SpanUtils spanUtils = new SpanUtils();
        // The rates are fractions scaled to whole percentages by truncation: a userAve of 0.634
        // shows "63 %", with the number at size 20 and the unit at 12.
        spanUtils.append(String.valueOf((int)(home.keypointLevel1.userAve*100.0))).setFontSize(20,true).append(" %").setFontSize(12,true);
        userRightRate.setText(spanUtils.create());
        // A fresh SpanUtils is made for each text so that spans from one field do not carry into
        // the next.
        spanUtils = new SpanUtils();
        spanUtils.append(String.valueOf((int)(home.keypointLevel1.totalAve*100.0))).setFontSize(20,true).append(" %").setFontSize(12,true);
        avgRightRate.setText(spanUtils.create());
        spanUtils = new SpanUtils();
        // With integer seconds, the time splits into minutes and leftover seconds: 135 shows as "2
        // 分" then "15 秒".
        spanUtils.append(String.valueOf((home.keypointLevel1.userTime)/60)).setFontSize(20,true).append(" 分").setFontSize(12,true).
                append(String.valueOf((home.keypointLevel1.userTime)%60)).setFontSize(20,true).append(" 秒").setFontSize(12,true);
        useTime.setText(spanUtils.create());
        spanUtils = new SpanUtils();
        // Target rate and advised time use larger sizes, 22 and 13, than the three figures above.
        spanUtils.append(String.valueOf((int)(home.keypointLevel1.targetAve*100.0))).setFontSize(22,true).append(" %").setFontSize(13,true);
        nextGoal.setText(spanUtils.create());
        spanUtils = new SpanUtils();
        // Only whole minutes are shown here: with integer seconds, 150 becomes 2 and the remaining
        // 30 seconds are dropped.
        spanUtils.append(String.valueOf((home.keypointLevel1.suggestAnswerTime)/60)).setFontSize(22,true).append(" 分").setFontSize(13,true);
        adviceTime.setText(spanUtils.create());
    }

    /**
     * The binding class wires this to the show_all_summary view through a debounced listener.
     */
    @OnClick
    public void onShowAllSummaryClicked() {
        Router router = Router.getInstance();
        Context context = this.context;
        // Opens a browser route without a title bar, at a summary URL built from the ids stored by
        // bindData.
        router.open(context, new RouteRequest.RouteRequestBuilder()
                .path("/browser")
                .param("hasTitleBar", Boolean.FALSE)
                .param("url", ReportUrlsHelper.Companion.summaryUrl(paperId, sheetId))
                .build());
    }
}
