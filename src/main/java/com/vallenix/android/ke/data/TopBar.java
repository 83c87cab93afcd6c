/*
 * Holds a top bar entry's id, course id, version number, jump path and icon image, and returns
 * them through plain getters with no other logic.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

public class TopBar extends BaseData {

    public long id;
    public int courseId;
    public int currentVersion;
    public String jumpPath;
    public String iconImage;

    public TopBar() {
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public String getIconImage() {
        return iconImage;
    }

    public long getId() {
        return id;
    }

    public String getJumpPath() {
        return jumpPath;
    }

}
