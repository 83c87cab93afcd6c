/*
 * Wraps a CouponViewHolder so that one coupon can sit in an ordinary layout. Every constructor
 * ends in the three-argument one, which inflates the row with this frame as parent and adds it as
 * the only child. bindCouponWithOptions then binds through the holder and afterwards overrides the
 * usage line.
 */
package com.vallenix.android.module.pay.couponlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;

import unnamed.ResultFunction;

/**
 * One coupon as a view (the coupon list's item outside a list).
 */
public class PayCouponView extends FrameLayout {

    public CouponViewHolder holder;

    public PayCouponView(Context context) {
        this(context, null);
    }

    public PayCouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = new CouponViewHolder(this);
        addView(holder.itemView);
    }

    /**
     * @param selectable a tap selects the coupon (or clears it when selected) through onSelect
     * @param showUsage  whether the usage line is shown
     */
    public void bindCouponWithOptions(Coupon coupon, boolean selectable, boolean selected, boolean showUsage,
                                      ResultFunction<Coupon, Coupon> onSelect) {
        holder.bind(coupon, selectable, selected, onSelect);
        // This runs after holder.bind so its visibility is the last word on the usage line. GONE
        // takes the line out of the layout, and a layout without that view is skipped.
        View usage = holder.itemView.findViewById(R.id.coupon_usage);
        if (usage != null) {
            usage.setVisibility(showUsage ? View.VISIBLE : View.GONE);
        }
    }
}
