package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;

/**
 * Section heading row: a zero-based index, a title and paddings in dp.
 */
public class SectionHeader extends BaseData {
    public int index;
    public String title;
    public int paddingTop;
    public int paddingBottom;
}
