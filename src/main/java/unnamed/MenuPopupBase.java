/*
 * Base for popup menus that fills in list-click handling and width measurement and leaves
 * positioning and display to subclasses. A click on a list row is turned into a call to the menu's
 * performItem, unwrapping an adapter that carries header views. The static helpers measure how
 * wide the rows need to be and check whether any visible item has an icon. The MenuCallback
 * methods do nothing by default, and getId returns 0.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MenuPopupBase implements MenuPopup, MenuCallback, AdapterView.OnItemClickListener {
    /**
     * Only stored and returned here; it stays null until setEpicenterBounds is called.
     */
    public Rect epicenterBounds;

    /**
     * Helper for converting {@link ListAdapter} to {@link MenuAdapter}.
     *
     * @param adapter to convert
     * @return input cast as a MenuAdapter
     */
    public static MenuAdapter toMenuAdapter(ListAdapter adapter) {
        // A list with header views wraps the real adapter, so it is unwrapped first; any other
        // adapter that isn't a MenuAdapter fails with a ClassCastException.
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }

        return (MenuAdapter) adapter;
    }

    /**
     * Measures the width of the given menu adapter.
     *
     * @param adapter to measure
     * @return measured width
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent,
                                             Context context, int maxAllowedWidth) {
        // Unspecified specs let each row report its natural width without a limit from the parent.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int itemType = 0;
        int maxWidth = 0;
        View itemView = null;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A recycled view is reused only for rows of the same view type, and it is dropped
            // when the type changes so getView builds a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // A throwaway FrameLayout serves as the parent when none is given, since getView may
            // need one to inflate layout params.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthSpec, heightSpec);

            int itemWidth = itemView.getMeasuredWidth();
            // Stops at the first row that reaches the cap: with widths 120 and 300 and a cap of
            // 250, the result is 250 after the second row. An empty adapter gives 0.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    public static boolean hasVisibleIcons(MenuBuilder menu) {
        final int size = menu.size();
        for (int i = 0; i < size; i++) {
            final MenuItem item = menu.getItem(i);
            // Hidden items don't count even if they have an icon; the search stops at the first
            // visible item that has one.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }

        return false;
    }

    public Rect getEpicenterBounds() {
        return epicenterBounds;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the outer adapter by position, while the menu comes from the
        // unwrapped adapter, so header positions are resolved by the list's own adapter.
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        final MenuAdapter menuAdapter = toMenuAdapter(adapter);
        // Passes 0 as the flag when start-aligned and 4 otherwise.
        menuAdapter.menu.performItem((MenuItem) adapter.getItem(position), this,
                isStartAligned() ? 0 : 4);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void initForMenu(@NonNull Context context, @Nullable MenuBuilder menu) {
    }

    /**
     * @return True if this popup should be start-aligned.
     */
    public boolean isStartAligned() {
        return true;
    }

    public abstract void initMenu(MenuBuilder menu);

    /**
     * Specifies an anchor view for this popup.
     *
     * @param anchor the view to use as a position anchor
     */
    public abstract void setAnchorView(View anchor);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setVerticalOffset(int offset);

    public void setEpicenterBounds(Rect epicenterBounds) {
        this.epicenterBounds = epicenterBounds;
    }

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setDropDownGravity(int gravity);
}
