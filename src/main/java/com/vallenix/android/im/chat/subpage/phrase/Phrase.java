package com.vallenix.android.im.chat.subpage.phrase;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A saved quick-reply phrase.
 */
public class Phrase extends BaseData implements Serializable {
    public int id;
    public String title;
    public String content;
    public long updatedTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    /**
     * Takes over the other phrase's values (after it was edited).
     */
    public void clone(Phrase other) {
        id = other.id;
        title = other.title;
        content = other.content;
        updatedTime = other.updatedTime;
    }
}
