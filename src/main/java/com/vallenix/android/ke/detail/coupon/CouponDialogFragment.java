/*
 * Shows a coupon pop-up for a lecture that the user cannot cancel, lets the user claim the first
 * recommended coupon template, and then offers a purchase path or a dismissal. onCreate reads the
 * arguments that createArguments built and picks the template. createDialog inflates the layout,
 * wires both buttons and calls bindCouponInfo to fill the coupon face and tip text. The field
 * state moves from the tip stage to the result stage once the claim request answers, and both
 * buttons branch on it. Each step sends an event through trackEvent, which needs lecture to be
 * set.
 */
package com.vallenix.android.ke.detail.coupon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.CouponViewModel;
import unnamed.DensityUtils;
import unnamed.JsonUtils2;
import unnamed.LectureDetailPopupManager;
import unnamed.LectureDetailViewModel;
import unnamed.AliStatisticsLogger;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;

public class CouponDialogFragment extends FbDialogFragment {
    /**
     * Argument keys shared by createArguments and onCreate; a key changed in one place must change
     * in the other.
     */
    private static final String ARG_COUPON_TEMPLATES = "coupon_templates";
    private static final String ARG_LECTURE_TYPE = "lecture_type";
    private static final String ARG_KE_PREFIX = "kePrefix";
    private static final String ARG_FROM = "from";
    private static final String ARG_LECTURE = "lecture";
    private static final String ARG_REQ_ID = "reqId";
    private static final String ARG_LOG_URL = "logUrl";
    private static final String ARG_FB_SOURCE = "fbSource";
    private static final String ARG_SPU_ID = "spuId";
    /**
     * View references assigned in createDialog and null until then, so setupSubmitButton,
     * bindCouponInfo and showResult must run after that assignment.
     */
    public ImageView ticketTypeIcon;
    public TextView tipMessage;
    public TextView couponResult;
    public TextView leftDescription;
    public TextView rightDescription;
    public TextView subTitle;
    public Button submitBtn;
    public CouponViewModel couponViewModel;
    public LectureRecCoupons coupons;
    public CouponTemplate couponTemplate;
    public int lectureType;
    public String kePrefix;
    public String from;
    public Lecture lecture;
    public String reqId;
    public String logUrl;
    public long spuId;

    /**
     * Values for state: 0 until onCreate finds a template, STATE_COUPON_TIP while the offer is
     * shown, and STATE_COUPON_RECEIVE_RESULT once the claim request has answered.
     */
    private final static int STATE_COUPON_TIP = 1;
    private final static int STATE_COUPON_RECEIVE_RESULT = 2;
    public int state = 0;
    /**
     * Set by showResult and read only in the result stage, where it chooses between the purchase
     * path and a plain dismissal.
     */
    public boolean couponReceived = false;

    /**
     * Packs everything onCreate reads into a Bundle. coupons goes in as Serializable and lecture
     * as Parcelable, so both types must support those forms.
     */
    public static Bundle createArguments(LectureRecCoupons coupons,
                                         int lectureType,
                                         String kePrefix,
                                         String from,
                                         Lecture lecture,
                                         String reqId,
                                         String logUrl,
                                         String fbSource,
                                         long spuId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_COUPON_TEMPLATES, coupons);
        args.putInt(ARG_LECTURE_TYPE, lectureType);
        args.putString(ARG_KE_PREFIX, kePrefix);
        args.putString(ARG_FROM, from);
        args.putParcelable(ARG_LECTURE, lecture);
        args.putString(ARG_REQ_ID, reqId);
        args.putString(ARG_LOG_URL, logUrl);
        args.putString(ARG_FB_SOURCE, fbSource);
        args.putLong(ARG_SPU_ID, spuId);
        return args;
    }

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ke_lecture_detail_coupon_dialog, null);
        dialog.setContentView(view);

        // Together with the key listener below, these leave dismiss() in the close and submit
        // handlers as the only way the dialog closes.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Swallow all key events so the back key cannot close the dialog
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            return true;
        });

        // In the result stage a close sends two events: first status 2 or 1 for a failed or
        // successful claim, then the status 0 event that every close sends.
        dialog.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            if (STATE_COUPON_RECEIVE_RESULT == state) {
                if (!couponReceived) {
                    trackEvent(String.valueOf(50002), "2");
                } else {
                    trackEvent(String.valueOf(50002), "1");
                }
            }
            trackEvent(String.valueOf(50002), "0");
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // These views must be assigned before setupSubmitButton and bindCouponInfo run, since both
        // write to them.
        submitBtn = dialog.findViewById(R.id.submitBtn);
        couponResult = dialog.findViewById(R.id.couponResult);
        ticketTypeIcon = dialog.findViewById(R.id.ticketTypeIcon);
        leftDescription = dialog.findViewById(R.id.leftDescription);
        rightDescription = dialog.findViewById(R.id.rightDescription);
        tipMessage = dialog.findViewById(R.id.tipMessage);
        subTitle = dialog.findViewById(R.id.subTitle);

        setupSubmitButton();
        bindCouponInfo();
        return dialog;
    }

    /**
     * Appends text and covers exactly the appended range with each style. Null text becomes a
     * single space so the styles still get a range. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends
     * from picking up these styles: after "¥" takes range 0–1, a following " " gets only range
     * 1–2.
     */
    public final void appendStyled(SpannableStringBuilder ssb, String text, Object... styles) {
        text = text != null ? text : " ";
        int start = ssb.length();
        int end = start + text.length();
        ssb.append(text);
        for (int i = 0; styles != null && i < styles.length; i++) {
            ssb.setSpan(styles[i], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Drops a zero fraction, so 5.0 gives "5" while 8.5 gives "8.5".
     */
    public final String formatNumber(double value) {
        if (value % 1 ==0) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    // Draws nothing; only reserves a fixed horizontal gap in the text
    public static final class FixedWidthSpan extends ReplacementSpan {
        public int width;

        public FixedWidthSpan(int width) {
            this.width = width;
        }

        /**
         * Reports the stored pixel width as the span's advance, whatever characters it covers.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        }
    }

    /**
     * Builds the payload in two passes over one map. Status, lecture id, request id and spu id are
     * serialized to JSON first; then the map is cleared and refilled with timestamp, user id, page
     * id and event id. Clearing is harmless only because contextStr is already a string. A null
     * reqId is sent as the text "null".
     */
    public final void trackEvent(String eventId, String status) {
        Map<String, String> context = new HashMap<>();
        context.put("status", status);
        context.put("lecture_id", String.valueOf(lecture.getId()));
        context.put("req_id", String.valueOf(reqId));
        context.put("spu_id", String.valueOf(spuId));
        String contextStr = JsonUtils2.toJson(context);
        context.clear();
        context.put("ts", System.currentTimeMillis() + "");
        context.put("uid", UserManager.getInstance().getUserId() + "");
        context.put("page_id", "lecture_detail_coupon_pop_up");
        context.put("event_id", eventId);
        AliStatisticsLogger.sendLog("", context, contextStr);
    }

    /**
     * Fills the coupon face, the description row and the tip text from couponTemplate and coupons.
     * Type 1 reads its amount from cashCouponDetail and type 2 from moneyOffCouponDetail, with the
     * currency sign placed before the number. Any other type reads a discount from
     * rateOffCouponDetail, with the unit placed after it. For types 1 and 2, a null getDetails()
     * ends the method early, leaving the text views unset and sending no show event.
     */
    public final void bindCouponInfo() {
        SpannableStringBuilder couponTitle = new SpannableStringBuilder();
        String couponDescription;
        int couponType = couponTemplate.getType();
        // One 4 dp gap, reused between symbol and number and on both sides of the coupon name in
        // the tip.
        FixedWidthSpan space = new FixedWidthSpan(DensityUtils.dp2px(4));
        if (1 == couponType || 2 == couponType) {
            if (couponTemplate.getDetails() == null) {
                return;
            }

            float amount;
            if (1 == couponType) {
                amount = couponTemplate.details.cashCouponDetail.amount;
                couponDescription = formatNumber(amount) + "元立减券";
                ticketTypeIcon.setImageResource(R.drawable.ke_lecture_detail_coupon_dialog_ticket_immediately);
            } else {
                amount = couponTemplate.details.moneyOffCouponDetail.amount;
                couponDescription = formatNumber(amount) + "元满减券";
                ticketTypeIcon.setImageResource(R.drawable.ke_lecture_detail_coupon_dialog_ticket_full_reduction);
            }

            // Symbol at 23 dp and number at 50 dp, so an amount of 20 renders as "¥", a 4 dp gap,
            // then "20".
            appendStyled(couponTitle, "¥", new AbsoluteSizeSpan(23, true));
            appendStyled(couponTitle, " ", space);
            appendStyled(couponTitle, formatNumber(amount), new AbsoluteSizeSpan(50, true));
        } else {
            double discount = couponTemplate.details.rateOffCouponDetail.discount;
            String discountStr = formatNumber(discount);
            appendStyled(couponTitle, discountStr, new AbsoluteSizeSpan(50, true));
            appendStyled(couponTitle, " ", space);
            appendStyled(couponTitle, "折", new AbsoluteSizeSpan(23, true));
            couponDescription = discountStr + "折打折券";
            ticketTypeIcon.setImageResource(R.drawable.ke_lecture_detail_coupon_dialog_ticket_discount);
        }

        leftDescription.setText(couponTemplate.getTitle());

        String timeHint = "";
        if (2 == couponTemplate.validTimeType) {
            // Whole days, truncated. A day is 60*60*24*1000 = 86,400,000 ms, so 7.5 days' worth of
            // milliseconds shows 7.
            int days = (int) (couponTemplate.getValidTimeMils() / (60 * 60 * 24 * 1000));
            timeHint = timeHint.concat("领取后")
                    .concat(String.valueOf(days))
                    .concat("天有效");
        } else {
            // Any validTimeType other than 2 shows the end date, read as epoch milliseconds and
            // formatted as year.month.day in the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            timeHint = timeHint.concat("有效期至")
                    .concat(simpleDateFormat.format(new Date(couponTemplate.getEndValidTime())));
        }
        rightDescription.setText(timeHint);
        couponResult.setText(couponTitle);
        subTitle.setText(couponTemplate.getSubTitle());
        // The tip is the recommendation text, a line break, then the coupon description
        // highlighted at 19 dp between two 4 dp gaps.
        SpannableStringBuilder couponTip = new SpannableStringBuilder();
        appendStyled(couponTip, coupons.getRecDesc(), new AbsoluteSizeSpan(14, true));
        appendStyled(couponTip, "\n送上", new AbsoluteSizeSpan(14, true));
        appendStyled(couponTip, " ", space);
        appendStyled(couponTip, couponDescription, new AbsoluteSizeSpan(19, true), new ForegroundColorSpan(Color.parseColor("#FFDC8D")));
        appendStyled(couponTip, " ", space);
        appendStyled(couponTip, "请您查收！", new AbsoluteSizeSpan(14, true));

        tipMessage.setText(couponTip);
        // Show event with status 0; showResult later sends status 1 or 2 under the same event id.
        trackEvent(String.valueOf(50000), "0");
    }

    /**
     * Called once the claim request answers. Records the outcome in couponReceived for the button
     * handlers, replaces the tip with a success or failure message, and relabels the submit button
     * to match.
     */
    public final void showResult(boolean receiveSuccess) {
        couponReceived = receiveSuccess;
        SpannableStringBuilder resultStr = new SpannableStringBuilder();
        if (receiveSuccess) {
            appendStyled(resultStr, "领取成功！", new AbsoluteSizeSpan(19, true));
            appendStyled(resultStr, "\n优惠券可在", new AbsoluteSizeSpan(14, true));
            // 5.5 dp gaps set off the highlighted place where the coupon can be found.
            appendStyled(resultStr, " ", new FixedWidthSpan(DensityUtils.dp2px(5.5f)));
            appendStyled(resultStr, "我 - 我的优惠券", new AbsoluteSizeSpan(14, true), new ForegroundColorSpan(Color.parseColor("#FFDC8D")));
            appendStyled(resultStr, " ", new FixedWidthSpan(DensityUtils.dp2px(5.5f)));
            appendStyled(resultStr, "中查看", new AbsoluteSizeSpan(14, true));
            trackEvent(String.valueOf(50000), "1");
        } else {
            appendStyled(resultStr, "很遗憾！", new AbsoluteSizeSpan(19, true));
            appendStyled(resultStr, "\n优惠券被领光啦", new AbsoluteSizeSpan(19, true));
            trackEvent(String.valueOf(50000), "2");
        }
        tipMessage.setText(resultStr);
        if (receiveSuccess) {
            submitBtn.setText("去使用");
        } else {
            submitBtn.setText("我知道了");
        }
    }

    /**
     * One handler serves both stages. In the tip stage it claims the coupon. In the result stage
     * it dismisses after a failed claim, or opens the purchase path after a successful one and
     * then dismisses.
     */
    public final void setupSubmitButton() {
        submitBtn.setOnClickListener(v -> {
            if (STATE_COUPON_RECEIVE_RESULT == state) {
                if (!couponReceived) {
                    trackEvent(String.valueOf(50001), "2");
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // lectureType 1 expects the host to be LectureDetailActivity and any other value
                // expects LectureSPUDetailActivity; the cast fails if the host does not match.
                if (1 == lectureType) {
                    LectureDetailActivity lectureDetailActivity = (LectureDetailActivity) getActivity();
                    // Fetches the activity-scoped view model with its class name as the key, so an
                    // existing instance for the page is returned; the factory builds a new one
                    // from kePrefix and the lecture id only when none exists.
                    LectureDetailViewModel lectureDetailViewModel = ViewModelProviders.of(
                            lectureDetailActivity,
                            new LectureDetailViewModel.Factory(kePrefix, lecture.getId())
                    ).get(LectureDetailViewModel.class.getName(), LectureDetailViewModel.class);
                    LectureDetailPopupManager popupManager = new LectureDetailPopupManager(kePrefix, from, lectureDetailViewModel);
                    popupManager.showBuyPopup(lectureDetailActivity, lecture, null, 0f);
                } else {
                    // Reuse the page's own buy button
                    LectureSPUDetailActivity lectureSPUDetailActivity = (LectureSPUDetailActivity) getActivity();
                    View buyView = lectureSPUDetailActivity.findViewById(R.id.buy_container).findViewById(R.id.buy);
                    buyView.performClick();
                }
                dismiss();
                trackEvent(String.valueOf(50001), "1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Claim path: a loading dialog covers the wait and is dismissed in the observer after
            // the result is shown.
            FbActivity fbActivity = (FbActivity) getActivity();
            fbActivity.getDialogManager().showDialog(fbActivity, fbActivity.getString(R.string.loading));
            // The LiveData is observed with this fragment as owner, so the callback runs only
            // while the fragment is active. A claim counts as successful only when the response is
            // non-null and carries a couponId other than 0.
            couponViewModel.receiveCoupon(couponTemplate.getActivityId(), couponTemplate.getId(), logUrl).observe(this, baseRsp -> {
                // Switching state first makes the next submit or close click take the result-stage
                // branches.
                state = STATE_COUPON_RECEIVE_RESULT;
                showResult(baseRsp != null && baseRsp.getCouponId() != 0);
                fbActivity.getDialogManager().dismissDialog();
            });
            trackEvent(String.valueOf(50001), "0");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Restores the fields from the arguments and picks the first template of coupons, so coupons
     * must be present and hold at least one template. state leaves 0 only if that template is
     * non-null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            coupons = (LectureRecCoupons) arguments.getSerializable(ARG_COUPON_TEMPLATES);
            lectureType = arguments.getInt(ARG_LECTURE_TYPE, 0);
            kePrefix = arguments.getString(ARG_KE_PREFIX);
            from = arguments.getString(ARG_FROM);
            lecture = arguments.getParcelable(ARG_LECTURE);
            reqId = arguments.getString(ARG_REQ_ID);
            logUrl = arguments.getString(ARG_LOG_URL);
            arguments.getString(ARG_FB_SOURCE);
            spuId = arguments.getLong(ARG_SPU_ID);
        }
        couponTemplate = coupons.getCouponTemplates().get(0);
        if (couponTemplate != null) {
            state = STATE_COUPON_TIP;
        }
        // Scoped to the activity, so this instance is shared with anything else in that activity
        // that asks for CouponViewModel.
        couponViewModel = ViewModelProviders
                .of(getActivity())
                .get(CouponViewModel.class);
    }
}
