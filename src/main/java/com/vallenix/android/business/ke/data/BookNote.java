/*
 * Describes the book notes linked to an episode: page count, teacher, whether notes exist, the
 * books with their page ranges, and a review text.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

public class BookNote extends BaseData {
    public static class BookRange extends BaseData {
        public int startPageNum;
        public int endPageNum;
    }

    public static class BookInfo extends BaseData {
        public long bookId;
        public List<BookRange> pageRanges;

        /**
         * Returns 0 when pageRanges is null or empty. Otherwise it returns the first range's start
         * only, e.g. ranges 12-20 then 3-5 give 12, because the ranges are not sorted here.
         */
        public int getStartPageIndex() {
            if (CollectionUtils2.isEmpty(pageRanges)) {
                return 0;
            }
            return pageRanges.get(0).startPageNum;
        }
    }

    public int pageCount;
    public Teacher teacher;
    public boolean hasNote;
    public List<BookInfo> books;
    public String review;
}
