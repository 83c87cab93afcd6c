/*
 * Data holder for one page of papers: the list of items and a nested block of paging counters.
 */
package com.vallenix.android.ti.paperlist.data;

import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PapersPage extends BaseData {

    public List<Paper> list;
    public PageInfo pageInfo;


    public List<Paper> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Paging counters for the page: total item count, current page number, total page count and
     * page size, all defaulting to 0 when absent.
     */
    public static class PageInfo extends BaseData {
        public int totalItem;
        public int currentPage;
        public int totalPage;
        public int pageSize;
    }

}
