/*
 * Lays out one order as a RecyclerView list of mixed rows. The constructor builds a flat items
 * list from the order once: order items, Integer markers for fixed sections, and express product
 * summaries. getItemViewType maps each entry to a view-type code, onCreateViewHolder picks a
 * holder by that code, and onBindViewHolder binds by holder class, reading either the shared order
 * or the entry at the position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;
import com.vallenix.android.module.pay.orderdetail.ExpressViewHolder;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;

import java.util.LinkedList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * items is derived from this order only in the constructor, so later changes to its lists
     * don't add or remove rows, though notifyDataSetChanged rebinds rows from the order's current
     * fields.
     */
    public final UserOrder order;
    public List<Object> items;
    /**
     * Stays null until the pay-channel row's holder has been created.
     */
    public IPayChannelView channelView;

    public IPayChannelView getChannelView() {
        return channelView;
    }

    public interface OnExpressSelectListener {
        void onSelect(long id);
    }
    public OnExpressSelectListener listener;
    public OrderAdapter(UserOrder order,  OnExpressSelectListener listener) {
        this.order = order;
        this.listener = listener;
        // Integer entries stand for their own view type
        this.items = new LinkedList<>();
        // Entries follow a fixed order: the order items; marker 1002 only when there is no express
        // info but there is an address; 999 for an earnest order or 1000 otherwise; express
        // summaries; 1008 when gifts exist; 1006 when the order can be paid. For example, a
        // payable normal order with two items, an address and no express info gives [item, item,
        // 1002, 1000, 1006].
        if(CollectionUtils2.isNotEmpty(order.getItems())){
            items.addAll(order.getItems());
        }
        if(order.getExpressInfo() == null && order.getOrderAddress() != null) {
            items.add(1002);
        }

        if (order.isEarnestOrder()) {
            items.add(999);
        } else {
            items.add(1000);
        }

        if (order.getExpressInfo() != null && order.getExpressInfo().getProductSummaries() != null) {
            items.addAll(order.getExpressInfo().getProductSummaries());
        }

        if (CollectionUtils2.isNotEmpty(order.getGifts())) {
            items.add(1008);
        }

        if(order.canPay()){
            items.add(1006);
        }
    }
    /**
     * Rebinds every row only while the order is in progress, and the return value tells the caller
     * whether it did.
     */
    public boolean refreshIfInProgress() {
        if (order.inProgress()) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Any unlisted code, including 0, falls through to a holder for an empty View, so no null
        // holder is ever returned.
        switch (viewType) {
            case 1008:
                return new GiftViewHolder(parent);
            case 1007:
                return new ExpressViewHolder(parent, listener);
            case 1005:
                return new PayPointViewHolder(parent);
            case 1006:
                PayChannelViewHolder vh = new PayChannelViewHolder(parent);
                // Keeps the row's root view, cast to IPayChannelView, so getChannelView can expose
                // it after creation.
                channelView = (IPayChannelView) vh.itemView;
                return vh;
            case 1000:
                return new OrderDetailViewHolder(parent);
            case 999:
                return new EarnestOrderViewHolder(parent);
            case 1003:
                return new OrderItemViewHolder(parent);
            case 1002:
                return new LogisticsViewHolder(parent);
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the order-item, pay-point and express holders read the entry at the position; the
        // others bind from the order. The pay-channel holder receives setInstalmentInfo as its
        // callback.
        if(holder instanceof OrderItemViewHolder) {
            ((OrderItemViewHolder) holder)
                    .bind((UserOrderItem) items.get(position), order.isEarnestOrder(), order);
        }else if(holder instanceof PayPointViewHolder){
            ((PayPointViewHolder) holder).bind((UserOrderItem) items.get(position), order.getPayPoint());
        }else if(holder instanceof PayChannelViewHolder){
            ((PayChannelViewHolder) holder).bindChannels(order.payChannelInfo, this::setInstalmentInfo);
        }else if(holder instanceof OrderDetailViewHolder) {
            ((OrderDetailViewHolder) holder).bindOrder(order);
        } else if (holder instanceof EarnestOrderViewHolder) {
            ((EarnestOrderViewHolder) holder).bind(order);
        } else if (holder instanceof LogisticsViewHolder) {
            ((LogisticsViewHolder) holder).bindOrder(order);
        } else if (holder instanceof ExpressViewHolder) {
            ((ExpressViewHolder) holder).bindSummary((UserOrder.ProductSummary) items.get(position));
        } else if (holder instanceof GiftViewHolder) {
            ((GiftViewHolder) holder).bind(order);
        }
    }
    /**
     * For an earnest order that has a final order, the choice is stored on the final order.
     * Passing the same reference again returns early with no refresh; otherwise the callback is
     * cast to InstalmentInfo, stored, and the whole list is refreshed.
     */
    public final void setInstalmentInfo(InstalmentCallback callback) {
        UserOrder target = order;
        if (order.isEarnestOrder() && order.getPayload().getFinalOrder() != null) {
            target = order.getPayload().getFinalOrder();
        }
        if (target.instalmentInfo == callback) {
            return;
        }
        target.instalmentInfo = (DiscountInfo.InstalmentInfo) callback;

        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Integer entries are their own type. LogisticsItem maps to 1002, UserOrderItem maps to
        // 1005 when its content type is 9 and 1003 otherwise, and ProductSummary maps to 1007.
        // Anything else gets the default type 0, which onCreateViewHolder turns into the empty
        // row.
        Object item = items.get(position);
        if(item instanceof Integer){
            return (int)item;
        }else if(item instanceof LogisticsItem){
            return 1002;
        }else if(item instanceof UserOrderItem){
            if(((UserOrderItem) item).getContentType() == 9) {
                return 1005;
            }
            return 1003;
        }else if(item instanceof UserOrder.ProductSummary){
            return 1007;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
