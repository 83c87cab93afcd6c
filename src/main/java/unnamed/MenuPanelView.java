/*
 * Interface, with restricted scope, for a view told when its menu model changes, plus a nested
 * contract for holders that bind one menu item with a menu type.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuPanelView {
    void onMenuChanged(MenuBuilder modelChanged);

    public interface MenuItemHolder {
        void setItem(MenuItemImpl itemData, int menuType);

        boolean isItemVisible();

        MenuItemImpl getItemData();
    }
}
