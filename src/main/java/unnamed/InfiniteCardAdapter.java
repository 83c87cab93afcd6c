/*
 * Serves a RecyclerView a fixed, very large count of pages of one kind and reports page selection
 * through a callback. Bound holders are kept in a map keyed by adapter position. selectPage calls
 * back at once when the holder for that position is bound; otherwise it stores the position, and
 * the next bind at that position calls back.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class InfiniteCardAdapter extends RecyclerView.Adapter<PageViewHolder> {
    public final Map<Integer, PageViewHolder> holders = new HashMap<>();
    public final PageSelectionCallback callback;
    /**
     * Position still waiting for its holder to bind. It starts at 0, so the first bind of position
     * 0 fires the callback, and it becomes -1 once delivered so that no later bind matches it.
     */
    public int pendingPosition = 0;
    public int itemCount = 1000_000;


    public InfiniteCardAdapter(PageSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void selectPage(int position) {
        if (holders.containsKey(position)) {
            callback.onPageSelected(holders.get(position), position);
        } else {
            pendingPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        holder.bind(null);
        holders.put(holder.getAdapterPosition(), holder);
        if (position == pendingPosition) {
            callback.onPageSelected(holder, position);
            pendingPosition = -1;
        }
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(parent);
    }

    @Override
    public void onViewRecycled(@NonNull PageViewHolder holder) {
        super.onViewRecycled(holder);
        int matchKey = -1;
        // The map is keyed by position, so the holder is found by an identity scan; a holder that
        // is not in the map leaves matchKey at -1 and nothing is removed.
        for (Map.Entry<Integer, PageViewHolder> entry : holders.entrySet()) {
            if (entry.getValue() == holder) {
                matchKey = entry.getKey();
                break;
            }
        }
        if (matchKey >= 0) {
            holders.remove(matchKey);
        }
    }

}
