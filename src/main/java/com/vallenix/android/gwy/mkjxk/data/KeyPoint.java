/*
 * Plain id and name pair for a knowledge point.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

public class KeyPoint extends BaseData {

    public int keypointId;
    public String keypointName;
}
