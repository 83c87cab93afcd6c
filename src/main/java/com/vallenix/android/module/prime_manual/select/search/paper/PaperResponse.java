/*
 * Holds one page of paper search results from the API: the total match count, the page offset and
 * size, and the items. The list view model reads the items and the total count.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PaperResponse extends BaseData {

    public int totalCount;
    public int offset;
    public int itemSize;
    public List<SearchPaperItem> items;

    public int getItemSize() {
        return itemSize;
    }

    public List<SearchPaperItem> getItems() {
        return items;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
