/*
 * Adapter for three fixed search pages, messages, files and images, all bound to the same
 * SearchParams. getItemViewType maps positions 0, 1 and 2 to private type ids, onCreateViewHolder
 * maps those ids back to page holders, and onBindViewHolder dispatches on the holder's class.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.search.chat.FilePage;
import com.vallenix.android.im.search.chat.ImagePage;
import com.vallenix.android.im.search.chat.MessagePage;

public class SearchPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SearchParams searchParams;

    public SearchPagerAdapter(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        // Each page is forced to fill the container in both directions before it is bound.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Holders of any other class are left unbound.
        if (holder instanceof MessagePage) {
            ((MessagePage) holder).bind(searchParams);

        } else if (holder instanceof FilePage) {
            ((FilePage) holder).bind(searchParams);

        } else if (holder instanceof ImagePage) {
            ((ImagePage) holder).bind(searchParams);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Unknown view types fall through to the image page, the same default getItemViewType
            // uses for positions beyond 2.
            default:
            case ViewType.IMAGE:
                return new ImagePage(parent);
            case ViewType.FILE:
                return new FilePage(parent);
            case ViewType.MESSAGE:
                return new MessagePage(parent);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three; it must match the positions handled in getItemViewType.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            default:
            case 2:
                return ViewType.IMAGE;
            case 1:
                return ViewType.FILE;
            case 0:
                return ViewType.MESSAGE;
        }
    }

    /**
     * The ids only need to differ from each other; nothing else in this adapter reads their
     * values.
     */
    private static class ViewType {
        private final static int IMAGE = 1999;
        private final static int FILE = 1998;
        private final static int MESSAGE = 1997;
    }
}
