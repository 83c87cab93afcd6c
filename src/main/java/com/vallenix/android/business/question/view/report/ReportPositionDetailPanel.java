/*
 * Shows a title, a position line and a ReportDetailPanel row filled with three statistics: rank
 * over total, highest score and average score. initLayout inflates the layout and binds the three
 * views with ButterKnife, so the setters work only after it. setData formats its numbers and calls
 * setDetail. setDetail builds the rows with buildStatRows and hands them to updateViews, which
 * shows or hides the title and position and fills the row.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

import java.text.DecimalFormat;

import unnamed.CollectionUtils2;
import unnamed.StringUtils;

public class ReportPositionDetailPanel extends FbLinearLayout {
    @BindView(R.id.title_view)
    public TextView titleView;
    @BindView(R.id.position_text_view)
    public TextView positionTextView;
    @BindView(R.id.position_score_stat)
    public ReportDetailPanel reportDetailPanel;

    public ReportPositionDetailPanel(Context context) {
        super(context);
    }

    public ReportPositionDetailPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportPositionDetailPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * When isCounting is true, every value cell shares one grey placeholder span. Otherwise the
     * rank shows as "rank/total" in the correct colour, with "/total" at 0.583 of the size;
     * SpanUtils applies each setter to the text appended last, e.g. "3/120" with a smaller "/120".
     */
    public static CharSequence[][] buildStatRows(boolean isCounting, int myScoreRank, int totalNum, String maxScore, String avgScore, Resources resources) {
        SpanUtils statingSpan = new SpanUtils();
        statingSpan.append("统计中");
        statingSpan.setForegroundColor(resources.getColor(R.color.fb_gray));
        SpannableStringBuilder statingString = statingSpan.create();
        // Three rows of label and value, the shape ReportDetailPanel.setItems expects.
        CharSequence[][] list = new CharSequence[3][2];
        list[0][0] = "排名";
        if (isCounting) {
            list[0][1] = statingString;
        } else {
            SpanUtils myScoreRankSpan = new SpanUtils();
            myScoreRankSpan.append(myScoreRank + "");
            myScoreRankSpan.setForegroundColor(resources.getColor(R.color.fb_correct));
            myScoreRankSpan.append("/" + totalNum);
            myScoreRankSpan.setFontProportion(0.5833333f);
            myScoreRankSpan.setForegroundColor(resources.getColor(R.color.fb_correct));
            list[0][1] = myScoreRankSpan.create();
        }
        list[1][0] = "最高分";
        if (isCounting) {
            list[1][1] = statingString;
        } else {
            SpanUtils maxScoreSpan = new SpanUtils();
            maxScoreSpan.append(maxScore);
            maxScoreSpan.setForegroundColor(resources.getColor(R.color.fb_yellow));
            list[1][1] = maxScoreSpan.create();
        }
        list[2][0] = "平均分";
        if (isCounting) {
            list[2][1] = statingString;
        } else {
            SpanUtils avgScoreSpan = new SpanUtils();
            avgScoreSpan.append(avgScore);
            avgScoreSpan.setForegroundColor(resources.getColor(R.color.fb_blue));
            list[2][1] = avgScoreSpan.create();
        }
        return list;
    }

    public void setData(String title, String position, int myScoreRank, int totalNum, double maxNum, double avgNum) {
        // "#.#" keeps at most one decimal and drops a trailing zero, e.g. 87.26 becomes "87.3" and
        // 90.0 becomes "90".
        DecimalFormat format = new DecimalFormat("#.#");
        setDetail(title, position, myScoreRank, totalNum, format.format(maxNum), format.format(avgNum));
    }

    public void setDetail(String title, String position, int myScoreRank, int totalNum, String maxNum, String avgNum) {
        // isCounting is always false here, so real values are shown.
        CharSequence[][] items = buildStatRows(false, myScoreRank, totalNum, maxNum, avgNum, getResources());
        updateViews(title, position, items);
    }

    public final void updateViews(String title, String position, final CharSequence[][] items) {
        // Removes the 24 dp vertical padding the inner panel set for itself in initLayout.
        reportDetailPanel.setPadding(0, 0, 0, 0);
        // An empty title or position hides its TextView instead of leaving a blank line.
        if (!CollectionUtils2.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(position)) {
            positionTextView.setText(position);
            positionTextView.setVisibility(VISIBLE);
        } else {
            positionTextView.setVisibility(GONE);
        }
        reportDetailPanel.setItems(items);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater,
                                  AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflating must come before binding, or the bound ids would not exist yet.
        inflater.inflate(R.layout.view_report_position_panel, this);
        ButterKnife.bind(this);
    }
}
