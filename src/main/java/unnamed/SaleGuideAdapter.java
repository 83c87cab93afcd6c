/*
 * Shows one full-size image per guide from the adapter's own copy of the list. setData replaces
 * that copy and redraws everything. Each bound page opens the guide's jump path and, when goods
 * were given, logs a click event carrying the guide's id.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.ke.data.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of the guide card: one image per guide; a tap opens the guide's page.
 */
public class SaleGuideAdapter extends RecyclerView.Adapter<SaleGuideAdapter.GuideViewHolder> {
    public String fromPage;
    public Goods goods;
    public final List<SaleGuide> guides = new ArrayList<>();

    public void setData(String fromPage, Goods goods, List<SaleGuide> guides) {
        this.fromPage = fromPage;
        this.goods = goods;
        // The list is copied, so later changes to the caller's list don't show until setData is
        // called again; null leaves it empty.
        this.guides.clear();
        if (guides != null) {
            this.guides.addAll(guides);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new GuideViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        SaleGuide guide = guides.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        // When ViewContextUtils rejects the view, loading is skipped and a recycled view keeps the
        // image it last held.
        if (ViewContextUtils.isContextValid(imageView)) {
            Glide.with(imageView).load(UrlEncoder.encode(guide.getImageUrl())).into(imageView);
        }
        // The listener is set again on every bind, so a recycled view always acts for the guide at
        // its current position. Routing and tracking don't depend on each other, so a guide
        // without a path is still tracked.
        imageView.setOnClickListener(v -> {
            if (!StringUtils2.isEmpty(guide.getJumpPath())) {
                Router.getInstance().open(v.getContext(), guide.getJumpPath());
            }
            if (goods != null) {
                Map<String, Object> args = new HashMap<>();
                args.put("guide_type", "guidecenter");
                args.put("slide_product_id", String.valueOf(guide.getId()));
                GoodsTracker.trackExposure(v.getContext(), fromPage, goods, "fb_courselist_click", args);
            }
        });
    }

    @Override
    public int getItemCount() {
        return guides.size();
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        public GuideViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
