/*
 * Load-more adapter that remembers the data it was given, so items can later be removed from its
 * first list, notifying the RecyclerView of each removal.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public abstract class RemovableItemListAdapter<V, VH extends RecyclerView.ViewHolder> extends
        LoadMoreAdapter<V, VH> {
    /**
     * Keeps the last ListTriple passed to setData; only firstList is read here.
     */
    public ListTriple<V> listData;

    public RemovableItemListAdapter(LoadMoreAdapter.LoadMoreListener listGetter) {
        super(listGetter);
    }

    @Override
    public void setData(ListTriple<V> result) {
        super.setData(result);
        // Stored after super.setData. removeItems later changes this object's firstList in place.
        this.listData = result;
    }

    public int getListSize() {
        // Returns 0 when no data has been set or firstList is null.
        return listData != null && listData.firstList != null ? listData.firstList.size() : 0;
    }

    /**
     * Example: removing [b, b] from [a, b, c, b] removes index 1, then the b now at 2, notifying 1
     * and 2.
     */
    public void removeItems(Collection<V> items) {
        // Does nothing when there is no data or the list is already empty.
        if (listData == null || CollectionUtils2.isEmpty(listData.firstList)) {
            return;
        }

        for (V item: items) {
            // Looked up after earlier removals, using equals, so notified positions match the
            // current list. Only the first equal item is removed, and items not found are skipped.
            int i  = listData.firstList.indexOf(item);
            if (i < 0) {
                continue;
            }
            listData.firstList.remove(i);
            // Once the last item is gone, positions 0 and 1 are reported removed rather than i.
            if (CollectionUtils2.isNotEmpty(listData.firstList)) {
                notifyItemRemoved(i);
            } else {
                notifyItemRemoved(0);
                notifyItemRemoved(1);
            }
        }
    }
}
