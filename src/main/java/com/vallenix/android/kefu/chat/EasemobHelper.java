/*
 * Static readers for message ext attributes. Each returns a fallback instead of failing when its
 * attribute is missing or has another form.
 */
package com.vallenix.android.kefu.chat;

import com.hyphenate.chat.Message;

/**
 * Locally built messages (the service-selection menus) carry "fb.custom.type" and
 * "fb.custom.menu.level" attributes; these read them back.
 */
public class EasemobHelper {

    public enum CUSTOM_TYPE_ATTR {
        FB_MENU
    }

    /**
     * Returns null when the attribute is absent or when its text is not exactly an enum constant
     * name, since valueOf is case-sensitive.
     */
    public static CUSTOM_TYPE_ATTR getCustomType(Message message) {
        Object type = message.ext().get("fb.custom.type");
        if (type == null) {
            return null;
        }
        try {
            return CUSTOM_TYPE_ATTR.valueOf(type.toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The menu level of a message; -1 for messages that are not part of the menu. */
    public static int getMenuLevel(Message message) {
        Object level = message.ext().get("fb.custom.menu.level");
        // Any Number type is accepted, so a Long 2 gives 2, while a text value such as "2" gives
        // -1.
        if (level instanceof Number) {
            return ((Number) level).intValue();
        }
        return -1;
    }

    public static class MenuItem {
        public String id;
        public String name;

        public MenuItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
