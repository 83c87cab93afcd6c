/*
 * Vertical gap row, which ItemSpaceViewHolder binds. Its height is 20 or 27.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;

public class PartItemSpace extends BaseData {
    public int height;
}
