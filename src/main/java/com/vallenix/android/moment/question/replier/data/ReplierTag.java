/*
 * Read-only data holder for one tag: its int id, display name and picture url, each returned by a
 * getter.
 */
package com.vallenix.android.moment.question.replier.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A field the answerers are ranked in (its id is the ranking's course id).
 */
public class ReplierTag extends BaseData {
    public int id;
    public String name;
    public String picUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
