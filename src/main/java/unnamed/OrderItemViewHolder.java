/*
 * Holds one content row of an order and fills it through OrderViewBinder.bindOrderItem, passing on
 * the deposit flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;

/**
 * A content row on the order detail page.
 */
public class OrderItemViewHolder extends RecyclerView.ViewHolder {

    public OrderItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_order_content_item, parent, false));
    }

    public void bind(UserOrderItem item, boolean earnestOrder, UserOrder order) {
        OrderViewBinder.bindOrderItem(itemView, item, earnestOrder);
    }
}
