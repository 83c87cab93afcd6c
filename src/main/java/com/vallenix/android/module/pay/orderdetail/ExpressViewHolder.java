/*
 * RecyclerView row for one shipment on the order detail page, showing product sets with
 * quantities, the receiver's contact and address, an address-change button, a hint and the latest
 * logistics track. bindSummary copies a ProductSummary into the views and stores it. The two click
 * handlers set in the constructor read that stored summary, so they depend on bindSummary having
 * run.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.OrderAdapter;
import unnamed.OrderFormatUtils;
import unnamed.RouteRequest;
import unnamed.Router;

public class ExpressViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.receiver)
    public TextView receiver;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.update_address)
    public TextView addressUpdate;
    @BindView(R.id.update_hint)
    public TextView updateHint;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.logistics)
    public TextView logistics;

    /**
     * Summary last passed to bindSummary and read by both click handlers; it changes whenever the
     * holder is reused for another row.
     */
    public UserOrder.ProductSummary productSummary;

    public ExpressViewHolder(ViewGroup parent, OrderAdapter.OnExpressSelectListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_express_item, parent, false));
        // Fills the @BindView fields from itemView; the listener setup below needs addressUpdate
        // to be set already.
        ButterKnife.bind(this, itemView);
        addressUpdate.setOnClickListener(view -> {
            // Only address status 1 lets the listener fire, and it is skipped as well when there
            // are no product set items. Otherwise the click is only reported for analytics.
            if (productSummary == null || productSummary.getAddressStatus() != 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (CollectionUtils2.isNotEmpty(productSummary.getProductSetItems())) {
                listener.onSelect(productSummary.getExpressProductSetId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        itemView.setOnClickListener(view -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/logistics/detail");
            builder.putParam("productSetId", productSummary.getExpressProductSetId());
            RouteRequest request = builder.build();
            Router.getInstance().open(view.getContext(), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void bindSummary(UserOrder.ProductSummary summary) {
        this.productSummary = summary;
        if (summary == null) {
            return;
        }
        if (CollectionUtils2.isNotEmpty(summary.getProductSetItems())) {
            StringBuilder stringBuilder = new StringBuilder();
            if (CollectionUtils2.isNotEmpty(summary.getProductSetItems())) {
                for (ProductExpress.ProductSet productSetItem : summary.getProductSetItems()) {
                    // Entries are joined with no separator, so items A with quantity 2 and B with
                    // quantity 1 give A*2B*1. With no items, the title keeps its previous text.
                    stringBuilder.append(productSetItem.getProductSetName()).append("*").append(productSetItem.getQuantity());
                }
                title.setText(stringBuilder.toString());
            }
        }

        if (summary.getUserExpressAddress() != null) {
            UserOrder.OrderAddress address = summary.getUserExpressAddress();
            receiver.setText(address.getName());
            phone.setText(address.getPhone());
            this.address.setText(OrderFormatUtils.formatFullAddress(address));
        }

        // Made visible first because the else branch below hides it, and a reused holder may still
        // carry that state.
        addressUpdate.setVisibility(View.VISIBLE);
        // Only status 1 keeps the button clickable, matching the guard in its click handler. The
        // branches below choose its look, and any status other than 1 or 2 hides it.
        addressUpdate.setClickable(summary.getAddressStatus() == 1);

        if (summary.getAddressStatus() == 2) {
            addressUpdate.setText("已修改");
            addressUpdate.setTextColor(0xFFA4A8B4);
            addressUpdate.setBackgroundResource(R.drawable.order_gray_circle_btn_bg);
        } else if (summary.getAddressStatus() == 1) {
            addressUpdate.setText("修改地址");
            addressUpdate.setTextColor(0xFFFF9319);
            addressUpdate.setBackgroundResource(R.drawable.order_orange_circle_btn_bg);
        } else {
            addressUpdate.setVisibility(View.GONE);
        }

        if (CollectionUtils2.hasText(summary.getExpressAddressTip())) {
            updateHint.setVisibility(View.VISIBLE);
            updateHint.setText(summary.getExpressAddressTip());
        } else {
            updateHint.setVisibility(View.GONE);
        }

        if (CollectionUtils2.isNotEmpty(summary.getLogisticsTracks())) {
            // Only the first entry of the track list is shown; with no tracks, the delivery tip
            // takes its place.
            LogisticsDetailKuaidi100.DataEntity track = summary.getLogisticsTracks().get(0);
            time.setVisibility(View.VISIBLE);
            time.setText(track.getTime());
            logistics.setText(track.getContext());
        } else {
            time.setVisibility(View.GONE);
            logistics.setText(summary.getDeliveryTip());
        }
        // A non-clickable row does not pass taps to its click listener, so rows without express
        // detail never open the logistics page.
        itemView.setClickable(summary.isHasExpressDetail());
    }
}
