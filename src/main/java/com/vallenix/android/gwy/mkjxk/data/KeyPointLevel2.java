package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 模考二级知识点。
 */
public class KeyPointLevel2 extends BaseData {

    /**
     * 二级知识点id.
     */
    public int keypointId;

    /**
     * 二级知识点名称.
     */
    public String keypointName;

    /**
     * 目标线.
     */
    public double targetAve;

    /**
     * 用户线.
     */
    public double userAve;

    /**
     * 默认的建议.
     */
    public String suggestion;
}
