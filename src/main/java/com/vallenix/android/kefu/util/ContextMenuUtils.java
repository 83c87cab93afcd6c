/*
 * Attaches a long-press popup that lists the given actions to a message view, and passes the
 * chosen action back with the message.
 */
package com.vallenix.android.kefu.util;

import android.view.View;
import android.widget.PopupMenu;

import com.hyphenate.chat.Message;

/**
 * Long-press menu (copy / delete) on a chat message.
 */
public class ContextMenuUtils {

    public enum MenuType {
        MENU_COPY("复制"),
        MENU_DELETE("删除");

        public final String title;

        MenuType(String title) {
            this.title = title;
        }
    }

    public interface MenuListener {
        /** Returns true when the action was handled. */
        boolean onMenuItemClick(MenuType type, Message message);
    }

    public static void bindContextMenu(View view, Message message, MenuType[] types, MenuListener listener) {
        view.setOnLongClickListener(v -> {
            // With no listener, the long press is not consumed and no popup appears.
            if (listener == null) {
                return false;
            }
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            for (int i = 0; i < types.length; i++) {
                // Each item's id and order are its index in types, which the click handler uses to
                // map back to the action.
                popupMenu.getMenu().add(0, i, i, types[i].title);
            }
            // Returns the listener's answer as whether the click was handled.
            popupMenu.setOnMenuItemClickListener(item -> listener.onMenuItemClick(types[item.getItemId()], message));
            popupMenu.show();
            return true;
        });
    }
}
