/*
 * Fills one order content row. The thumbnail is hidden when there is no image URL and loaded with
 * Glide otherwise, then the title is set. The quantity line gets a deposit prefix for deposit
 * orders, so quantity 2 reads "x2" normally and carries the prefix for a deposit order.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;

/**
 * One content row of an order: thumbnail, title and quantity; a deposit order's row says it is
 * paid by deposit.
 */
public class OrderViewBinder {

    public static void bindOrderItem(View itemView, UserOrderItem item, boolean earnestOrder) {
        ImageView thumbnail = itemView.findViewById(R.id.thumbnail);
        // Visibility is set on both branches because the row may be recycled from one whose
        // thumbnail was hidden or shown.
        if (TextUtils.isEmpty(item.getContentThumbUrl())) {
            thumbnail.setVisibility(View.GONE);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            Glide.with(itemView).load(item.getContentThumbUrl()).into(thumbnail);
        }
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getContentTitle());
        ((TextView) itemView.findViewById(R.id.count)).setText(earnestOrder
                ? String.format("定金预订 x%s", item.getQuantity()) : String.format("x%s", item.getQuantity()));
    }
}
