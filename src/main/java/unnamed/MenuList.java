/*
 * Minimal Menu that only stores items: each add creates an ActionBarMenuItem with the given title
 * and id and appends it to a copy-on-write list, which lookup, removal, indexing and size then
 * read. Group, order, sub-menu, shortcut and intent calls have no effect, and the sub-menu methods
 * return null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuList implements Menu {

    public Context context;
    /**
     * Copy-on-write lets removeItem delete inside its for-each loop without a
     * ConcurrentModificationException, because the iterator walks a snapshot.
     */
    public List<MenuItem> items = new CopyOnWriteArrayList<>();

    public MenuList(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller show up in the menu.
     */
    public List<MenuItem> getItems() {
        return this.items;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Items added by title alone all get id 0, so findItem(0) returns the first of them.
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        ActionBarMenuItem item = new ActionBarMenuItem(context);
        item.setTitle(title);
        item.setItemId(itemId);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        // The resource id is resolved to a string through the context, and the item is then added
        // as for a plain title.
        return add(groupId, itemId, order, context.getString(titleRes));
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return null;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void close() {

    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItem item: items) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public MenuItem getItem(int index) {
        // Indexes by insertion position; an index outside 0..size()-1 throws
        // IndexOutOfBoundsException.
        return items.get(index);
    }

    @Override
    public boolean hasVisibleItems() {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public void removeGroup(int groupId) {

    }

    @Override
    public void removeItem(int id) {
        for (MenuItem item: items) {
            if (item.getItemId() == id) {
                // Only the first item with the id is removed, and the break stops the search
                // there.
                items.remove(item);
                break;
            }
        }
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {

    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {

    }

    @Override
    public void setGroupVisible(int group, boolean visible) {

    }

    @Override
    public void setQwertyMode(boolean isQwerty) {

    }

    @Override
    public int size() {
        return items.size();
    }
}
