/*
 * Non-cancelable alert saying an unpaid order exists, whose positive button opens that order's
 * detail page and closes the host activity.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.module.pay.data.UnPaidOrder;

import unnamed.RouteRequest;
import unnamed.Router;

public class UnPaidOrderDialog extends FbAlertDialogFragment {


    @Override
    public void onPositiveClick() {
        super.onPositiveClick();
        if (getActivity()== null){
            return;
        }

        // The order is read from the fragment arguments under UnPaidOrder's class name; without it
        // there is nothing to open, so the host activity just closes.
        UnPaidOrder unPaidOrder = (UnPaidOrder) getArguments().getSerializable(UnPaidOrder.class.getName());
        if (unPaidOrder == null) {
            getActivity().finish();
            return;
        }

        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/pay/orders/detail");
        builder.addParam("userOrderId", unPaidOrder.getOrderId());
        RouteRequest request = builder.build();
        // Routing starts from this fragment, and the host activity is finished right after the
        // route is issued.
        Router.getInstance().route(this, request);
        getActivity().finish();
    }

    @Override
    public String getTitle() {
        return "你有未支付的订单";
    }

    @Override
    public String getPositiveText() {
        return getString(R.string.browse);
    }

    @Override
    public String getNegativeText() {
        return null;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
