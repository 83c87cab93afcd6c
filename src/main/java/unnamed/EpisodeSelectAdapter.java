package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paged list of episodes to select for download.
 */
public class EpisodeSelectAdapter extends LoadMoreAdapter<EpisodeSelectItemView.Item, EpisodeSelectAdapter.ItemHolder> {
    public final EpisodeSelectItemView.OnSelectListener selectListener;

    public EpisodeSelectAdapter(LoadMoreListener loadMoreListener, EpisodeSelectItemView.OnSelectListener selectListener) {
        super(loadMoreListener);
        this.selectListener = selectListener;
    }

    @Override
    public ItemHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(new EpisodeSelectItemView(parent.getContext()));
    }

    @Override
    public void bindItemView(@NonNull ItemHolder holder, int position) {
        ((EpisodeSelectItemView) holder.itemView).bind(getItem(position), position, selectListener);
    }

    /**
     * Redraws the row whose selection changed.
     */
    public void updateSelection(int position, boolean selected) {
        notifyItemChanged(position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull EpisodeSelectItemView itemView) {
            super(itemView);
        }
    }
}
