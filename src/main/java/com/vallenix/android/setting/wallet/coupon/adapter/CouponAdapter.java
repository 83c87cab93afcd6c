/*
 * Feeds a single list of ExchangeCoupon cards to a RecyclerView. The list is filled either
 * directly or by converting UserCoupon entries through CouponUtils, so both sources bind through
 * the same holder. Each holder receives the mode and a drawable cache shared by all holders when
 * it is created, and receives the click listener again on every bind. The setters replace the list
 * but don't notify the adapter, so the caller must call a notify method afterwards.
 */
package com.vallenix.android.setting.wallet.coupon.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.coupon.CouponUtils;
import com.vallenix.android.setting.wallet.coupon.data.ExchangeCoupon;
import com.vallenix.android.setting.wallet.coupon.data.UserCoupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ExchangeCouponListener;

/**
 * Coupon cards of the wallet. Mode 1 lists coupons that can be exchanged for balance, mode 2 the
 * user's exchanged coupons (converted to the same card form).
 */
public class CouponAdapter extends RecyclerView.Adapter<ExchangeCouponHolder> {
    public final int mode;
    public final List<ExchangeCoupon> coupons = new ArrayList<>();
    // Type-label drawables shared by all rows
    public final Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Passed to each holder on every bind, so a listener set later reaches rows as they are
     * rebound.
     */
    public ExchangeCouponListener listener;

    public CouponAdapter(int mode) {
        this.mode = mode;
    }

    public void setOnCouponClickListener(ExchangeCouponListener listener) {
        this.listener = listener;
    }

    public void setExchangeCoupons(List<ExchangeCoupon> list) {
        // Replaces the list instead of appending to it; a null list leaves the adapter empty.
        coupons.clear();
        if (list != null) {
            coupons.addAll(list);
        }
    }

    public void setUserCoupons(List<UserCoupon> list) {
        coupons.clear();
        if (list != null) {
            for (UserCoupon userCoupon : list) {
                // Each user coupon is converted once here, so binding only ever handles
                // ExchangeCoupon.
                coupons.add(CouponUtils.convertToExchangeCoupon(userCoupon));
            }
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public ExchangeCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_exchange_coupon_item_layout, parent, false);
        // Every holder receives the same map, so a label drawable built for one row is reused by
        // the others.
        return new ExchangeCouponHolder(view, mode, drawableCache);
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeCouponHolder holder, int position) {
        holder.setListener(listener);
        holder.bindCoupon(coupons.get(position));
    }
}
