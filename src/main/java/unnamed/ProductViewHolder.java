/*
 * Inflates the given layout once per holder and fills it from an interview remark product on each
 * bind. The cell's selected state comes straight from the product.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.pay.remark.InterviewRemarkProductInfo;

/** One product cell: title, price paid, the crossed-out list price and the recommendation tag. */
public class ProductViewHolder extends RecyclerView.ViewHolder {

    public ProductViewHolder(ViewGroup parent, int layoutId) {
        super(ViewUtils.inflateView(parent, layoutId));
    }

    public void bind(InterviewRemarkProductInfo info) {
        ((TextView) itemView.findViewById(R.id.title)).setText(info.getTitle());
        ((TextView) itemView.findViewById(R.id.pay_price)).setText(
                String.format("¥%s", MoneyFormatter.formatFloat(info.getPayPrice(), 2)));
        // The list price uses the same ¥ prefix and two-decimal formatting as the pay price above
        // it.
        TextView price = itemView.findViewById(R.id.price);
        price.setText(String.format("¥%s", MoneyFormatter.formatFloat(info.getPrice(), 2)));
        // The strike flag is OR-ed into the existing paint flags, so binding again keeps it and
        // leaves other flags intact.
        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The list price shows only when it is above the pay price. A price of 99 with a pay price
        // of 69 shows it struck out, and equal prices hide it.
        price.setVisibility(info.getPrice() > info.getPayPrice() ? View.VISIBLE : View.GONE);
        TextView recommend = itemView.findViewById(R.id.recommend_desc);
        // The text is set even when the tag is hidden, so a reused cell holds the current
        // product's text.
        recommend.setText(info.getRecommendDesc());
        recommend.setVisibility(info.isRecommend() ? View.VISIBLE : View.GONE);
        itemView.setSelected(info.isSelected());
    }
}
