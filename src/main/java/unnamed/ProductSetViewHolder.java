/*
 * List row for one product set. bind fills the SPU title, recommendation and hint from the
 * SaleContent. It switches background and check mark by whether the row's content is the selected
 * one, and reports taps through SaleContentListener.onSelect.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ProductSetViewHolder extends RecyclerView.ViewHolder {

    public ProductSetViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_product_set_item, parent, false)
        );
    }

    /**
     * Selection is an identity test (==), so an equal but distinct SaleContent object shows as
     * unselected. A new ViewHelper2 wraps itemView on every bind.
     */
    public void bind(SaleContent saleContent, SaleContent selectedSaleContent, SaleContentListener listener) {
        ContentSPUDetail contentSPUDetail = saleContent.getContentSPUDetail();
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.product_set_name, contentSPUDetail.getTitle());
        helper.setText(R.id.product_set_recommend, contentSPUDetail.getRecommendDesc());
        // The recommendation is hidden when CollectionUtils2.isNotEmpty is false for its text.
        helper.setVisible(R.id.product_set_recommend, CollectionUtils2.isNotEmpty(contentSPUDetail.getRecommendDesc()));
        helper.setText(R.id.product_set_tip, contentSPUDetail.getSpecialHint());
        helper.setBackgroundResource(R.id.product_set_bg, saleContent == selectedSaleContent ? R.drawable.pay_product_set_item_bg_selected : R.drawable.pay_product_set_item_bg_normal);
        // The click handler is replaced on each bind, so a recycled row reports its current
        // content. The row's selected look changes only when it is bound again.
        helper.setOnClickListener(R.id.product_set_bg, view -> {
            listener.onSelect(saleContent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        helper.setVisible(R.id.product_set_select, saleContent == selectedSaleContent);
    }
}
