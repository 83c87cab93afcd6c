/*
 * Holds the views of one course card, looked up once when the holder is created, and fills them
 * from a SaleGuide on each bind. The toggle view is only looked up here; its visibility is left to
 * the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.sundries.R;

/**
 * A course card of the prime entrance page: picture, title and the sale center's subtitle, with
 * the "all courses" toggle below it that the adapter shows on one card only.
 */
public class CourseCardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subTitleView;
    public final TextView toggleView;

    public CourseCardViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.title);
        subTitleView = itemView.findViewById(R.id.subtitle);
        toggleView = itemView.findViewById(R.id.toggle);
    }

    public void bind(SaleGuide saleGuide) {
        titleView.setText(saleGuide.getTitle());
        // A guide without sale center data gets an empty subtitle, so a recycled card never keeps
        // the previous guide's text.
        subTitleView.setText(saleGuide.getSaleCenter() == null ? "" : saleGuide.getSaleCenter().getSubTitle());
        // Glide ties the load to this image view, so binding the card again replaces the pending
        // request for it.
        Glide.with(imageView).load(saleGuide.getImageUrl()).into(imageView);
    }
}
