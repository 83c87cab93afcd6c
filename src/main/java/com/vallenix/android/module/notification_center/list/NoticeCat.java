/*
 * A category node with an id, a name and a child list of the same type; NoticeListActivity shows
 * top nodes in its spinner, then a chosen node's getLabel children.
 */
package com.vallenix.android.module.notification_center.list;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.SpinnerItem;

public class NoticeCat extends BaseData implements SpinnerItem {

    public long id;

    public String name;

    public List<NoticeCat> labels;

    @Override
    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public List<NoticeCat> getLabel() {
        return labels;
    }
}
