/*
 * Plain data holder pairing a year and month with a name.
 */
package com.vallenix.android.module.vip.article.data;

import com.vallenix.android.common.data.BaseData;

public class ArticleTimeLine extends BaseData {

    public int year;
    public int month;
    public String name;
}
