/*
 * One page of questions as returned for the list, pairing the question items with paging counters:
 * current page, page size, total pages and total items.
 */
package com.vallenix.android.ti.questionlist.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class QuestionPage extends BaseData {

    public List<Question> list;
    public PageInfo pageInfo;

    public List<Question> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class PageInfo extends BaseData {
        public int currentPage;
        public int pageSize;
        public int totalPage;
        public int totalItem;

    }
}
