/*
 * Lists the purchasable lecture products and keeps one selected. Each bound holder receives a
 * callback that clears every other product's flag, redraws the list and forwards the pick to
 * onSelect. The product objects themselves hold the selection state, so the flags live on the
 * items passed to setProducts.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip_lecture.buy.VIPLectureBuyProductViewHolder;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The products to choose from on the lecture buy sheet; one is selected at a time.
 */
public class VIPLectureBuyProductAdapter extends RecyclerView.Adapter<VIPLectureBuyProductViewHolder> {
    /**
     * Holds references to the caller's product objects, so selection flags set here also show on
     * the caller's list.
     */
    public final List<VIPLectureProductInfo> products = new ArrayList<>();
    public final ResultFunction<VIPLectureProductInfo, Void> onSelect;

    public VIPLectureBuyProductAdapter(ResultFunction<VIPLectureProductInfo, Void> onSelect) {
        this.onSelect = onSelect;
    }

    public void setProducts(List<VIPLectureProductInfo> productInfos) {
        products.clear();
        if (productInfos != null) {
            products.addAll(productInfos);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VIPLectureBuyProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VIPLectureBuyProductViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VIPLectureBuyProductViewHolder holder, int position) {
        holder.bind(products.get(position), info -> {
            // The tapped item has already flipped itself on; the others are cleared here.
            for (VIPLectureProductInfo product : products) {
                // Compared by reference, so an equal but separate object is still cleared.
                if (product != info) {
                    product.setSelected(false);
                }
            }
            // Redraws every row because any of them may have lost its selection.
            notifyDataSetChanged();
            if (onSelect != null) {
                onSelect.apply(info);
            }
            return null;
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
