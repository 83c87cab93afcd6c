/*
 * Adapter for downloaded group files, shown as DownloadGroupFileItemView rows. setEditMode and
 * removeItem both redraw the list themselves.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.im.timchat.ui.customview.DownloadGroupFileItemView;

import java.util.List;

/**
 * Rows of the downloaded group files; in edit mode each row shows its check box.
 */
public class DownloadGroupFileAdapter extends BaseListAdapter<DownloadGroupFileItemView.FileInfo> {
    public boolean editMode;

    public DownloadGroupFileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        return new DownloadGroupFileItemView(context);
    }

    @Override
    public void bindView(int position, View itemView) {
        ((DownloadGroupFileItemView) itemView).setItem(getItem(position), editMode);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws every row, so the check boxes appear or vanish at once.
        notifyDataSetChanged();
    }

    public List<DownloadGroupFileItemView.FileInfo> getItems() {
        // Returns the live list, not a copy. Changes made through it are not shown until the
        // adapter is notified.
        return items;
    }

    public int getDataCount() {
        return getDataSize();
    }

    public void removeItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list; the list is refreshed
        // right after removal.
        items.remove(index);
        notifyDataSetChanged();
    }
}
