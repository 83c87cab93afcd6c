/*
 * Binds one user order to a list row. It sets the header texts, shows or hides the cancel, pay and
 * logistics buttons by status, inflates one child view per order item, swaps in point pricing for
 * point orders and toggles the earnest-order section. Tapping the row or the pay button routes to
 * order detail with request code 100 and logs a statistic. Tapping logistics routes to logistics
 * detail when a URL exists, and tapping cancel is passed to the listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.pay.orderlist.EarnestOrderUtils;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    public OrderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_order_item, parent, false));
    }

    /**
     * Holders are recycled, so bind re-sets every text, visibility and listener. Each status
     * branch assigns all three button visibilities.
     */
    public void bind(UserOrder order, OrderListAdapter.OrderActionListener orderActionListener) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        // Only the order-number line forces Locale.CHINA. The other format calls use the default
        // locale.
        helper.setText(R.id.order_id, String.format(Locale.CHINA, "订单编号：%d", order.getId()));
        helper.setText(R.id.product_count, String.format("共%d件商品，实付款:", order.getItems().size()));
        // Formats with two decimals, so 12.5 becomes "12.50". For point orders, updatePointFee
        // later overwrites this text and the item-count text.
        helper.setText(R.id.pay_fee, String.format("%.2f", order.getPayFee()));
        // Pay and logistics get an orange border and cancel a grey one, all drawn by
        // createBorderDrawable.
        helper.setBackground(R.id.pay, createBorderDrawable(0xFFFF9319));
        helper.setBackground(R.id.cancel, createBorderDrawable(0xFFA1A1A1));
        helper.setBackground(R.id.logistics, createBorderDrawable(0xFFFF9319));
        helper.setOnClickListener(R.id.cancel, v -> {
            orderActionListener.onCancelOrder(order);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Navigates only when logistics info exists and its URL is non-empty. fix() is called on
        // that info before it is passed as an extra, and the click is tracked either way.
        helper.setOnClickListener(R.id.logistics, v -> {
            LogisticsItem logisticsInfo = order.getLogisticsInfo();
            if (logisticsInfo != null && !TextUtils.isEmpty(logisticsInfo.getLogisticsUrl())) {
                logisticsInfo.fix();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/logistics/detail");
                builder.putExtra("logisticsInfo", logisticsInfo);
                builder.putExtra("productSets", order.items2ProductSet());
                RouteRequest request = builder.build();
                Router.getInstance().navigate(v.getContext(), request);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Status 0 shows cancel and pay until the current time passes expiredTime, then hides all
        // three buttons. Status -1 hides all three. Any other status shows only logistics, and
        // only when a URL exists. expiredTime is compared with System.currentTimeMillis(), so it
        // must be in epoch milliseconds.
        switch (order.getStatus()) {
            case 0:
                if (System.currentTimeMillis() > order.getExpiredTime()) {
                    helper.setText(R.id.status, order.getStatusStr());
                    helper.setVisibility(R.id.cancel, View.GONE);
                    helper.setVisibility(R.id.logistics, View.GONE);
                    helper.setVisibility(R.id.pay, View.GONE);
                } else {
                    helper.setText(R.id.status, order.getStatusStr());
                    helper.setVisibility(R.id.cancel, View.VISIBLE);
                    helper.setVisibility(R.id.logistics, View.GONE);
                    helper.setVisibility(R.id.pay, View.VISIBLE);
                }
                break;
            case -1:
                helper.setText(R.id.status, order.getStatusStr());
                helper.setVisibility(R.id.cancel, View.GONE);
                helper.setVisibility(R.id.logistics, View.GONE);
                helper.setVisibility(R.id.pay, View.GONE);
                break;
            default:
                helper.setText(R.id.status, order.getStatusStr());
                helper.setVisibility(R.id.cancel, View.GONE);
                // Uses the same URL-present test as the logistics click handler, so the button
                // only appears when a tap can navigate.
                boolean logisticsInfo = order.getLogisticsInfo() != null
                        && CollectionUtils2.isNotEmpty(order.getLogisticsInfo().getLogisticsUrl());

                helper.setVisibility(R.id.logistics, logisticsInfo ? View.VISIBLE : View.GONE);
                helper.setVisibility(R.id.pay, View.GONE);
                break;
        }
        fillItems(order);
        itemView.setOnClickListener(v -> {
            openOrderDetail(order, "订单详情");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.pay, v -> {
            openOrderDetail(order, "立即支付");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Must run after the item-count and fee texts are set, because for point orders it
        // replaces both.
        updatePointFee(order, helper);
        boolean bindEarnestOrder = EarnestOrderUtils.bindEarnestOrder(itemView, order);
        // bindEarnestOrder both fills the earnest views and reports whether the container should
        // be shown.
        helper.setVisible(R.id.earnest_container, bindEarnestOrder);
    }

    /**
     * A rectangle with eight radii, an x and a y for each of the four corners, all 10dp. The fill
     * is transparent (color 0) and the stroke is 1px in the given color.
     */
    public final Drawable createBorderDrawable(int borderColor) {
        GradientDrawable layer = new GradientDrawable();
        layer.setShape(GradientDrawable.RECTANGLE);
        layer.setCornerRadii(new float[]{
                DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F),
                DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F),
                DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F),
                DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F)});
        layer.setColor(0);
        layer.setStroke(1, borderColor);
        return layer;
    }

    public final void updatePointFee(UserOrder order, ViewHelper2 helper) {
        TextView payFee = (TextView) helper.findView(R.id.pay_fee);
        if (!order.isPoint()) {
            // Clears the icon explicitly because a recycled row may still carry the point icon
            // from an earlier point order.
            payFee.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        payFee.setCompoundDrawablesWithIntrinsicBounds(AppContext.getInstance().getResources().getDrawable(R.drawable.pay_point),
                null, null, null);
        helper.setText(R.id.product_count, String.format("共%d件商品，消耗粉币:", order.getItems().size()));
        // Point orders show getPayPoint as a whole number instead of the decimal pay fee.
        helper.setText(R.id.pay_fee, String.format("%d", order.getPayPoint()));
    }

    public final void fillItems(UserOrder order) {
        final LinearLayout itemsLayout = itemView.findViewById(R.id.items);
        // Clearing first stops a recycled row from accumulating child views. An empty item list
        // leaves the container empty.
        itemsLayout.removeAllViews();
        if (CollectionUtils2.isEmpty(order.getItems())) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (UserOrderItem userOrderItem : order.getItems()) {
            View itemView;
            // Content type 9 uses the point layout and bindPointItem. Every other type uses the
            // content layout bound by OrderViewBinder, which also receives the earnest flag.
            if (userOrderItem.getContentType() == 9) {
                itemView = inflater.inflate(R.layout.order_detail_point, itemsLayout, false);
                bindPointItem(itemView, userOrderItem);
            } else {
                itemView = inflater.inflate(R.layout.pay_order_content_item, itemsLayout, false);
                OrderViewBinder.bindOrderItem(itemView, userOrderItem, order.isEarnestOrder());
            }
            itemsLayout.addView(itemView);
        }
    }

    /**
     * The child view is inflated fresh on every fill, so hiding the thumbnail never needs undoing.
     * INVISIBLE on the point view keeps its space in the layout, unlike GONE.
     */
    public final void bindPointItem(View itemView, UserOrderItem item) {
        itemView.setBackground(null);
        itemView.setPadding(0, 0, 0, 0);
        ImageView thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        if (TextUtils.isEmpty(item.getContentThumbUrl())) {
            thumbnail.setVisibility(View.GONE);
        } else {
            Glide.with(itemView)
                    .load(item.getContentThumbUrl())
                    .into(thumbnail);
        }
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getContentTitle());
        itemView.findViewById(R.id.point).setVisibility(View.INVISIBLE);
    }

    public final void openOrderDetail(UserOrder order, String eventName) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/pay/orders/detail");
        builder.putExtra("userOrder", order);
        // Request code 100 lets the opening screen tell this result apart when the detail screen
        // returns one.
        builder.setRequestCode(100);
        RouteRequest request = builder.build();
        Router.getInstance().navigate(itemView.getContext(), request);
        // eventName separates a row tap ("订单详情") from a pay tap ("立即支付") under the same statistic
        // id.
        StatisticsLogger.trackWithId(40011302L, "选择操作", eventName);
    }
}
