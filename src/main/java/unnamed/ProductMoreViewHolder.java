/*
 * Builds the row from a plain TextView in code, with no layout inflated. It spans the list width
 * at 44 dp tall, centers its fixed text, and opens a sale center route when clicked.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The full-width row under the products: it leads to the interview remark sale center, where
 * the product is described in full.
 */
public class ProductMoreViewHolder extends RecyclerView.ViewHolder {
    public final SaleCentersPayViewModel payViewModel;

    public ProductMoreViewHolder(ViewGroup parent, SaleCentersPayViewModel payViewModel) {
        // The item view is created right here as a TextView, so the cast below always succeeds.
        super(new TextView(parent.getContext()));
        this.payViewModel = payViewModel;
        TextView textView = (TextView) itemView;
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(44)));
        textView.setGravity(Gravity.CENTER);
        textView.setText("了解面试点评详情");
        textView.setOnClickListener(v -> {
            // The route opens only when the view's context is an FbActivity. A click from any
            // other context does nothing.
            if (v.getContext() instanceof FbActivity) {
                Router.getInstance().open(v.getContext(), "/sale/guide/center/primeinterviewremark");
            }
        });
    }
}
