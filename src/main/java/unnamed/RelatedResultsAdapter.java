/*
 * Extends the course goods adapter with a text row stating the related-result count, with the
 * number colored differently from the text around it. View type 10099 gets a TextView built in
 * code and filled in bindItemView, and other types go to the parent adapter. hasBanner is true
 * only for a positive count.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.ke.data.Goods;

public class RelatedResultsAdapter extends CourseGoodsAdapter {

    public int relatedCount;

    public RelatedResultsAdapter(String courseType, ResultFunction<Goods, Boolean> shouldView,
                                 LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(courseType, shouldView, loadMoreListener);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 10099) {
            // The 15 dp padding and 12 sp text size are applied on every bind, because the
            // TextView is created in code with no layout resource.
            int padding = DensityUtils.dp2px(15.0F);
            ((TextView) holder.itemView).setPadding(padding, padding, padding, padding);
            ((TextView) holder.itemView).setTextSize(12.0F);
            ((TextView) holder.itemView).setText(new SpanUtils()
                    .append("共").setForegroundColor(0xFF8A9095)
                    .append(String.valueOf(relatedCount)).setForegroundColor(0xFFFF8700)
                    .append("条相关结果").setForegroundColor(0xFF8A9095)
                    .create());
        } else {
            super.bindItemView(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 10099) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        } else {
            return super.createItemView(parent, viewType);
        }
    }

    @Override
    public boolean hasBanner() {
        // A count of 0 or below reports no banner.
        return relatedCount > 0;
    }

    public void setRelatedCount(int relatedCount) {
        // Comparing before assigning avoids a full redraw when the same value is set again. For
        // example, setting 3 and then 3 again redraws only once.
        boolean refresh = this.relatedCount != relatedCount;
        this.relatedCount = relatedCount;
        if (refresh) {
            notifyDataSetChanged();
        }
    }
}
