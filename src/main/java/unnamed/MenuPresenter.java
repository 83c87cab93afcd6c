/*
 * Declares the presenter side of an appcompat menu. A presenter is bound to a MenuBuilder through
 * initForMenu and reports closing and submenus through the Callback set on it. It can expand or
 * collapse an item's action view. Its state is saved and restored as a Parcelable, matched to the
 * presenter by getId.
 */
package unnamed;

import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Visible only within the library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuPresenter {
    /**
     * Lets the presenter's owner react to menus closing and submenus opening. It is attached
     * through setCallback.
     */
    interface Callback {
        /**
         * Called when a menu is closed.
         *
         * @param menu The menu that was closed.
         * @param allMenusAreClosing Whether all menus are closing, versus just a subset.
         */
        void onCloseMenu(@NonNull MenuBuilder menu, boolean allMenusAreClosing);

        /**
         * Called when a submenu opens.
         *
         * @param subMenu The menu about to be presented.
         * @return true if the callback has handled opening the submenu
         */
        boolean onOpenSubMenu(@NonNull MenuBuilder subMenu);
    }

    /**
     * Initialize this presenter for the given context and menu.
     */
    void initForMenu(Context context, MenuBuilder menu);

    /**
     * Both calls receive the owning menu along with the item whose action view is expanded or
     * collapsed.
     */
    boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item);

    /**
     * Returns whether the collapse was handled, the counterpart of expandItemActionView.
     */
    boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item);

    /**
     * Returns an ID for determining how to save/restore a menu presenter's state.
     */
    int getId();

    /**
     * The returned object is what restoreState later receives. getId tells which presenter the
     * saved state belongs to.
     */
    Parcelable saveState();

    void restoreState(Parcelable state);

    /**
     * @param callback callback to associate with menu presenters
     */
    void setCallback(Callback callback);

    /**
     * Tells the presenter whether its menu view is currently being updated.
     */
    void setMenuViewUpdating(boolean updating);

    /**
     * Same signature as Callback.onCloseMenu. Here the presenter is told, rather than the
     * callback.
     */
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * @return True if we need to re-flow items
     */
    boolean flagActionItems();

    /**
     * Called by Menu implementations to indicate that a submenu item is selected.
     */
    boolean onSubMenuSelected(SubMenuBuilder subMenu);
}
