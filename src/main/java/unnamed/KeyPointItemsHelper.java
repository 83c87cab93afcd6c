/*
 * Switches a RecyclerView between a three-column grid and a linear list according to the item
 * type. It then refreshes the adapter so the rows rebind under the new layout.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.jiakao.keypointitems.KeyPointItem;

/**
 * Lays the key point's items out for the list type: light items as an icon grid of three (the
 * footer row spans it), the others as a plain list.
 */
public class KeyPointItemsHelper {
    public static final int LIGHT_SPAN_COUNT = 3;

    public static void updateState(Integer itemType, RecyclerView recyclerView, KeyPointItemsAdapter adapter) {
        // A null type falls through to the list layout.
        if (itemType != null && itemType == KeyPointItem.TYPE_LIGHT) {
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), LIGHT_SPAN_COUNT);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans all three columns, so it sits alone on a full-width row,
                    // while every item takes one column.
                    return adapter.getItemViewType(position) == LoadMoreAdapter.VIEW_TYPE_LOAD_MORE ? LIGHT_SPAN_COUNT : 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
        } else if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        // This runs on every call, including when the layout manager was kept.
        adapter.notifyDataSetChanged();
    }
}
