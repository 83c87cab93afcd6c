/*
 * Extends the load-more adapter with three row kinds chosen from each item's type, and keeps the
 * base class's footer type. Light and voice rows receive the shared KeyPointAudioPlayer along with
 * the item callback, so one player serves every row in the list, while normal rows get only the
 * callback. The type from getItemViewType drives both createItemView and, through the holder's
 * class, bindItemView.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.jiakao.keypointitems.KeyPointItem;
import com.vallenix.android.jiakao.keypointitems.LightViewHolder;
import com.vallenix.android.jiakao.keypointitems.NormalKeyPointItemViewHolder;
import com.vallenix.android.jiakao.keypointitems.VoiceItemViewHolder;

/**
 * Rows of a key point's items; the row kind follows each item's type (normal article/video,
 * light icon, voice).
 */
public class KeyPointItemsAdapter extends LoadMoreAdapter<KeyPointItem, RecyclerView.ViewHolder> {
    public final ResultFunction<KeyPointItem, Boolean> itemCallback;
    public final KeyPointAudioPlayer player;

    public KeyPointItemsAdapter(LoadMoreListener loadMoreListener, ResultFunction<KeyPointItem, Boolean> itemCallback,
                                KeyPointAudioPlayer player) {
        super(loadMoreListener);
        this.itemCallback = itemCallback;
        this.player = player;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The base class reports the footer position. Returning it before getItem keeps the footer
        // from being looked up as an item.
        if (type == VIEW_TYPE_LOAD_MORE) {
            return type;
        }
        // The item's own type becomes the view type, so an item type equal to VIEW_TYPE_LOAD_MORE
        // would be laid out as the footer by KeyPointItemsHelper's span lookup.
        return getItem(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == KeyPointItem.TYPE_LIGHT) {
            return new LightViewHolder(parent);
        } else if (viewType == KeyPointItem.TYPE_VOICE) {
            return new VoiceItemViewHolder(parent);
        }
        // Any other type, including an unknown one, gets the normal row.
        return new NormalKeyPointItemViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyPointItem item = getItem(position);
        // Dispatch is by holder class, which matches the choice made in createItemView.
        if (holder instanceof LightViewHolder) {
            ((LightViewHolder) holder).bindWithSelection(item, player, itemCallback);
        } else if (holder instanceof VoiceItemViewHolder) {
            ((VoiceItemViewHolder) holder).bindItem(item, player, itemCallback);
        } else if (holder instanceof NormalKeyPointItemViewHolder) {
            ((NormalKeyPointItemViewHolder) holder).bindItem(item, itemCallback);
        }
    }
}
