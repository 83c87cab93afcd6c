/*
 * Inflates the order-detail gift card. bind fills it from a UserOrder with the explanation text
 * and one inflated row per gift showing its name and quantity. It also wires a click on the
 * all-gifts area that routes to the delivery page for that order id and reports the click to
 * Sensors analytics.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The free gifts of an order; "all gifts" opens their delivery status.
 */
public class GiftViewHolder extends RecyclerView.ViewHolder {

    public GiftViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_gift, parent, false));
    }

    public void bind(UserOrder order) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.free_gift_desc, order.getGiftExplanation());
        LinearLayout list = itemView.findViewById(R.id.free_gift_list);
        // Cleared first because a recycled holder may still hold the previous order's rows.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (UserOrder.Gift gift : order.getGifts()) {
            // Inflated without attaching so that the layout params come from the list; the row is
            // added explicitly below.
            android.view.View row = inflater.inflate(R.layout.order_detail_gift_item, list, false);
            ((TextView) row.findViewById(R.id.free_gift_name)).setText(gift.getName());
            ((TextView) row.findViewById(R.id.free_gift_numbers)).setText(String.format("x%s", gift.getQuantity()));
            list.addView(row);
        }
        helper.setOnClickListener(R.id.all_gift_container, v -> {
            Router.getInstance().navigate(v.getContext(), new RouteRequest.RouteRequestBuilder()
                    .path("/order/gift/express")
                    .param("userOrderId", order.getId())
                    .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
