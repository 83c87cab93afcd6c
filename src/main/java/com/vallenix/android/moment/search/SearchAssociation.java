/*
 * Read-only data holder for one suggestion, with its five fields exposed through getters. targetId
 * only has meaning together with targetType, so callers read the two as a pair.
 */
package com.vallenix.android.moment.search;

import com.vallenix.android.common.data.BaseData;

/**
 * A search suggestion. targetType 8 is a topic (targetId its id); hotQuery marks trending topics;
 * showType picks the badge drawn next to it.
 */
public class SearchAssociation extends BaseData {
    public String text;
    public int targetType;
    public long targetId;
    public int showType;
    public boolean hotQuery;

    public String getText() {
        return text;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isHotQuery() {
        return hotQuery;
    }
}
