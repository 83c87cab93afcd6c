/*
 * Shows the checkout's delivery address, or an add-address prompt when there is none, and routes
 * taps to the address screens. initLayout inflates the layout and binds the four views, which
 * bindAddress then fills and toggles. Both routes carry AddressViewRender.REQUEST_CODE_ADDRESS, so
 * AddressViewRender.handleActivityResult can match the result that comes back.
 */
package com.vallenix.android.module.pay.huabei.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.address.data.Address;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;

public class AddressView extends FbLinearLayout {

    @BindView(R.id.pay_address_detail_area)
    public ViewGroup addressArea;
    @BindView(R.id.address_name_and_phone)
    public TextView nameAndPhoneView;
    @BindView(R.id.address_detail)
    public TextView addressView;
    @BindView(R.id.pay_address_add_area)
    public ViewGroup addressAddView;



    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressView(Context context) {
        super(context);
    }

    /**
     * Joins the non-empty parts with four spaces, in province, city, county, street order, and
     * null gives "". For example, province "P", an empty city, county "C" and address "D" give "P
     * C    D", while an empty province leaves a leading separator.
     */
    public static String formatAddress(Address address) {
        String addrShow = "";
        if (address == null) {
            return addrShow;
        }
        if (!StringUtils.isEmpty(address.getProvince())) {
            addrShow += address.getProvince();
        }
        if (!StringUtils.isEmpty(address.getCity())) {
            addrShow += "    " + address.getCity();
        }
        if (!StringUtils.isEmpty(address.getCounty())) {
            addrShow += "    " + address.getCounty();
        }
        if (!StringUtils.isEmpty(address.getAddress())) {
            addrShow += "    " + address.getAddress();
        }
        return addrShow;
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflates into this view, and it must run before any bindAddress call, because
        // ButterKnife.bind fills the fields that bindAddress uses.
        LayoutInflater.from(context).inflate(R.layout.lecture_pay_address_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the whole view's click listener, so the route always matches the address
     * bound last.
     */
    public void bindAddress(Address address) {
        if (address == null) {
            addressArea.setVisibility(GONE);
            addressAddView.setVisibility(VISIBLE);
            // With no address, a tap opens the edit screen in mode 1.
            setOnClickListener(view -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/user/address/edit");
                builder.addParam("mode", 1);
                builder.requestCode(AddressViewRender.REQUEST_CODE_ADDRESS);
                Router.getInstance().open(ActivityUtils.getActivityFromView(this), builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Name and phone share one line with a four-space gap.
            nameAndPhoneView.setText(address.getName() + "    " + address.getPhone());
            addressView.setText(formatAddress(address));
            addressArea.setVisibility(VISIBLE);
            addressAddView.setVisibility(GONE);
            // The listener captures this address, so the list screen opens in mode 2 with its id.
            setOnClickListener(view -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/user/address/list");
                builder.addParam("mode", 2);
                builder.addParam("addressId", address.getId());
                builder.requestCode(AddressViewRender.REQUEST_CODE_ADDRESS);
                Router.getInstance().open(ActivityUtils.getActivityFromView(this), builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
