/*
 * Row with no data following each section header, mapped to view type 4.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;

public class PartHeaderSpace extends BaseData {
}
