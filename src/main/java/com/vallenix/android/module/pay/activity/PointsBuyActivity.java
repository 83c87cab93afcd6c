/*
 * Shows a product priced in points and places a single-item order for it, optionally tied to a
 * delivery address. When needAddress is set, the default address is fetched on start. The address
 * and the addressLoaded flag are shared state that loadAddress and onActivityResult change;
 * refreshAddressView then redraws the address views from that state. Tapping the address views
 * opens the address pages with request code 11, and their results replace or clear the address.
 * Paying submits the order and shows the outcome in PayResultDialog, which is driven by a Bundle
 * holding a success flag and a message.
 */
package com.vallenix.android.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import unnamed.WeChatPayHelper;
import unnamed.StringUtils;
import unnamed.RouteRequest;
import unnamed.ApiSubscriber;
import unnamed.Router;
import unnamed.AddressApi;

@Route("/{kePrefix}/points/pay/{productId}")
public class PointsBuyActivity extends BaseActivity {

    @BindView(R.id.pay_address_area)
    public ViewGroup addressArea;
    @BindView(R.id.address_add)
    public ViewGroup addAddressView;
    @BindView(R.id.address_detail_area)
    public ViewGroup addressDetailArea;
    @BindView(R.id.address_name_and_phone)
    public TextView addressNameAndPhoneView;
    @BindView(R.id.address_detail)
    public TextView addressDetailView;

    @PathVariable
    public long productId;

    /**
     * When false, the address area stays hidden, no lookup runs and the order carries no address
     * id.
     */
    @RequestParam
    public boolean needAddress;

    @RequestParam
    public String productName;

    /**
     * Shown as both item and total price, formatted with at most one decimal by initViews.
     */
    @RequestParam
    public double points;

    @RequestParam
    public String dialogText;

    @BindView(R.id.pay_product_name)
    public TextView productNameView;
    @BindView(R.id.pay_product_money)
    public TextView productMoneyView;
    @BindView(R.id.pay_total_money)
    public TextView totalMoneyView;

    @BindView(R.id.pay_btn)
    public TextView btnPay;

    @PathVariable
    public String kePrefix;
    public Address address;
    /**
     * Stays false until the default-address request reaches onFinish. This keeps
     * refreshAddressView from drawing the add prompt before the lookup has answered.
     */
    public boolean addressLoaded = false;

    @Override
    public int getLayoutResId() {
        return R.layout.pay_points;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public final void loadAddress() {
        // The progress dialog has an empty message and is dismissed in onFinish.
        getDialogManager().showDialog(this, "");
        AddressApi.getApi().getDefaultAddress().subscribe(new ApiObserverNew<BaseRsp<Address>>() {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
            }

            @Override
            public void onFinish() {
                // The flag must be set before refreshAddressView, which otherwise keeps the area
                // hidden.
                addressLoaded = true;
                getDialogManager().dismissDialog();
                refreshAddressView();
            }

            @Override
            public void onData(BaseRsp<Address> rsp) {
                // A response with null data leaves address null, which refreshAddressView draws as
                // the add-address prompt.
                address = rsp.getData();
            }
        });
    }

    public final void submitPointsOrder() {
        // The order always holds exactly one item: content type 9, this product, quantity 1.
        RequestOrder requestOrder = new RequestOrder();
        RequestOrder.Item item = new RequestOrder.Item();
        item.setContentType(9);
        item.setProductId(productId);
        item.setQuantity(1);
        List<RequestOrder.Item> items = new LinkedList<>();
        items.add(item);
        requestOrder.setContents(items);
        // The address id is attached only when an address is both required and present. The long
        // id is cast to int, which keeps only its low 32 bits.
        if (needAddress && null != address) {
            requestOrder.setUserAddressId((int) address.getId());
        }
        WeChatPayHelper.fetchPayOrder(requestOrder, kePrefix).subscribe(new ApiSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder payOrder) {
                super.onNext(payOrder);
                // Any delivered PayOrder counts as success. The dialog shows the request's
                // dialogText, not data from the order.
                showPayResult(true, dialogText);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only an ApiFailException carrying a non-empty message opens the failure dialog.
                // Other errors get only the base subscriber's handling.
                if (e instanceof ApiFailException) {
                    Response data = ((ApiFailException) e).getData();
                    if (data != null && !StringUtils.isEmpty(data.getMsg())) {
                        showPayResult(false, data.getMsg());
                    }
                }
            }
        });
    }

    public final void refreshAddressView() {
        // The area is shown only when an address is required and the lookup has finished. With no
        // address it shows the add prompt; otherwise it shows name and phone plus the address
        // parts.
        if (needAddress && addressLoaded) {
            addressArea.setVisibility(View.VISIBLE);
            if (address == null) {
                addAddressView.setVisibility(View.VISIBLE);
                addressDetailArea.setVisibility(View.GONE);
            } else {
                addAddressView.setVisibility(View.GONE);
                addressDetailArea.setVisibility(View.VISIBLE);
                addressNameAndPhoneView.setText(address.getName() + "    " + address.getPhone());
                // Non-empty parts are joined with four spaces. For example, province "A", empty
                // city, county "C" and address "D" give "A    C    D". When the province is empty,
                // the text starts with the separator.
                String addressDetail = "";
                if (!StringUtils.isEmpty(address.getProvince())) {
                    addressDetail += address.getProvince();
                }
                if (!StringUtils.isEmpty(address.getCity())) {
                    addressDetail += "    " + address.getCity();
                }
                if (!StringUtils.isEmpty(address.getCounty())) {
                    addressDetail += "    " + address.getCounty();
                }
                if (!StringUtils.isEmpty(address.getAddress())) {
                    addressDetail += "    " + address.getAddress();
                }

                addressDetailView.setText(addressDetail);
            }
        } else {
            addressArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        // 11 is the request code used when opening the address pages
        if (requestCode == 11) {
            result = true;
            // RESULT_OK without an "address" extra leaves the current address and views unchanged.
            if (RESULT_OK == resultCode) {
                Address selected = data != null ? data.<Address>getParcelableExtra("address") : null;
                if (selected != null) {
                    address = selected;
                    refreshAddressView();
                }
            } else if (1000 == resultCode) {
                // the address page left no address selected
                address = null;
                refreshAddressView();
            }
        }

        // Request codes other than 11 go to the base class.
        if (!result) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showPayResult(boolean succ, String message) {
        // These keys must match the ones PayResultDialog reads in onCreate.
        Bundle arguments = new Bundle();
        arguments.putBoolean("pay.succ", succ);
        arguments.putString("pay.message", message);
        presenter.showDialogFragment(PayResultDialog.class, arguments);
    }

    public final void initViews() {
        addressArea.setVisibility(needAddress ? View.VISIBLE : View.GONE);
        if (needAddress) {
            loadAddress();
        }
        productNameView.setText(productName);
        // "#.#" prints at most one decimal and drops a trailing zero, so 120.0 shows as 120 and
        // 12.36 as 12.4.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        String pointsStr = decimalFormat.format(points);
        productMoneyView.setText(pointsStr);
        totalMoneyView.setText(pointsStr);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPointsOrder();
            }
        });
        // Both address pages open with request code 11 so their results are handled in
        // onActivityResult.
        addAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/user/address/edit");
                builder.addParam("mode", 1);
                builder.requestCode(11);
                Router.getInstance().open(getSelf(), builder.build());
            }
        });
        addressDetailArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/user/address/list");
                builder.addParam("mode", 2);
                // address.getId() needs a set address; refreshAddressView shows this area only
                // when one is.
                builder.addParam("addressId", address.getId());
                builder.requestCode(11);
                RouteRequest request = builder.build();
                Router.getInstance().open(getSelf(), request);
            }
        });
    }

    /**
     * Alert shown after an order attempt. The title reflects success or failure and the body is
     * the passed message. getNegativeText returns null and the positive text is fixed.
     */
    public static class PayResultDialog extends FbAlertDialogFragment {
        public boolean succeeded;
        public String payMessage;

        @Override
        public CharSequence getMessage() {
            return payMessage;
        }

        @Override
        public String getTitle() {
            return succeeded ? "兑换成功" : "兑换失败";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Reads the values showPayResult stored; a missing flag reads as false, which gives
            // the failure title.
            succeeded = getArguments().getBoolean("pay.succ");
            payMessage = getArguments().getString("pay.message");
        }

        @Override
        public CharSequence getNegativeText() {
            return null;
        }

        @Override
        public CharSequence getPositiveText() {
            return "知道了";
        }
    }

}
