/*
 * Plain data for one notice and its Label, read through getters.
 */
package com.vallenix.android.module.notification_center.list;

import com.vallenix.android.common.data.BaseData;

public class Notice extends BaseData {

    public static class Label extends BaseData {
        public long id;
        public String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * NoticeComment.markRead compares getStatus against this value; any other status skips the
     * request.
     */
    public static final int UNREAD = 0;

    public long id;

    public String title;

    public String brief;

    public long createdTime;

    public String jumpUrl;

    /**
     * Exposed as getStatus and setStatus rather than under its own name.
     */
    public int userStatus;

    public String linkman;

    public Label label;

    public String getBrief() {
        return brief;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public Label getLabel() {
        return label;
    }

    public String getLinkman() {
        return linkman;
    }

    public int getStatus() {
        return userStatus;
    }

    /**
     * A null title comes back as an empty string, so callers need no null check; the other getters
     * return their fields as they are.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setStatus(int status) {
        this.userStatus = status;
    }

}
