/*
 * Row of the default follow list as parsed from the server, with user or source filled according
 * to type, plus the fan count, labels and a checked state. Only checked and localViewType have
 * setters, so those are the fields the client changes. localViewType is transient, so Java
 * serialization skips it, and it stays only in memory for building the header and footer rows.
 */
package com.vallenix.android.moment.home.collects.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One suggested account in the default follow list: a user (type 1) or a column (type 2).
 * localViewType is set on the client for the list's header (1) and footer (2) rows.
 */
public class DefaultFollowItemData extends BaseData {

    public int type;
    public UserBean user;
    public SourceBean source;
    public int fanNum;
    public List<String> labels;
    /**
     * Kept as an int rather than a boolean, and changed on the client through setChecked.
     */
    public int checked;
    public transient int localViewType;

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public SourceBean getSource() {
        return source;
    }

    public int getFanNum() {
        return fanNum;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getLocalViewType() {
        return localViewType;
    }

    public void setLocalViewType(int localViewType) {
        this.localViewType = localViewType;
    }

    /**
     * Filled for user entries (type 1).
     */
    public static class UserBean extends BaseData {
        public long userId;
        public String displayName;
        public String portraitUrl;
        public int userRole;

        public long getUserId() {
            return userId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getUserRole() {
            return userRole;
        }
    }

    /**
     * Filled for column entries (type 2); id is the column's id.
     */
    public static class SourceBean extends BaseData {
        public long id;
        public String name;
        public String icon;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
