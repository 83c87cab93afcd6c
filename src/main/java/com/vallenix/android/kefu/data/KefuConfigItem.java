/*
 * Plain data for one menu entry: its id, name, level and title, plus the chat target on a leaf.
 */
package com.vallenix.android.kefu.data;

/**
 * One entry of the service-selection menu; a leaf carries the IM account and skill group to chat with.
 */
public class KefuConfigItem {
    public int id;
    public String name;
    public int level;
    public String menuTitle;
    public KefuConfig keFuConfig;

    public static class KefuConfig {
        public String imServiceAccount;
        public String skillGroup;
    }
}
