/*
 * Grid adapter for a saved e-book list built on LoadMoreAdapter: setData copies the first list
 * into items3, getItemViewType reads each item's local category, and the span lookup lets title
 * rows and the trailing row fill the grid's width. Positions before the last index items3
 * directly, so items3 needs at least getItemCount() - 1 entries.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ebook.adapter.EBookItemHolder;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.module.vip.ebook.mybag.adapter.TitleHolder;

import java.util.ArrayList;
import java.util.List;

public class EBookMyBagAdapter extends LoadMoreAdapter<EBookItemBean, RecyclerView.ViewHolder> {

    /**
     * Filled only by setData, which clears it first, so each call replaces the previous contents.
     */
    public List<EBookItemBean> items3 = new ArrayList<>();


    public EBookMyBagAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }


    @Override
    public int getItemViewType(int position) {
        // the last position gets its own view type, which spans the whole row
        if(position>=getItemCount()-1){
            // Fixed view type for the last position, which isFullSpanType treats as full width.
            return -19870812;
        }
        // Every other position uses the item's local category as its view type; for example, 10001
        // gives a title row.
        return items3.get(position).getLocalCategory();
    }

    public final boolean isFullSpanType(int viewType) {
        return viewType == -19870812 ||
                viewType == 10001;
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The page type is written onto the bean itself on every bind.
        EBookItemBean itemBean = items3.get(position);
        // 设置当前 page type
        itemBean.setLocalPageType("my_bag_favorite");

        if (viewHolder instanceof EBookItemHolder){
            ((EBookItemHolder)viewHolder).bind(itemBean);
        }else if(viewHolder instanceof TitleHolder){
            ((TitleHolder)viewHolder).setCount(items3.get(position).getLocalBuyCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Only 10001 gets the title layout; any other view type reaching this method inflates the
        // e-book item layout.
        if (viewType == 10001) {
            return new TitleHolder(layoutInflater.inflate(R.layout.vip_ebook_my_bag_adapter_title, parent, false));
        }
        return new EBookItemHolder(layoutInflater.inflate(R.layout.vip_ebook_list_adapter_item, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; other layouts keep their default sizing.
        if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = getItemViewType(position);
                // Example: with 3 spans, a 10001 row or the last row takes 3 spans, and every
                // other item takes 1.
                return isFullSpanType(viewType) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }


    @Override
    public void setData(ListTriple<EBookItemBean> listTriple) {
        items3.clear();
        items3.addAll(listTriple.firstList);
        // items3 is refilled before super.setData runs, so anything the superclass does with the
        // new data finds items3 already current.
        super.setData(listTriple);
    }
}
