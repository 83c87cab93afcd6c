/*
 * Carries a single page index, read from JSON under the key pageNum.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class NotePageInfo extends BaseData {

    @SerializedName("pageNum")
    public int pageIndex;
}
