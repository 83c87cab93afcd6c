/*
 * Holds one page of question search results as parsed from JSON: the items, their count, the
 * starting offset and the total number of matches.
 */
package com.vallenix.android.ti.search.model;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionPage extends BaseData {

    @SerializedName("itemSize")
    public int itemSize;

    @SerializedName("offset")
    public int offset;

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("items")
    public List<Question> items;

}
