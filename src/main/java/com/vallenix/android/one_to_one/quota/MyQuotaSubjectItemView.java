/*
 * Displays one subject row of the quota screen. bindQuota shows the subject title and then one of
 * two states. A positive quota shows the formatted remaining duration, a coloured expiry date and
 * a reserve button. A zero or negative quota shows a no-duration label and a buy button. Clicks
 * report the bound item through ActionListener, which may be null, and are then tracked for
 * analytics.
 */
package com.vallenix.android.one_to_one.quota;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.one_to_one.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.One2OneDurationFormatter;

public class MyQuotaSubjectItemView extends FbLinearLayout {

    /**
     * Each callback receives the same SubjectQuota that was passed to bindQuota.
     */
    public interface ActionListener {
        void onReserveClick(SubjectQuota item);
        void onBuyClick(SubjectQuota item);
    }

    @BindView(R.id.subject_title)
    public TextView subjectTitleView;
    @BindView(R.id.quota)
    public TextView quotaView;
    @BindView(R.id.reservation)
    public TextView reservationView;
    @BindView(R.id.expire_time)
    public TextView expireTime;
    @BindView(R.id.buy)
    public TextView buyView;

    public MyQuotaSubjectItemView(Context context) {
        super(context);
    }

    public MyQuotaSubjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyQuotaSubjectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        View view = inflater.inflate(R.layout.o2o_my_quota_subject_item_view, this, true);
        // The inflate call returns this view, so the binding fills this row's own fields.
        ButterKnife.bind(view);
    }

    public void bindQuota(SubjectQuota item, ActionListener listener) {
        subjectTitleView.setText(item.getSubject().getTitle());
        // A quota of exactly 0 falls into the buy state.
        if (item.getQuota() > 0) {
            quotaView.setText(String.format("可用时长：%s", One2OneDurationFormatter.formatDuration(item.getQuota())));
            expireTime.setText(String.format("有效期至%s", One2OneDurationFormatter.formatDate(item.getExpireTime())));
            // The threshold is 7 days in milliseconds, 604,800,000, which fits in an int. An
            // expiry 10 days away is shown in grey. One 3 days away, or already past, is shown in
            // orange.
            if (item.getExpireTime() - System.currentTimeMillis() > 7 * 86400 * 1000) {
                expireTime.setTextColor(Color.parseColor("#B1B5B9"));
            } else {
                expireTime.setTextColor(Color.parseColor("#FF722C"));
            }

            // Only the reserve button gets a listener in this branch. The listener is replaced on
            // each bind, so a null listener makes the click only track.
            reservationView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReserveClick(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Both branches set all three visibilities, so rebinding a row from one state to the
            // other shows the correct controls.
            expireTime.setVisibility(View.VISIBLE);
            reservationView.setVisibility(View.VISIBLE);
            buyView.setVisibility(View.GONE);
        } else {
            quotaView.setText("无可用时长");
            // The buy button is wired only in this branch. In the positive-quota branch it is
            // hidden instead.
            buyView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBuyClick(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            expireTime.setVisibility(View.GONE);
            reservationView.setVisibility(View.GONE);
            buyView.setVisibility(View.VISIBLE);
        }
    }

}
