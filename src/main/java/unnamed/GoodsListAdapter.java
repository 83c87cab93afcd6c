/*
 * Positions below the header count map to header views, which are returned as they are; later
 * positions map to goods at that position minus the count. getItem returns null for headers. Goods
 * rows reuse a GoodsViewHolder stored in the row's tag. setData replaces the goods and addData
 * appends them, but neither calls notifyDataSetChanged, so the list redraws only once that is
 * called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.home.GoodsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods cards for a ListView, with header views (e.g. a banner) ahead of the goods. A click on a
 * card is left to the list's item click listener.
 */
public class GoodsListAdapter extends BaseAdapter {
    public final Context context;
    public final String fromPage;
    public final List<View> headers = new ArrayList<>();
    public final List<Goods> items = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this(context, null);
    }

    public GoodsListAdapter(Context context, String fromPage) {
        this.context = context;
        this.fromPage = fromPage;
    }

    public void setData(List<Goods> data) {
        items.clear();
        addData(data);
    }

    public void addData(List<Goods> data) {
        if (data != null) {
            items.addAll(data);
        }
    }

    public void clearData() {
        items.clear();
    }

    public int getDataCount() {
        return items.size();
    }

    /**
     * The index must lie between 0 and the header count, or List.add throws.
     */
    public void addHeader(int index, View header) {
        headers.add(index, header);
    }

    public void removeHeaders() {
        headers.clear();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getCount() {
        return headers.size() + items.size();
    }

    @Override
    public Goods getItem(int position) {
        // Example: with 2 headers, position 5 returns items[3].
        return position < headers.size() ? null : items.get(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Headers report IGNORE_ITEM_VIEW_TYPE, so only type 1, the goods row, is actually reused.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are never recycled.
        return position < headers.size() ? IGNORE_ITEM_VIEW_TYPE : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        GoodsViewHolder holder;
        // The tag check skips a recycled view that is not a goods row.
        if (convertView != null && convertView.getTag() instanceof GoodsViewHolder) {
            holder = (GoodsViewHolder) convertView.getTag();
        } else {
            holder = new GoodsViewHolder(parent, fromPage);
            holder.itemView.setTag(holder);
        }
        holder.bindGoods(getItem(position), goods -> true);
        // Clearing whatever bindGoods set lets the tap reach the ListView's item click handling.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setClickable(false);
        return holder.itemView;
    }
}
