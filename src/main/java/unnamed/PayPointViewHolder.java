/*
 * Row holder for an order item: the constructor inflates the row layout without attaching it to
 * the parent, and bind fills it from a UserOrderItem, loading the thumbnail with Glide only when a
 * URL is present.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;

public class PayPointViewHolder extends RecyclerView.ViewHolder {
    public PayPointViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_detail_point, parent, false));
    }

    public void bind(UserOrderItem item, int position) {
        ViewHelper2 viewHelper2 = new ViewHelper2(itemView);
        ImageView thumbnail = (ImageView) viewHelper2.getView(R.id.thumbnail);
        // Visibility is set in both branches so a recycled holder never keeps the previous row's
        // state; isEmpty also covers a null URL.
        if (TextUtils.isEmpty(item.getContentThumbUrl())) {
            thumbnail.setVisibility(View.GONE);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            Glide.with(thumbnail).load(item.getContentThumbUrl()).into(thumbnail);
        }
        viewHelper2.setText(R.id.title, item.getContentTitle());
        // The point view stays hidden even though its text is set to the position.
        viewHelper2.setVisibility(R.id.point, View.GONE);
        viewHelper2.setText(R.id.point, String.valueOf(position));
    }
}
