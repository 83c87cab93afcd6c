/*
 * Holds the filtered list request as it is built through setters: a page size, a starting offset
 * and a list of per-type tag arguments. Nothing validates these values, so they are sent exactly
 * as set.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Body of the filtered recruitment list request: paging by offset and the selected tag groups.
 */
public class FilterRequest extends BaseData {

    public int num;
    public int offset;
    public List<ArticleTagArg> tags;

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTags(List<ArticleTagArg> tags) {
        this.tags = tags;
    }

    /**
     * Ids of the tags selected within one tag type.
     */
    public static class ArticleTagArg extends BaseData {
        /**
         * Each argument holds one tag type: type starts at 0 and ids at null until set, and getIds
         * returns the stored list itself.
         */
        public int type;
        public List<Long> ids;

        public void setType(int type) {
            this.type = type;
        }

        public List<Long> getIds() {
            return ids;
        }

        public void setIds(List<Long> ids) {
            this.ids = ids;
        }
    }
}
