/*
 * Filter tag data that plugs into SelectableItem-based selection. `selected` and `exclusive` are
 * transient, so they start false and are kept out of serialized form. `enable` defaults to true,
 * so a tag is selectable unless the data sets it false.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import unnamed.SelectableItem;

/**
 * Filter tag of recruitment articles: type 1 is a region (level 0 the top region), type 2 a course.
 * Tags form a tree through parentId; selected and exclusive are local state of the filter pages.
 */
public class ArticleTag extends BaseData implements SelectableItem {
    public long id;
    public long parentId;
    public String name;
    public int type;
    public int level;
    public boolean enable = true;
    public transient boolean selected;
    public transient boolean exclusive;

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public boolean isEnable() {
        return enable;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    /**
     * Two tags are the same entry when their ids match.
     */
    @Override
    public boolean equals(SelectableItem another) {
        // Matching ignores name, type, level and selection state, so a renamed tag with the same
        // id still counts as the same entry. An item that is not an ArticleTag never matches.
        return another instanceof ArticleTag && ((ArticleTag) another).id == id;
    }
}
