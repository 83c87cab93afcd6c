/*
 * Shows goods from the base LoadMoreAdapter as GoodsViewHolder cards for one course prefix. Clicks
 * go to onGoodsClick. The load-more callback always runs retry, whatever its flag says.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.home.GoodsViewHolder;

/**
 * Goods cards of a lecture search result. A failed page is retried from the load-more row.
 */
public class SearchResultAdapter extends LoadMoreAdapter<Goods, RecyclerView.ViewHolder> {
    public final String coursePrefix;
    public final ResultFunction<Goods, Boolean> onGoodsClick;
    public int total;

    public SearchResultAdapter(String coursePrefix, ResultFunction<Goods, Boolean> onGoodsClick, Runnable retry) {
        // The isRetry flag is ignored: every load-more request runs the same retry runnable.
        super(isRetry -> retry.run());
        this.coursePrefix = coursePrefix;
        this.onGoodsClick = onGoodsClick;
    }

    /**
     * The number of results the server reports for the current search.
     */
    public void updateTotal(int total) {
        this.total = total;
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same goods card; viewType is not consulted.
        return new GoodsViewHolder(parent, coursePrefix);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GoodsViewHolder) holder).bindGoods(getItem(position), onGoodsClick);
    }
}
