package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 模考一级知识点
 *
 */
public class KeyPointLevel1 extends BaseData {

    /**
     * 一级知识点id.
     */
    public int keypointId;

    /**
     * 一级知识点名称.
     */
    public String keypointName;


    /**
     * 知识点对应的省份id.
     */
    public int provinceId;

    /**
     * 本次模考的岗位名.
     */
    public String jamPositionName;

    /**
     * 答题时间.
     */
    public int suggestAnswerTime;

    /**
     * 用户答题时间.
     */
    public int userTime;

    /**
     * 目标线.
     */
    public double targetAve;

    /**
     * 用户线.
     */
    public double userAve;

    /**
     * 平均线.
     */
    public double totalAve;

    /**
     * 备注信息.
     */
    public String remark;
}
