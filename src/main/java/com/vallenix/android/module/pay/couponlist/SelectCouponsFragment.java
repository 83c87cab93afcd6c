/*
 * Shows one paged list of coupons for an order. onViewCreated reads the status, preselected
 * coupon, order and kePrefix from the arguments and builds a CouponPageLoader over an order
 * source. It binds the loader with a CouponAdapter through ArrayListAdapter. In the usable list, a
 * pick sets the host activity's result and closes it.
 */
package com.vallenix.android.module.pay.couponlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.RequestOrder;

import unnamed.ArrayListAdapter;
import unnamed.CouponAdapter;
import unnamed.CouponPageLoader;

/**
 * Coupons for an order: status 10 lists the usable ones, which can be picked (the pick is handed
 * back to the pay page under Coupon's class name), 11 the unusable ones.
 */
public class SelectCouponsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_coupon_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty bundle, so the status becomes 10 and the coupon,
        // order and prefix are all null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int status = args.getInt("KEY_COUPON_STATUS", 10);
        Coupon preSelected = (Coupon) args.getSerializable(Coupon.class.getName());
        RequestOrder order = (RequestOrder) args.getSerializable(RequestOrder.class.getName());
        String kePrefix = args.getString("KEY_KE_PREFIX");
        CouponPageLoader loader = new CouponPageLoader(new CouponPageLoader.OrderCouponSource(status, kePrefix, order));
        boolean selectable = status == 10;
        // The adapter gets only the preselected coupon's id, or null when no coupon was passed.
        // Rows are selectable only when the status is 10.
        CouponAdapter adapter = new CouponAdapter(loader::loadMore, preSelected != null ? preSelected.getCouponId() : null, selectable, null);
        adapter.setCouponMapper(coupon -> {
            Activity activity = getActivity();
            if (activity != null) {
                // The result uses the same key, Coupon's class name, that the preselected coupon
                // is read under. If the fragment has no activity, no result is sent and nothing
                // closes.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra(Coupon.class.getName(), (java.io.Serializable) coupon));
                activity.finish();
            }
            // The mapper hands back the coupon it was given unchanged.
            return coupon;
        });
        ArrayListAdapter<Coupon, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
        listHelper.initView(view);
        listHelper.setEmptyView(view.findViewById(R.id.empty_view));
        listHelper.bind(getViewLifecycleOwner(), loader, adapter);
    }
}
