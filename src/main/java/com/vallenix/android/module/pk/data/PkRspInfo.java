package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Pk响应信息
 */
public abstract class PkRspInfo extends BaseData {
    /**
     * PK的ID
     */
    public int pkId;
}
