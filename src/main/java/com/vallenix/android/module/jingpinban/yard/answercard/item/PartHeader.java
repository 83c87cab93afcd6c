/*
 * Row carrying one part's name, shown by PartHeaderVH as view type 3.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;

public class PartHeader extends BaseData {

    public String title;
}
