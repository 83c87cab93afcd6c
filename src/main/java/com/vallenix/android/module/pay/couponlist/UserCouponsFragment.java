/*
 * Lists the user's own coupons of one status. newInstance stores the status in the arguments.
 * onViewCreated reads it back to build a CouponPageLoader over a status source, and
 * ArrayListAdapter binds that loader to the view with a CouponAdapter that pages through
 * loader.loadMore.
 */
package com.vallenix.android.module.pay.couponlist;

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

import unnamed.ArrayListAdapter;
import unnamed.CouponAdapter;
import unnamed.CouponPageLoader;

/**
 * One page of the user's coupons, by status.
 */
public class UserCouponsFragment extends Fragment {
    /**
     * Same key string that SelectCouponsFragment reads its status under.
     */
    public static final String KEY_STATUS = "KEY_COUPON_STATUS";

    /**
     * The status goes into the arguments bundle so it is kept when the fragment is recreated.
     */
    public static UserCouponsFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        UserCouponsFragment fragment = new UserCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_coupon_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment built without newInstance has no arguments and gets status 0. A bundle that
        // lacks the key also reads 0, the default of getInt.
        int status = getArguments() == null ? 0 : getArguments().getInt(KEY_STATUS);
        CouponPageLoader loader = new CouponPageLoader(new CouponPageLoader.StatusCouponSource(status));
        ArrayListAdapter<Coupon, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
        listHelper.initView(view);
        listHelper.setEmptyView(view.findViewById(R.id.empty_view));
        listHelper.bind(getViewLifecycleOwner(), loader, new CouponAdapter(loader::loadMore));
    }
}
