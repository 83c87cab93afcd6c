// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; a robot menu (ext msgtype.choice: title and items of id/name).
package com.hyphenate.helpdesk.model;

import java.util.List;

public class RobotMenuInfo {
    private final String title;
    private final List<Item> items;

    public RobotMenuInfo(String title, List<Item> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private final String id;
        private final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
