/*
 * Holds one page of paper search results as parsed from JSON, with its starting offset, its item
 * count and the total across all pages.
 */
package com.vallenix.android.ti.search.model;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaperPage extends BaseData {
    @SerializedName("itemSize")
    public int itemSize;
    @SerializedName("items")
    public List<Paper> items;
    @SerializedName("offset")
    public int offset;
    @SerializedName("totalCount")
    public int totalCount;
}
