/*
 * Plain data holder for a prompt: whether one is present, its title and a list of tags, each
 * returned by a getter exactly as stored.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 提示信息
 */

public class Prompt extends BaseData {

    public boolean hasPrompt;

    public String title;

    public List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasPrompt() {
        return hasPrompt;
    }

    /**
     * A tag pairing an int id with a name.
     */
    public static class Tag extends BaseData {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
