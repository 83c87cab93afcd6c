/*
 * Loads the gift delivery of one order and draws it by hand. onCreate makes an
 * OrderDetailViewModel for userOrderId, observes its express data with render, then starts the
 * load. render rebuilds the screen on every update, writing the address line and one text row per
 * parcel.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.module.pay.data.UserPrizeExpressInfo;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Delivery of an order's free gifts: the address and each parcel with its contents.
 */
@Route({"/order/gift/express"})
public class OrderGiftExpressActivity extends BaseActivity {
    @RequestParam
    public long userOrderId;

    @Override
    public int getLayoutResId() {
        return R.layout.pay_order_gift_express_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("赠品物流");
        OrderDetailViewModel viewModel = new OrderDetailViewModel(userOrderId);
        viewModel.getExpressLiveData().observe(this, this::render);
        viewModel.loadPrizeExpress();
    }

    public final void render(UserPrizeExpressInfo info) {
        TextView addressView = findViewById(R.id.gift_express_address);
        LinearLayout list = findViewById(R.id.gift_express_list);
        // The list is cleared first because render can run more than once; otherwise each update
        // would append another copy of every parcel.
        list.removeAllViews();
        // A null result puts a no-information message in the address line and leaves the list
        // empty.
        if (info == null) {
            addressView.setText("暂无物流信息");
            return;
        }
        UserOrder.OrderAddress address = info.getUserExpressAddress();
        // The first line holds name and phone. The second joins province, city, county and street
        // with no spaces. A missing address leaves the line blank.
        addressView.setText(address == null ? "" : String.format("%s %s\n%s%s%s%s", address.getName(), address.getPhone(),
                address.getProvince(), address.getCity(), address.getCounty(), address.getAddress()));
        if (info.getExpresses() == null) {
            return;
        }
        for (ProductExpress express : info.getExpresses()) {
            // Each row is the carrier type and tracking number, then one line per product set. For
            // example, a set with quantity 2 shows its name followed by x2.
            StringBuilder text = new StringBuilder(String.format("%s %s", express.getExpressType(), express.getExpressNo()));
            if (express.getProductSetItems() != null) {
                for (ProductExpress.ProductSet set : express.getProductSetItems()) {
                    text.append("\n").append(set.getProductSetName()).append(" x").append(set.getQuantity());
                }
            }
            TextView row = new TextView(this);
            row.setText(text);
            // setPadding takes raw pixels, so these 20s are pixels, not dp.
            row.setPadding(0, 20, 0, 20);
            list.addView(row);
        }
        // This is reached only when a parcel list was delivered. When info or the list is null,
        // the empty view keeps whatever visibility it had.
        findViewById(R.id.empty_view).setVisibility(info.getExpresses().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
