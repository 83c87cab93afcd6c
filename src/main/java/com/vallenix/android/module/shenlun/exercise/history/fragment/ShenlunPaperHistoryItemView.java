/*
 * A list row that shows one paper's history entry. bindReport fills the row from a
 * ShenlunBriefReport: buildTitle puts an optional video icon before the paper name, and the
 * report's submitted flag decides whether the row shows the review time and score or the creation
 * time and an unfinished marker. ButterKnife must bind the row's views before bindReport is
 * called.
 */
package com.vallenix.android.module.shenlun.exercise.history.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.exercise.history.data.ShenlunBriefReport;

import java.text.DecimalFormat;

import unnamed.AppContext;
import unnamed.CenteredImageSpan2;
import unnamed.DateUtils;
import unnamed.StringUtils;

public class ShenlunPaperHistoryItemView extends FbLinearLayout {

    @BindView(R.id.paper_title)
    public TextView paperTitleView;
    @BindView(R.id.check_time)
    public TextView checkTimeView;
    @BindView(R.id.score_view)
    public TextView scoreView;
    @BindView(R.id.score_container)
    public ViewGroup scoreContainer;
    @BindView(R.id.unfinished_view)
    public TextView unfinishedView;

    public ShenlunPaperHistoryItemView(Context context) {
        super(context);
    }

    public ShenlunPaperHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunPaperHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout is inflated into this view, and the views are bound only after inflation, because
     * binding looks them up among this view's children.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.shenlun_exercise_history_paper_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * A null or empty paper name becomes "", so a video-only title is still the icon followed by a
     * space.
     */
    public final CharSequence buildTitle(ShenlunBriefReport data) {
        String paperName = StringUtils.isEmpty(data.getPaperName()) ? "" : data.getPaperName();
        if (!data.hasVideo()) {
            return paperName;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable vipDrawable = AppContext.getInstance().getResources().getDrawable(R.drawable.vip_video_icon);
        // A drawable's bounds start out empty, so they are set to the icon's intrinsic size before
        // the span draws it.
        vipDrawable.setBounds(0, 0, vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
        CenteredImageSpan2 imageSpan = new CenteredImageSpan2(vipDrawable);
        // The single space is a placeholder that the icon span covers over [0, 1); the next space
        // separates the icon from the name.
        ssb.append(" ");
        ssb.setSpan(imageSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(" ");
        ssb.append(paperName);
        return ssb;
    }

    /**
     * Every branch sets the visibility of both the score container and the unfinished view, so a
     * recycled row never keeps the state of the report it showed before.
     */
    public void bindReport(ShenlunBriefReport data) {
        paperTitleView.setText(buildTitle(data));
        if (data.isSubmitted()) {
            checkTimeView.setText("批改时间：" + DateUtils.formatDateTime(data.getReviewTime()));
            // The score is shown with at most one decimal place, for example 90.0 as "90" and
            // 87.26 as "87.3"; a zero score is shown as "0".
            String score = new DecimalFormat("#.#").format(data.getScore());
            if (data.getScore() == 0) {
                score = "0";
            }
            scoreView.setText(score);
            scoreContainer.setVisibility(View.VISIBLE);
            unfinishedView.setVisibility(View.GONE);
        } else {
            checkTimeView.setText("创建时间：" + DateUtils.formatDateTime(data.getCreatedTime()));
            scoreContainer.setVisibility(View.GONE);
            unfinishedView.setVisibility(View.VISIBLE);
        }
    }
}
