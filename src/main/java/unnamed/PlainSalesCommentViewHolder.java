/*
 * Inflates a sales comment row and fills its name, avatar, time, comment text, VIP icon and rating
 * from one SalesComment. Each bind builds a fresh view helper over the same item view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SalesComment;
import com.vallenix.android.ui.RatingBar;

public class PlainSalesCommentViewHolder extends RecyclerView.ViewHolder {

    public PlainSalesCommentViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_comment_item, parent, false));
    }

    /**
     * Runs again each time the holder is reused. Every view is set from data here, so any view
     * left out would keep the previous item's content.
     */
    public void bind(SalesComment data) {
        // The helper wraps only this row's item view, so lookups by id resolve inside the row.
        final ViewHelper2 helper = new ViewHelper2(this.itemView);
        helper.setText(R.id.name, data.getNickName());
        // The default avatar drawable is passed to the loader together with the URL.
        helper.loadImage(R.id.avatar, data.getAvtarUrl(), R.drawable.user_avatar_default);
        helper.setText(R.id.time, DateFormatter.format(data.getCreatedTime()));
        helper.setText(R.id.comment, data.getComment());

        // The vip_icon view is cast to ImageView. The member info and the number are passed to the
        // binder unchanged.
        VipIconBinder.bindVipIcon((ImageView) itemView.findViewById(R.id.vip_icon), data.getMemberInfo(), 10012932L);

        RatingBar ratingBar = itemView.findViewById(R.id.rating);
        // The score is set on every bind, so a reused row never keeps the old rating.
        ratingBar.setScore(data.getScore());
    }

}
