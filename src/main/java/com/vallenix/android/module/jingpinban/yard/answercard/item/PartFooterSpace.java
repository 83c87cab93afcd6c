/*
 * Row with no data ending each section, mapped to view type 2.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;

public class PartFooterSpace extends BaseData {
}
