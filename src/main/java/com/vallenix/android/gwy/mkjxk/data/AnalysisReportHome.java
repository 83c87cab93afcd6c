package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 模考报告的首页部分的数据.
 */
public class AnalysisReportHome extends BaseData {

    /**
     * 一级知识点基本信息.
     */
    public KeyPointLevel1 keypointLevel1;

    /**
     * 二级知识点信息集合.
     */
    public List<KeyPointLevel2> keyPointLevel2s;
}
