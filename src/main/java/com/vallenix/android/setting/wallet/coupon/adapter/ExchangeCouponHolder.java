/*
 * Binds one exchangeable coupon into a list row and wires its three click targets: the help link,
 * the whole row and the use button. bindCoupon picks colors from availability and coupon type,
 * calls bindTitle and bindUseButton, then fills the price, type label and validity text. The mode
 * field picks the flow: in mode 1 the use button hands an exchangeable coupon to the listener, and
 * in mode 2 the row notifies the listener while the use button routes home. The help link opens
 * the nested HowDialog with the coupon and a selectable flag in its arguments, and the dialog
 * reads both back to choose its text and buttons.
 */
package com.vallenix.android.setting.wallet.coupon.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.coupon.CouponUtils;
import com.vallenix.android.setting.wallet.coupon.data.ExchangeCoupon;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import unnamed.DensityUtils;
import unnamed.ExchangeCouponListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

public class ExchangeCouponHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.how)
    public View how;
    @BindView(R.id.use)
    public RoundCornerButton use;
    @BindView(R.id.price_bg)
    public View priceBg;

    /**
     * Handed to CouponUtils.buildTypeLabel on every title bind; the holder itself never reads or
     * writes the map.
     */
    public final Map<String, Drawable> drawableCache;
    // 1：兑换列表，2：兑换成功
    public int mode;
    /**
     * Read when a click happens, not when binding, so setListener may come before or after
     * bindCoupon; while it is null those clicks only reach the tracking call.
     */
    public ExchangeCouponListener listener;

    public ExchangeCouponHolder(View itemView, int mode, Map<String, Drawable> drawableCache) {
        super(itemView);
        this.mode = mode;
        this.drawableCache = drawableCache;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A row counts as available on the success screen whatever the coupon says, and in the list
     * only when the coupon can be exchanged; that one flag drives the colors, the row click and
     * the dialog's selectable flag.
     */
    public void bindCoupon(ExchangeCoupon coupon) {
        int[] colors = new int[]{0xff944ed1, 0xfff8665d, 0xff5ea1ff};
        boolean isAvailable = mode == 2 || coupon.isCanExchanged();
        if(!isAvailable) {
            // An unavailable coupon gets the same color at all three gradient stops, so the
            // background shows no gradient and colors[0], used for the button below, is that color
            // too.
            colors[0] = colors[1] = colors[2] = 0xffc2c2c2;
        }else {
            colors = CouponUtils.getGradientColors(coupon.getType());
        }
        bindTitle(coupon, colors);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        priceBg.setBackground(drawable);

        // The success screen draws the button in the fb_gray resource color; the list uses the
        // first gradient stop.
        int priceColor = (mode == 2) ? itemView.getResources().getColor(R.color.fb_gray) : colors[0];
        bindUseButton(coupon,priceColor);

        // Type 3 equals TYPE_RATE, and its raw discount double is printed as is, so 8.5 shows as
        // "8.5"; every other type goes through CouponUtils.formatCouponAmount.
        if(coupon.getType() == 3) {
            price.setText(String.valueOf(coupon.getDiscountAmount()));
        }else {
            price.setText(CouponUtils.formatCouponAmount(coupon));
        }
        type.setText(coupon.getCouponTemplate().getTitle());
        // Exactly one of the rmb and discount marks is visible, chosen by the same type 3 test as
        // the price text.
        itemView.findViewById(R.id.rmb).setVisibility(coupon.getType() != 3 ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.discount).setVisibility(coupon.getType() == 3 ? View.VISIBLE : View.GONE);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        if(coupon.getCouponTemplate().getValidTimeType() == 2) { // 到期时间：领取后（"validTimeType": 2）
            // Integer division by 86,400,000 ms per day: 604,800,000 ms shows 7 days, and a span
            // of 1.5 days shows 1.
            long days = coupon.getCouponTemplate().getValidTimeMils() / (24 * 60 * 60 * 1000l);
            time.setText(String.format("领取后%d天内有效", days));
        }else { // 到期时间：截止日期
            // Both bounds go through new Date, so they are read as epoch milliseconds and
            // formatted as yyyy.MM.dd in the device locale.
            time.setText(String.format("%s - %s", dateFormat.format(new Date(coupon.getValidStartTime())), dateFormat.format(new Date(coupon.getValidEndTime()))));
        }
        final boolean selectable = isAvailable;
        how.setOnClickListener(v -> {
            // The dialog opens only from an FbActivity, through its presenter; in any other
            // context the click is only tracked.
            if(itemView.getContext() instanceof FbActivity) {
                Bundle bundle = new Bundle();
                // The coupon is stored under its class name, the key HowDialog reads back.
                bundle.putSerializable(ExchangeCoupon.class.getName(), coupon);
                bundle.putBoolean("SELECTABLE", selectable);
                ((FbActivity) itemView.getContext()).getPresenter().showDialog(HowDialog.class, bundle);
                StatisticsLogger.trackWithId(40011203L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both branches replace the row listener, so a recycled row never keeps the previous
        // coupon's handler.
        if(isAvailable) {
            itemView.setOnClickListener(v -> {
                if(mode == 2 && listener != null) {
                    listener.onCouponExchanged(coupon);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else {
            itemView.setOnClickListener(v -> {
                StatisticsLogger.trackWithId(20013005L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Measures the height of the coupon's type name with the title's own paint and passes it with
     * a 10dp value to buildTypeLabel, so the label matches the title's current text size.
     */
    public final void bindTitle(ExchangeCoupon coupon, int[] colors) {
        String typeName = ExchangeCoupon.getTypeName(coupon.getType());
        Rect bounds = new Rect();
        title.getPaint().getTextBounds(typeName, 0, typeName.length(), bounds);
        title.setText(CouponUtils.buildTypeLabel(coupon.getType(), coupon.getCouponTemplate().getSubTitle(),
                    bounds.height(), DensityUtils.dp2px(10.0f), colors, drawableCache));
    }

    /**
     * In mode 1 a click exchanges only a coupon that can be exchanged; in mode 2 it routes to
     * /home with tab lecture and FLAG_ACTIVITY_CLEAR_TOP; in any other case it only tracks.
     */
    public final void bindUseButton(final ExchangeCoupon coupon, int borderColor) {
        use.setOnClickListener(v -> {
            if(mode == 1 && coupon.isCanExchanged()) {
                if(listener != null) {
                    listener.onCouponExchanged(coupon);
                }
            }else if(mode == 2) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/home");
                builder.addParam("tab", "lecture");
                builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RouteRequest req = builder.build();
                Router.getInstance().route(itemView.getContext(), req);
                StatisticsLogger.trackWithId(40011201L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Border and text take the same color first; mode 2 then overrides only the border with
        // white, so its text keeps fb_gray.
        use.withBorderColor(borderColor);
        use.setTextColor(borderColor);
        if(mode == 1) {
            use.setText(String.format("￥%s 兑换", CouponUtils.formatCouponAmount(coupon)));
        }else {
            use.setText(String.format("￥%s 兑换成功", CouponUtils.formatCouponAmount(coupon)));
            use.withBorderColor(Color.WHITE);
            // Drops the top and bottom padding while keeping left and right.
            use.setPadding(use.getPaddingLeft(), 0, use.getPaddingRight(), 0);
        }
    }


    public void setListener(ExchangeCouponListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps all its state in its arguments: the coupon for the message and the SELECTABLE flag
     * that switches buttons and actions, both put there by the help-link click.
     */
    public static class HowDialog extends FbAlertDialogFragment {

        @Override
        public CharSequence getMessage() {
            // The template's usage description is parsed as HTML into styled text.
            return Html.fromHtml(((ExchangeCoupon) getArguments().getSerializable(ExchangeCoupon.class.getName())).getCouponTemplate().getUsageDesc());
        }

        @Override
        public void onNegativeClick() {
            super.onNegativeClick();
            // Only a selectable dialog logs the negative click, with the button's label as the
            // choice value.
            if(isSelectable()) {
                StatisticsLogger.trackWithId(40011204L, "选择操作", getNegativeText());
            }
        }

        @Override
        public void onPositiveClick() {
            super.onPositiveClick();
            // A non-selectable dialog's positive button does only what super does; a selectable
            // one routes home like the mode 2 use button, but from the fragment.
            if(!isSelectable()) return;
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/home");
            builder.addParam("tab", "lecture");
            builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            RouteRequest req = builder.build();
            Router.getInstance().navigateFromFragment(this, req);
            StatisticsLogger.trackWithId(40011204L, "选择操作", getPositiveText());
        }

        @Override
        public String getPositiveText() {
            // Selectable dialogs show use-now here and btn_know as the negative button; otherwise
            // btn_know moves to this button and the negative text is null.
            if(isSelectable()) {
                return "立即使用";
            }
            return getString(R.string.btn_know);
        }

        @Override
        public String getNegativeText() {
            if(isSelectable()) {
                return getString(R.string.btn_know);
            }
            return null;
        }

        /**
         * Returns the stored flag, and a missing flag counts as true, so with no flag this
         * returns true. The coupon read here is not used.
         */
        public final boolean isSelectable() {
            ExchangeCoupon coupon = (ExchangeCoupon) getArguments().getSerializable(ExchangeCoupon.class.getName());
            return getArguments().getBoolean("SELECTABLE", true);
        }

        @Override
        public String getTitle() {
            return "使用说明";
        }


    }
}
