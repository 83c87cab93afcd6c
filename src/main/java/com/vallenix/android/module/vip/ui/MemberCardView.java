/*
 * Displays a membership card whose layout and view fields are set up in initLayout, and forwards
 * taps on its pay view to an optional PayClickListener. The pay view is the only bound view this
 * code gives any behaviour or content.
 */
package com.vallenix.android.module.vip.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MemberCardView extends FbLinearLayout {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.member_card_title_view)
    public TextView memberCardTitleView;
    @BindView(R.id.member_card_subtitle_view)
    public TextView memberCardSubtitleView;
    @BindView(R.id.member_status_icon_view)
    public ImageView memberStatusIconView;
    @BindView(R.id.member_status_date_view)
    public TextView memberStatusDateView;
    @BindView(R.id.user_count_view)
    public TextView userCountView;
    @BindView(R.id.user_count_text_view)
    public TextView userCountTextView;
    @BindView(R.id.pay_view)
    public TextView payView;
    @BindView(R.id.member_type_image_view)
    public ImageView memberTypeImageView;


    public PayClickListener payClickListener;

    public MemberCardView(Context context) {
        super(context);
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.vip_member_card_view, this);
        ButterKnife.bind(this);
        // Runs after binding, since it needs payView to be set.
        setupPayClick();
    }

    public final void setupPayClick() {
        // The listener field is read at tap time, so setOnPayClickListener works whether it is
        // called before or after this. With no listener set, the tap is still sent to the
        // analytics tracker.
        payView.setOnClickListener(v -> {
            if (payClickListener != null){
                payClickListener.onPayClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Passing null stops pay taps from being forwarded, though they are still tracked.
     */
    public void setOnPayClickListener(PayClickListener listener) {
        payClickListener = listener;
    }

    public interface PayClickListener {
        void onPayClick();
    }

}
