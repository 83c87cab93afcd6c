/*
 * Lays out a ListView as header views, then item rows, then footer views in one position range.
 * getView hands out header and footer views as they are, and inflates and binds only item rows.
 * Headers and footers get the ignored view type, so ListView neither recycles them nor lets them
 * be clicked. The list-changing methods except updateItems do not notify; callers call
 * notifyDataSetChanged themselves.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items, with optional header and footer views around them.
 * Positions passed to getItem and bindView are adapter positions, headers included.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Null unless the context is an FbActivity.
     */
    public DialogManager dialogManager;
    public List<T> items = new ArrayList<>();
    public final List<View> headers = new ArrayList<>();
    public final List<View> footers = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (context instanceof FbActivity) {
            this.dialogManager = ((FbActivity) context).getDialogManager();
        }
    }

    public abstract int getItemLayoutId();

    /**
     * Creates the view of one item; by default inflates getItemLayoutId().
     */
    public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        return inflater.inflate(getItemLayoutId(), parent, false);
    }

    public abstract void bindView(int position, View itemView);

    public int getHeaderCount() {
        return headers.size();
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }

    public void addHeader(View view) {
        headers.add(view);
    }

    public void insertHeader(int index, View view) {
        // The index is clamped to the list, so -1 inserts first and an index past the end appends.
        headers.add(Math.max(0, Math.min(index, headers.size())), view);
    }

    public void removeAllHeaders() {
        headers.clear();
    }

    public void addFooter(View view) {
        footers.add(view);
    }

    public void removeAllFooters() {
        footers.clear();
    }

    public void setItems(List<T> items) {
        // The adapter keeps its own copy; a null list leaves it empty.
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void updateItems(List<T> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setData(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public void appendItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void clearItems() {
        // After setData this also empties the caller's list, because that list is the one held.
        items.clear();
    }

    /**
     * Drops items, headers and footers.
     */
    public void clear() {
        items = new ArrayList<>();
        headers.clear();
        footers.clear();
    }

    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getCount() {
        // With 2 headers, 3 items and 1 footer the count is 6. Positions 0 and 1 are headers, 2 to
        // 4 are items 0 to 2, and 5 is the footer.
        return getHeaderCount() + items.size() + footers.size();
    }

    @Override
    public T getItem(int position) {
        // Headers and footers have no item, so those positions give null.
        int index = position - getHeaderCount();
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderCount();
        // Header and footer positions return IGNORE_ITEM_VIEW_TYPE, so ListView never recycles
        // them into item rows.
        return index < 0 || index >= items.size() ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return getHeaderView(position);
        }
        if (position >= headerCount + items.size()) {
            return footers.get(position - headerCount - items.size());
        }
        // convertView can only be an old item row, because header and footer views carry the
        // ignored type and are never recycled. bindView still gets the adapter position, so it
        // subtracts getHeaderCount to reach its item.
        View view = convertView != null ? convertView : createView(inflater, null, parent);
        bindView(position, view);
        return view;
    }
}
