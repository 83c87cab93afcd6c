/*
 * One row of the history list: it inflates its layout into itself, binds four text views and fills
 * them from a BriefReport. bind sets the subject, the score with a 分 suffix, the difficulty to one
 * decimal, and the waiting label's visibility from the report's flag.
 */
package com.vallenix.android.gufen.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gufen.R;
import com.vallenix.android.gwy.mkds.data.BriefReport;

import unnamed.MoneyFormatter;

public class GufenHistoryItemView extends FbLinearLayout {
    @BindView(R.id.paper_title)
    public TextView paperTitleView;
    @BindView(R.id.score)
    public TextView scoreView;
    @BindView(R.id.difficulty)
    public TextView difficultyView;
    @BindView(R.id.report_waiting)
    public TextView reportWaiting;

    public GufenHistoryItemView(Context context) {
        super(context);
    }

    public GufenHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GufenHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflation must come before ButterKnife.bind, because the binder looks up required views
        // by id inside this layout and fails when any of them is absent.
        inflater.inflate(R.layout.view_item_forecast_history, this);
        ButterKnife.bind(this, this);
        setBackgroundResource(R.drawable.selector_list_item_bg);
    }

    public void bind(BriefReport report) {
        paperTitleView.setText(report.getSubject());
        // The score is cast to float and passed to MoneyFormatter.formatFloat with 1 as the second
        // argument, and 分 is appended after it.
        String scoreStr = MoneyFormatter.formatFloat((float) report.getScore(),1) + "分";
        scoreView.setText(scoreStr);
        // %.1f rounds half up and follows the default locale, so a difficulty of 3.46 shows as
        // 难度：3.5.
        difficultyView.setText(String.format("难度：%.1f", report.getDifficulty()));
        // GONE rather than INVISIBLE, so rows without the flag reserve no space for the label.
        if (report.isHasWaiting()) {
            reportWaiting.setVisibility(View.VISIBLE);
        }
        else {
            reportWaiting.setVisibility(View.GONE);
        }
    }
}
