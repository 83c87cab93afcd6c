/*
 * Member-price hint on the lecture detail screen. bindDiscount fills the icon, slogan, price and
 * button from a Lecture.Discount, or hides the whole view when there is none. It also wires the
 * button so a tap logs an event, routes to the discount's jump path via openJumpPath, and then
 * reports the click to the analytics helper. The lecture id and source type passed to bindDiscount
 * are captured by the listener and become the route's source tag.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TikuCourseSetManager;
import unnamed.RouteRequest;
import unnamed.StatisticsLogger;
import com.bumptech.glide.Glide;
import unnamed.Router;
import unnamed.CollectionUtils2;

/**
 * 讲座详情页中的会员提示
 */
public class LectureDetailMemberHintView extends FbLinearLayout {

    @BindView(R.id.member_type_icon)
    public ImageView iconIv;
    @BindView(R.id.member_price_info)
    public TextView infoTv;
    @BindView(R.id.member_price)
    public TextView priceTv;
    @BindView(R.id.show_member_intro)
    public RoundCornerButton showMemberIntroBtn;

    public LectureDetailMemberHintView(Context context) {
        super(context);
    }

    public LectureDetailMemberHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LectureDetailMemberHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_lecture_detail_member_hint, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The fb_source parameter joins both values, so sourceType "detail" with lectureId 42 gives
     * "member_price_detail_42". The statistics event is logged before the route opens.
     */
    public final void openJumpPath(String jumpPath, long lectureId, String sourceType) {
        StatisticsLogger.trackWithId(20015002L, "course", TikuCourseSetManager.getInstance().getPrefix());
        RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
        requestBuilder.setPath(jumpPath);
        requestBuilder.addParam("fb_source", "member_price_" + sourceType + "_" + lectureId);
        RouteRequest routeRequest = requestBuilder.build();
        Router router = Router.getInstance();
        router.open(getContext(), routeRequest);
    }

    public void bindDiscount(Lecture.Discount discount, long lectureId, String sourceType) {
        if (discount == null) {
            setVisibility(GONE);
        } else {
            // The icon is hidden when CollectionUtils2.isEmpty reports it empty; otherwise it is
            // loaded with Glide, which scopes the request to this view.
            if (CollectionUtils2.isEmpty(discount.getIcon())) {
                iconIv.setVisibility(GONE);
            } else {
                iconIv.setVisibility(VISIBLE);
                Glide.with(this).load(discount.getIcon()).into(iconIv);
            }

            infoTv.setText(discount.getSaleSlogan());
            // The discounted price is shown in its plain string form, with no formatting or
            // currency sign added.
            priceTv.setText(String.valueOf(discount.getDiscountedPrice()));
            showMemberIntroBtn.setText(discount.getJumpSlogan());
            // Each call replaces the previous listener, so the button acts on the discount from
            // the most recent call.
            showMemberIntroBtn.setOnClickListener(v -> {
                openJumpPath(discount.getJumpPath(), lectureId, sourceType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
