/*
 * Order-detail row showing the latest logistics track and the delivery address of an order.
 * bindOrder makes the date and status views open the logistics detail screen, passing the order's
 * logistics info and product sets. It shows the first track entry when any exist, and it hides the
 * whole row when the order has no address.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LogisticsViewHolder extends RecyclerView.ViewHolder {
    public ViewHelper2 viewHelper;

    public LogisticsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_detail_logistics, parent, false));
        viewHelper = new ViewHelper2(itemView);
    }

    public void bindOrder(final UserOrder userOrder) {
        // The listener reads the logistics info at click time, not bind time, so it uses the
        // order's state when tapped.
        View.OnClickListener onClickListener = new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                LogisticsItem logisticsInfo = userOrder.getLogisticsInfo();
                // fix() runs on the logistics info just before it is put into the request, so the
                // detail screen receives the object after that call.
                logisticsInfo.fix();
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                        .setPath("/logistics/detail")
                        .putExtra("logisticsInfo", logisticsInfo)
                        .putExtra("productSets", userOrder.items2ProductSet())
                        .build();
                Router.getInstance().navigate(v.getContext(), routeRequest);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        viewHelper.setOnClickListener(R.id.date, onClickListener);
        viewHelper.setOnClickListener(R.id.status, onClickListener);

        if (CollectionUtils2.isNotEmpty(userOrder.getLogisticsTracks())) {
            // Only the first track is shown, as the row's date and status text.
            UserOrder.OrderLogisticsTrack orderLogisticsTrack = userOrder.getLogisticsTracks().get(0);
            viewHelper.setVisibility(R.id.logistics_status, View.VISIBLE);
            viewHelper.setText(R.id.date, orderLogisticsTrack.getFtime());
            viewHelper.setText(R.id.status, orderLogisticsTrack.getContext());
        } else {
            viewHelper.setVisibility(R.id.logistics_status, View.GONE);
        }
        if (userOrder.getOrderAddress() != null) {
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // an earlier order.
            itemView.setVisibility(View.VISIBLE);
            viewHelper.setText(R.id.receiver, userOrder.getOrderAddress().getName());
            viewHelper.setText(R.id.address, OrderFormatUtils.formatFullAddress(userOrder.getOrderAddress()));
            viewHelper.setText(R.id.phone, userOrder.getOrderAddress().getPhone());
        }else {
            itemView.setVisibility(View.GONE);
        }
    }

}
