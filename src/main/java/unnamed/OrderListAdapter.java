/*
 * Adapter for the paged order list. LoadMoreAdapter supplies the items and the load-more handling,
 * and each OrderViewHolder gets its order together with the shared action listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.module.pay.orderlist.UserOrder;

/**
 * The user's orders, one card each, loading more at the end.
 */
public class OrderListAdapter extends LoadMoreAdapter<UserOrder, OrderViewHolder> {
    /**
     * One listener is handed to every holder along with that row's order.
     */
    public final OrderActionListener actionListener;

    public interface OrderActionListener {
        void onCancelOrder(UserOrder order);
    }

    public OrderListAdapter(LoadMoreListener loadMoreListener, OrderActionListener actionListener) {
        super(loadMoreListener);
        this.actionListener = actionListener;
    }

    @Override
    public OrderViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder type, whatever viewType is.
        return new OrderViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull OrderViewHolder holder, int position) {
        holder.bind(getItem(position), actionListener);
    }
}
