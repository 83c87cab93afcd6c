/*
 * Adapter for downloaded handouts or notes, shown as DownloadMaterialItemView rows. Unlike the
 * group file adapter, setEditMode and removeItem leave redrawing to the caller.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.ke.ui.adapter.DownloadMaterialItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded handouts or notes; in edit mode each row shows its check box instead of the open icon.
 */
public class DownloadListAdapter extends BaseListAdapter<DownloadMaterialItemView.MaterialData> {
    public boolean editMode;

    public DownloadListAdapter(Context context) {
        super(context);
    }

    public void setEditMode(boolean editMode) {
        // Takes effect on the next bind; the list must be notified to show it.
        this.editMode = editMode;
    }

    public int getDataCount() {
        return getDataSize();
    }

    public List<DownloadMaterialItemView.MaterialData> getItems() {
        // A copy, so callers may change it without touching the adapter's list.
        return new ArrayList<>(items);
    }

    public void removeItem(int index) {
        // Removes from the adapter's own list; the index must be in range.
        items.remove(index);
    }

    @Override
    public int getItemLayoutId() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        return new DownloadMaterialItemView(context);
    }

    @Override
    public void bindView(int position, View itemView) {
        ((DownloadMaterialItemView) itemView).bind(getItem(position), editMode);
    }
}
