/*
 * A constraint layout that inflates the mini mock detail card and fills it in one call. It sets
 * the user name and avatar, the total user count, a beat rate to one decimal place and a formatted
 * join time, and it adds click handlers for sharing and for the explanation icon.
 */
package com.vallenix.android.gwy.minimk.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.gwy.minimk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MoneyFormatter;
import unnamed.TimeUtils2;
import unnamed.ViewHelper2;

public class MiniMkdsDetailView extends FbConstraintLayout {
    public MiniMkdsDetailView(Context context) {
        super(context);
    }

    public MiniMkdsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniMkdsDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callers pass the submit rank as totalUser and the total count as finishedCount, so what
     * appears here follows the caller's mapping, not these parameter names.
     */
    public void bindReportView(String name, String avatarUrl,
                               int totalUser, double beatRate,
                               int finishedCount, long joinTime,
                               @NonNull Runnable shareCallback,
                               @NonNull Runnable explanationCallBack) {
        // The beat rate is narrowed to float before it is formatted to one decimal place.
        String rateText = MoneyFormatter.formatFloat((float) beatRate, 1);
        ViewHelper2 helper = new ViewHelper2(this);
        helper.setText(R.id.user_name, name);
        helper.loadImage(R.id.user_avatar, avatarUrl, R.drawable.user_avatar_default);
        helper.setText(R.id.total_user_count, String.valueOf(totalUser));
        helper.setText(R.id.beat_user_count, new SpanUtils().append(rateText).append("").setFontProportion(0.5416667f).create());
        // Each click runs the callback first and then reports the click to the analytics tracker.
        helper.setOnClickListener(R.id.share_to_vallenix_circle, v -> {
            shareCallback.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.explanation_icon_view, v -> {
            explanationCallBack.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        String timeString = TimeUtils2.formatDateTime(joinTime);
        helper.setText(R.id.join_status_view, String.format("", finishedCount, timeString));
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // The layout must be inflated before ButterKnife.bind runs, so that any bound children
        // exist.
        inflater.inflate(R.layout.report_mini_mkds_detail, this);
        ButterKnife.bind(this);
    }
}
