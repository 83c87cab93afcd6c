/*
 * Row with no data, mapped by AnswerCardAdapter to view type 1, a divider.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;

public class PartDivider extends BaseData {
}
