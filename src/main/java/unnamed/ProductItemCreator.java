/*
 * Supplies view holders for a generic list. Each holder inflates the given layout into its parent
 * and, on bind, sets the selected and enabled state on the whole cell before filling in the title,
 * the price and the recommend note.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.pay.MomentProductInfo;

import java.util.Locale;

/**
 * Product cells of the moment pay sheet: title, price, and the recommend note of a recommended
 * product.
 */
public class ProductItemCreator implements ViewHolderFactory<MomentProductInfo> {
    /**
     * Layout resource inflated for every holder. It must contain views with the ids title, price
     * and recommend_desc.
     */
    public final int layoutId;

    public ProductItemCreator(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder<MomentProductInfo> createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder<MomentProductInfo>(parent, layoutId) {
            @Override
            public void bindItem(@NonNull MomentProductInfo item) {
                // The price is formatted with two decimals in the China locale, so 9.9 shows as
                // ¥9.90.
                itemView.setSelected(item.isSelected());
                itemView.setEnabled(item.isEnable());
                ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
                ((TextView) itemView.findViewById(R.id.price)).setText(String.format(Locale.CHINA, "¥%.2f", item.getPayPrice()));
                // The note's text is set even when the note is hidden, so a reused cell never
                // keeps text from an earlier product.
                TextView recommend = itemView.findViewById(R.id.recommend_desc);
                recommend.setVisibility(item.isRecommend() ? View.VISIBLE : View.GONE);
                recommend.setText(item.getRecommendDesc());
            }
        };
    }
}
