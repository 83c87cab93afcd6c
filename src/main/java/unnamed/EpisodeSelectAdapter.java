/*
 * A paged adapter of episodes to pick for download. Each Item keeps its own selected flag and
 * status; binding wires a row's check box to that Item and reports real selection changes to the
 * OnSelectListener. Rows that are already queued or downloaded show checked but disabled, and
 * ignore clicks and check changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.ui.adapter.EpisodeDownloadItemView;

/**
 * Paged list of episodes to select for download, one EpisodeDownloadItemView a row: a check box,
 * the episode title and its size. Episodes already queued or downloaded cannot be selected.
 */
public class EpisodeSelectAdapter extends LoadMoreAdapter<EpisodeSelectAdapter.Item, EpisodeSelectAdapter.ItemHolder> {
    public interface OnSelectListener {
        void onSelectChanged(int position, boolean selected);
    }

    /**
     * An episode in the selection list. Status 0 can be selected, 1 has just been queued, 2 has a
     * download task already.
     */
    public static class Item {
        public final Episode episode;
        /**
         * Meaningful only while status is 0; setStatus clears it otherwise.
         */
        public boolean selected;
        public int status;

        public Item(Episode episode) {
            this.episode = episode;
        }

        public Episode getEpisode() {
            return episode;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            // An episode that becomes queued or downloading drops out of the selection, so it is
            // not counted or queued twice.
            if (status != 0) {
                selected = false;
            }
        }
    }

    public final OnSelectListener selectListener;

    public EpisodeSelectAdapter(LoadMoreListener loadMoreListener, OnSelectListener selectListener) {
        super(loadMoreListener);
        this.selectListener = selectListener;
    }

    @Override
    public ItemHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        EpisodeDownloadItemView itemView = new EpisodeDownloadItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(itemView);
    }

    @Override
    public void bindItemView(@NonNull ItemHolder holder, int position) {
        EpisodeDownloadItemView itemView = (EpisodeDownloadItemView) holder.itemView;
        Item item = getItem(position);
        Episode episode = item.getEpisode();
        itemView.titleView.setText(episode.getTitle());
        itemView.sizeView.setText(episode.getOfflineSizeBytes() > 0 ? DurationFormatter.format(episode.getOfflineSizeBytes()) : "");
        // Read once at bind time; after a status change, the row must be bound again for clicks
        // and the box to follow it.
        boolean selectable = item.getStatus() == 0;
        itemView.checkedCallback = new EpisodeDownloadItemView.CheckedCallback() {
            @Override
            public void onChecked(boolean checked) {
                // Only a real change of a selectable item updates it and notifies the listener, so
                // a repeated report of the same state does nothing.
                if (selectable && checked != item.isSelected()) {
                    item.setSelected(checked);
                    if (selectListener != null) {
                        // The listener receives the position this row was bound at.
                        selectListener.onSelectChanged(position, checked);
                    }
                }
            }
        };
        itemView.checkBox.setEnabled(selectable);
        // Unselectable rows always show a checked box, marking them as already taken.
        itemView.checkBox.setChecked(selectable ? item.isSelected() : true);
        itemView.setEnabled(selectable);
        // Unselectable rows get no click listener, so tapping them does nothing.
        itemView.setOnClickListener(selectable ? v -> itemView.setChecked(!itemView.checkBox.isChecked(), false) : null);
    }

    /**
     * Redraws the row whose selection changed.
     */
    public void updateSelection(int position, boolean selected) {
        // Only the row is redrawn; the Item must already hold the new selection, since binding
        // reads it from there.
        notifyItemChanged(position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
