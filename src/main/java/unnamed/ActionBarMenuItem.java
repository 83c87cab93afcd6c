/*
 * A minimal MenuItem that keeps only an id, icon, title and action view, and uses its Context to
 * resolve resources and inflate layouts. Setters store a value and return this for chaining, and
 * setIcon(int) records the resource id before passing the loaded drawable to setIcon(Drawable). On
 * its first call getActionView inflates a default ImageView layout, gives it the recorded icon
 * resource, and caches it. Visibility and enabled state are always true, and most other interface
 * members ignore their arguments and return this, zero, false or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.app.ui.R;

public class ActionBarMenuItem implements MenuItem {
    public Drawable icon;
    public CharSequence title;
    public View actionView;
    public int itemId;

    public Context context;
    /**
     * Set only by setIcon(int). It stays 0 when the icon was given only as a Drawable, and then
     * the default action view is built with no image.
     */
    public int iconResId;

    public ActionBarMenuItem(Context context) {
        // The context must be non-null before setIcon(int), setTitle(int), setActionView(int) or a
        // first getActionView call, because each of them uses it.
        this.context = context;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // A zero id means no icon: the method returns early and leaves icon and iconResId
        // unchanged, so any earlier icon is kept.
        if (iconRes == 0) {
            return this;
        }
        iconResId = iconRes;
        // The loaded drawable goes through the Drawable overload, so icon is always stored in one
        // place.
        return setIcon(context.getResources().getDrawable(iconRes));
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int titleRes) {
        // Resolves the string resource, then stores it through the CharSequence overload.
        return setTitle(context.getString(titleRes));
    }

    @Override
    public MenuItem setActionView(View actionView) {
        this.actionView = actionView;
        return this;
    }

    @Override
    public MenuItem setActionView(int layoutRes) {
        // Inflating with a null root means the layout's root LayoutParams are not attached to the
        // view.
        actionView = LayoutInflater.from(context).inflate(layoutRes, null);
        return this;
    }

    @Override
    public View getActionView() {
        // The default view is built only when none was set, and it is cached afterwards. An icon
        // set after this first call does not reach the cached view. The cast needs the root of
        // action_bar_item to be an ImageView.
        if (actionView == null) {
            ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.action_bar_item, null);
            if (iconResId != 0) {
                iv.setImageResource(iconResId);
            }
            actionView = iv;
        }
        return actionView;
    }

    @Override
    public boolean isVisible() {
        // Always true, because setVisible and setEnabled store nothing.
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    //////////////////////////////////////////// Do not support ////////////////////////////////////////////

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Returns the full title, because setTitleCondensed keeps nothing.
        return title;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public MenuItem setCheckable(boolean b) {
        return this;
    }

    @Override
    public MenuItem setChecked(boolean b) {
        return this;
    }

    @Override
    public MenuItem setVisible(boolean b) {
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean b) {
        return this;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        return null;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int i) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int i) {
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c) {
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @Override
    public MenuItem setShortcut(char c, char c2) {
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener onActionExpandListener) {
        return this;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }
}
