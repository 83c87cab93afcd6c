/*
 * Shows downloaded pdfs in a RecyclerView that has only one page of data. Each view holder
 * receives the selection set at bind time, adds or removes items in it, and reports the count
 * through selectionListener. selectAll, clearSelection and removeItems change the set from outside
 * and redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.pdf.DownloadPdfViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of downloaded pdfs. In edit mode rows are picked for deletion; the number picked goes to
 * selectionListener after every change.
 */
public class DownloadPdfAdapter extends LoadMoreAdapter<DownloadItem, DownloadPdfViewHolder> {
    public final ResultFunction<DownloadItem, Boolean> clickHandler;
    public final ResultFunction<Integer, Boolean> selectionListener;
    public final FileDownloader downloader;
    /**
     * DownloadItem does not override equals or hashCode, so membership goes by object identity.
     * Only the same instances held in items match, and items from a new scan never match an old
     * selection.
     */
    public final Set<DownloadItem> selectedItems = new HashSet<>();
    public boolean editMode;

    public DownloadPdfAdapter(LoadMoreListener loadMoreListener, ResultFunction<DownloadItem, Boolean> clickHandler,
                              ResultFunction<Integer, Boolean> selectionListener, FileDownloader downloader) {
        super(loadMoreListener);
        this.clickHandler = clickHandler;
        this.selectionListener = selectionListener;
        this.downloader = downloader;
    }

    @Override
    public DownloadPdfViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new DownloadPdfViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ti_pdf_download_item, parent, false));
    }

    @Override
    public void bindItemView(@NonNull DownloadPdfViewHolder holder, int position) {
        DownloadItem item = getItem(position);
        // Each row also learns whether its source URL and path are still downloading. item.info
        // must be non-null, which DownloadScanner ensures for the items it builds.
        holder.bind(item, selectedItems, clickHandler, selectionListener, editMode,
                downloader.isDownloading(item.info.sourceUrl, item.path));
    }

    /**
     * No further pages: every download is loaded at once.
     */
    @Override
    public boolean shouldLoadMore(int position) {
        return false;
    }

    public void setEditMode(boolean editMode) {
        // Only stores the flag; rows change when they are next bound.
        this.editMode = editMode;
    }

    public Set<DownloadItem> getSelectedItems() {
        return selectedItems;
    }

    public void selectAll() {
        if (items != null) {
            // Selects every loaded item; with no list the selection stays as it is, but the count
            // is still reported.
            selectedItems.addAll(items);
        }
        notifyDataSetChanged();
        selectionListener.apply(selectedItems.size());
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
        selectionListener.apply(0);
    }

    public int getTotalCount() {
        return getDataSize();
    }

    public void removeItems(Set<DownloadItem> removed) {
        if (items == null) {
            return;
        }
        List<DownloadItem> remaining = new ArrayList<>(items);
        // Walking backwards keeps the earlier indices valid. Removing index 5 does not shift 0 to
        // 4, so index i in the copy still matches items. Each removal gets its own animation.
        for (int i = remaining.size() - 1; i >= 0; i--) {
            if (removed.contains(remaining.get(i))) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
        // Removed items also leave the selection, but selectionListener is not told here.
        selectedItems.removeAll(removed);
    }
}
