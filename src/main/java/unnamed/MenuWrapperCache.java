/*
 * Caches one wrapper per support menu item and per submenu, keyed by the wrapped object, so
 * repeated lookups of the same object return the same wrapper. Each map is created lazily on its
 * first use. Menu objects of any other type are returned unwrapped. The clear and remove methods
 * drop entries, so a later lookup builds a fresh wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public abstract class MenuWrapperCache
{
    public final Context context;
    /**
     * Both maps stay null until the first matching object is wrapped, which is why every method
     * checks for null first.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
    public SimpleArrayMap<SubMenuDelegate, SubMenu> subMenuWrappers;
    
    public MenuWrapperCache(final Context context) {
        this.context = context;
    }
    
    public final MenuItem getMenuItemWrapper(final MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem key = (SupportMenuItem)menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new SimpleArrayMap<SupportMenuItem, MenuItem>();
            }
            MenuItem menuItemWrapper = this.menuItemWrappers.get(menuItem);
            if (menuItemWrapper == null) {
                // The first lookup for a key creates its wrapper with the stored context and
                // caches it for later calls.
                menuItemWrapper = new MenuItemWrapperICS(this.context, key);
                this.menuItemWrappers.put(key, menuItemWrapper);
            }
            return menuItemWrapper;
        }
        return menuItem;
    }
    
    public final SubMenu getSubMenuWrapper(final SubMenu subMenu) {
        if (subMenu instanceof SubMenuDelegate) {
            final SubMenuDelegate key = (SubMenuDelegate)subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new SimpleArrayMap<SubMenuDelegate, SubMenu>();
            }
            SubMenu subMenuWrapper = this.subMenuWrappers.get(key);
            if (subMenuWrapper == null) {
                subMenuWrapper = new SubMenuWrapper(this.context, key);
                this.subMenuWrappers.put(key, subMenuWrapper);
            }
            return subMenuWrapper;
        }
        return subMenu;
    }
    
    public final void clearCaches() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }
        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }
    
    /**
     * Removes every cached item whose group id equals n. removeAt shifts later entries down, so
     * --i re-checks the index just vacated. Example: groups [5, 5, 3] with n = 5 remove index 0
     * twice and leave [3]. Without the decrement, the second 5 would be skipped.
     */
    public final void removeItemsByGroup(final int n) {
        if (this.menuItemWrappers == null) {
            return;
        }
        for (int i = 0; i < this.menuItemWrappers.size(); ++i) {
            if (this.menuItemWrappers.keyAt(i).getGroupId() == n) {
                this.menuItemWrappers.removeAt(i);
                --i;
            }
        }
    }
    
    /**
     * Removes at most one entry, the first whose item id equals n, then stops.
     */
    public final void removeItemById(final int n) {
        if (this.menuItemWrappers == null) {
            return;
        }
        for (int i = 0; i < this.menuItemWrappers.size(); ++i) {
            if (this.menuItemWrappers.keyAt(i).getItemId() == n) {
                this.menuItemWrappers.removeAt(i);
                break;
            }
        }
    }
}
