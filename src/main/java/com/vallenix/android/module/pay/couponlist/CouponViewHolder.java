/*
 * Inflates and fills one coupon row. bind rewrites every field each time, so a recycled row never
 * keeps the text, check state or click handler of the coupon it showed before.
 */
package com.vallenix.android.module.pay.couponlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CouponFormatter;
import unnamed.ResultFunction;
import unnamed.ViewHelper2;

/**
 * One coupon: value, title, validity and usage. In a picker a tap selects it, or clears the
 * selection when it is already selected.
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {

    public CouponViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_coupon_item, parent, false));
    }

    public void bind(Coupon coupon, boolean selectable, boolean selected, ResultFunction<Coupon, Coupon> onSelect) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        CouponTemplate template = coupon.getCouponTemplate();
        // With no template, the value, validity and usage lines are blanked and the title falls
        // back to the name of the coupon's type, so the row still shows a title.
        helper.setText(R.id.coupon_value, template == null ? "" : CouponFormatter.formatCouponValue(template));
        helper.setText(R.id.coupon_title, template == null ? Coupon.getTypeName(coupon.getType()) : template.title);
        helper.setText(R.id.coupon_valid_time, template == null ? "" : CouponFormatter.formatValidTime(template));
        helper.setText(R.id.coupon_usage, template == null ? "" : template.usageDesc);
        helper.setVisible(R.id.coupon_check, selectable);
        helper.setSelected(R.id.coupon_check, selected);
        // An unavailable coupon is dimmed to half opacity, except in a picker, where every row
        // stays fully opaque.
        itemView.setAlpha(coupon.isAvailable() || selectable ? 1F : 0.5F);
        itemView.setOnClickListener(selectable ? v -> {
            // selected is captured when the row is bound. A tap therefore hands null to onSelect
            // if the row was bound as selected, and the coupon otherwise. This handler does not
            // change the check mark itself.
            onSelect.apply(selected ? null : coupon);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } : (View.OnClickListener) null);
    }
}
