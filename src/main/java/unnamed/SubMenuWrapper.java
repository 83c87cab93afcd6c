/*
 * Adapts a SubMenuDelegate to the platform SubMenu interface, forwarding header and icon calls to
 * the delegate. Setters return the wrapper, not the delegate, so chained calls keep going through
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class SubMenuWrapper extends MenuItemWrapper implements SubMenu {

    // The same object handed to the superclass, kept here with its narrower type for the
    // submenu-specific calls.
    public final SubMenuDelegate menu;

    public SubMenuWrapper(Context context, SubMenuDelegate subMenu) {
        super(context, subMenu);

        menu = subMenu;
    }

    @Override
    public void clearHeader() {
        menu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The delegate's item goes through the inherited wrapMenuItem, so callers get a wrapped
        // MenuItem, not the raw one.
        return wrapMenuItem(menu.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        menu.setHeaderIcon(iconRes);
        // Returning this keeps chained calls on the wrapper; returning the delegate would leave
        // the SubMenu interface.
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        menu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        menu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        menu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        menu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        menu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        menu.setIcon(icon);
        return this;
    }
}
