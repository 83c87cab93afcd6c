/*
 * Wraps region tag groups in one object; the constructor keeps the given nested list as it is, one
 * inner list per group.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Region groups chosen on the region page, returned to the recruitment tab as JSON.
 */
public class TagSelectResult extends BaseData {

    public List<List<ArticleTag>> data;

    public TagSelectResult(List<List<ArticleTag>> data) {
        this.data = data;
    }
}
