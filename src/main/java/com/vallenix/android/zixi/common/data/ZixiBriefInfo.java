/*
 * Holds an id, a title and a selected flag as public fields, each with a getter that returns it
 * unchanged.
 */
package com.vallenix.android.zixi.common.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The id and title every study-room (zixi) lesson entry carries.
 */
public class ZixiBriefInfo extends BaseData {
    public long id;
    public String title;
    // the room the user is in now, when the user has several
    public boolean selected;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
