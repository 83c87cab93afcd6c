/*
 * Plain holder of paging counters with no logic; PKRankActivity compares totalItem with the number
 * of rows it holds to decide when paging ends.
 */
package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

/** Paging counters of a ranking page, as received. */
public class PageInfo extends BaseData {
    public int currentPage;
    public int pageSize;
    public int totalItem;
    public int totalPage;
}
