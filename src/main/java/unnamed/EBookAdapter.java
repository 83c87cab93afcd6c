/*
 * Paged grid adapter for e-book items. The last adapter position is the load-more row and gets a
 * marker view type; every other position uses its item's local category. Each bound item is
 * stamped with the adapter's page context before its holder binds it. setData swaps the list used
 * for view types and forwards the data to LoadMoreAdapter.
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

import java.util.ArrayList;
import java.util.List;

public class EBookAdapter extends LoadMoreAdapter<EBookItemBean, RecyclerView.ViewHolder> {

    public List<EBookItemBean> items = new ArrayList<>();
    public String concreteCategoryName;
    public int parentMemberType;
    public ArrayList<Integer> requiredMemberTypes;

    public EBookAdapter(LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public int getItemViewType(int position) {
        //无限加载机制决定数据尾部必定有一个加载条
        if (position >= getItemCount() - 1) {
            // getItemCount counts the trailing row, so positions at or past the last index return
            // the marker without indexing items.
            return -19870812;
        }
        return items.get(position).getLocalCategory();
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stamps the item bean itself, so the holder sees required member types, page type,
        // category name and parent member type.
        EBookItemBean item = getItem(position);
        item.setRequiredMemberTypes(requiredMemberTypes);
        item.setLocalPageType("ebook_home_page");
        item.setLocalConcreteCategoryName(concreteCategoryName);
        item.setLocalParentMemberType(parentMemberType);

        // Only EBookItemHolder instances are bound; createItemView always creates one.
        if (holder instanceof EBookItemHolder) {
            ((EBookItemHolder) holder).bind(getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EBookItemHolder(inflater.inflate(R.layout.vip_ebook_list_adapter_item, parent, false));
    }

    //    最后一项占满一行
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            // The marker row spans every column. With 3 columns it takes span 3, while each book
            // takes 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isDividerType(getItemViewType(position))) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * Called with a view type; true only for the load-more marker.
     */
    public boolean isDividerType(int position){
        return position == -19870812;
    }

    @Override
    public void setData(ListTriple<EBookItemBean> data) {
        // firstList becomes the list getItemViewType reads, set before the base class handles the
        // data.
        this.items = data.firstList;
        super.setData(data);
    }

    public void setConcreteCategoryName(String concreteCategoryName) {
        this.concreteCategoryName = concreteCategoryName;
    }

    public void setParentMemberType(int parentMemberType) {
        this.parentMemberType = parentMemberType;
    }

    public void setRequiredMemberTypes(ArrayList<Integer> requiredMemberTypes) {
        this.requiredMemberTypes = requiredMemberTypes;
    }
}
