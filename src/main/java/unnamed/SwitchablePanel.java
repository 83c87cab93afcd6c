/*
 * Submenu of a NavigationMenu whose item changes also refresh the parent menu.
 */
package unnamed;

import com.google.android.material.internal.NavigationMenu;

import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SwitchablePanel extends SubMenuBuilder {

    public SwitchablePanel(Context context, NavigationMenu panelContext, MenuItemImpl item) {
        super(context, panelContext, item);
    }

    @Override
    public void onItemsChanged(boolean expanded) {
        // The parent is notified after this submenu updates. The cast holds because the
        // constructor passes a NavigationMenu, a MenuBuilder subclass.
        super.onItemsChanged(expanded);
        ((MenuBuilder) getParentMenu()).onItemsChanged(expanded);
    }
}
