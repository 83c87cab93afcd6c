/*
 * Feeds a RecyclerView with a mixed list of e-book entries and title rows. Each item's local
 * category serves as its view type: 10001 yields a title holder showing a count, and any other
 * value yields a book holder. When the RecyclerView uses a grid, a span lookup built from the same
 * view types makes title rows fill a whole row while books take one cell.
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

public class EBookBagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems stores the caller's list by reference, without copying it.
     */
    public List<EBookItemBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLocalCategory();
    }

    public void setItems(List<EBookItemBean> items) {
        // Null is replaced by an empty list, so getItemCount and getItemViewType never meet null.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Under a non-grid manager no span lookup is installed, and every row keeps that manager's
        // own layout.
        if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
        // title rows span the whole grid width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                // With a span count of 3, a title row gets 3 spans and a book gets 1.
                return isTitleType(type)
                        ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EBookItemBean item = items.get(position);
        // Every bind overwrites the item's page type with "my_bag_read", which changes the bean
        // held in the list.
        item.setLocalPageType("my_bag_read");
        // A title holder shows the buy count stored on the title item itself.
        if (holder instanceof EBookItemHolder) {
            ((EBookItemHolder) holder).bind(item);
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).setCount(item.getLocalBuyCount());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        // 10001 is the same title category that isTitleType tests, so holder choice and span size
        // agree.
        if (viewType == 10001) {
            return new TitleHolder(inflate.inflate(R.layout.vip_ebook_my_bag_adapter_title, parent, false));
        } else {
            return new EBookItemHolder(inflate.inflate(R.layout.vip_ebook_list_adapter_item, parent, false));
        }
    }

    public final boolean isTitleType(int type) {
        return type == 10001;
    }
}
