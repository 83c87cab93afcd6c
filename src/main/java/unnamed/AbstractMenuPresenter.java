package unnamed;


import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

/**
 * Base class for {@link MenuPresenter} implementations. This class manages the relationship
 * between the {@link MenuPresenter} and the {@link MenuBuilder} and
 * makes no assumptions about the views involved in the presentation of this menu.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class AbstractMenuPresenter implements MenuPresenter {

    public Context context;
    public Context menuContext;
    public MenuBuilder menu;

    public LayoutInflater inflater;
    public MenuPresenter.Callback callback;

    public MenuPanelView menuView;
    public int menuLayoutRes;
    public int itemLayoutRes;

    public int id;

    public AbstractMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        menuContext = context;
        // menuContext takes the menu's context; the constructor context stays in context.
        inflater = LayoutInflater.from(menuContext);
        this.menu = menu;
    }

    public MenuPresenter.Callback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(MenuPresenter.Callback cb) {
        callback = cb;
    }

    /**
     * The decision whether an item is included in a view may depend on what type
     * of menu view we are dealing with. This allows a menu type to properly pick a list
     * of items to show.
     *
     * @param childIndex item index in parent
     * @param item       item to be shown
     */
    public abstract boolean shouldIncludeItem(int childIndex, MenuItemImpl item);

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A null subMenu is reported to the callback as this presenter's own menu. Without a
        // callback the selection is not handled and false is returned.
        MenuBuilder subMenuBuilder = subMenu;
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu == null ? this.menu : subMenuBuilder);
        }
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Inflated once and cached, so later calls ignore root. On first creation the menu is bound
     * and the children are filled in.
     */
    public MenuPanelView getMenuView(ViewGroup root) {
        if (menuView == null) {
            menuView = (MenuPanelView) inflater.inflate(menuLayoutRes, root, false);
            menuView.onMenuChanged(menu);
            setMenuViewUpdating(true);
        }
        return menuView;
    }

    @Override
    public void setMenuViewUpdating(boolean force) {
        // Does nothing until getMenuView has created the view.
        ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) return;

        // Counts only included items. It is the slot to reuse and also the insertion position for
        // the next view.
        int childIndex = 0;
        if (menu != null) {
            menu.flagActionItems();
            ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();

            final int itemCount = visibleItems.size();
            for (int i = 0; i < itemCount; i++) {
                MenuItemImpl item = visibleItems.get(i);

                if (shouldIncludeItem(childIndex, item)) {
                    // getChildAt returns null past the last child, so getItemView then creates a
                    // new view.
                    final View convertView = parent.getChildAt(childIndex);
                    final MenuItemImpl oldItem = convertView instanceof MenuPanelView.MenuItemHolder
                            ? ((MenuPanelView.MenuItemHolder) convertView).getItemData() : null;
                    final View itemView = getItemView(item, convertView, parent);

                    if (item != oldItem) {
                        // Don't let old states linger with new data.
                        itemView.setPressed(false);
                        // Skips the state transition animation, so a view rebound to another item
                        // does not animate from the old item's state.
                        itemView.jumpDrawablesToCurrentState();
                    }

                    // A reused child already sits at childIndex, so only newly created views are
                    // inserted.
                    if (itemView != convertView) {
                        addItemView(itemView, childIndex);
                    }

                    childIndex++;
                }
            }
        }

        // Remove leftover views.
        while (childIndex < parent.getChildCount()) {
        	// If a subclass keeps a view by returning false, the index moves past it; otherwise
        	// the loop would never end.
        	if (!removeItemAt(parent, childIndex)) {
        		childIndex++;
        	}
        }
    }

    /**
     * Add an item layout to the parent structure.
     *
     * @param itemView View to add
     * @param childIndex Desired layout index for itemView
     */
    public void addItemView(View itemView, int childIndex) {
        // A view can have only one parent, and addView throws if it still has one. It is detached
        // first.
        final ViewGroup currentParent = (ViewGroup) itemView.getParent();
        if (currentParent != null) {
            currentParent.removeView(itemView);
        }
        ((ViewGroup) menuView).addView(itemView, childIndex);
    }

    /**
     * Remove the menu item currently occupying the indicated layout position.
     *
     * @param parent     View that holds the item views
     * @param childIndex Layout position of the view to remove
     * @return true if an item was removed, false otherwise.
     */
    public boolean removeItemAt(ViewGroup parent, int childIndex) {
    	// This version always removes. Overrides that return false keep the view, and
    	// setMenuViewUpdating skips past it.
    	parent.removeViewAt(childIndex);
    	return true;
    }

    /**
     * Retrieve a menu item view. Menu item views may be recycled by the menu presenter
     * when items are added or removed from the menu.
     *
     * @param item        Menu item to present
     * @param convertView Existing view to reuse
     * @param parent      Intended parent view - use for inflation.
     * @return View that presents the requested menu item
     */
    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuPanelView.MenuItemHolder itemView;
        // Only views implementing MenuPanelView are reused. Anything else is replaced by a freshly
        // inflated view.
        if (convertView instanceof MenuPanelView.MenuItemHolder) {
            itemView = (MenuPanelView.MenuItemHolder) convertView;
        } else {
            itemView = createItemView(parent);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    /**
     * Create a new item view that can be re-bound to other item data later.
     *
     * @param parent Intended parent of the eventual menu view
     * @return New MenuPanelView that can be bound to a menu item.
     */
    public MenuPanelView.MenuItemHolder createItemView(ViewGroup parent) {
        // Not attached: parent supplies layout params, and addItemView decides the position.
        return (MenuPanelView.MenuItemHolder) inflater.inflate(itemLayoutRes, parent, false);
    }

    /**
     * Bind item data to an existing MenuPanelView.
     *
     * @param item        Item to get data from
     * @param itemView    View that should present the item's data
     */
    public abstract void bindItemView(MenuItemImpl item, MenuPanelView.MenuItemHolder itemView);
}
