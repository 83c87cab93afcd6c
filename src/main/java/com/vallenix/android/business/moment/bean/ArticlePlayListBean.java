/*
 * Holds one page of articles with a total for the whole list, so paging can stop once the loaded
 * count reaches `total`.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One page of the article play list; total counts all articles of the list, not only this page.
 */
public class ArticlePlayListBean extends BaseData {
    public List<Article> articles;
    public int total;

    public List<Article> getArticles() {
        return articles;
    }

    public int getTotal() {
        return total;
    }
}
