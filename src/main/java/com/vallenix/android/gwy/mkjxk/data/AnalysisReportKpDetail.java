package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 最小知识点详情.
 */
public class AnalysisReportKpDetail extends BaseData {

    /**
     * 二级知识点信息.
     */
    public KeyPointLevel2 keyPointLevel2;

    /**
     * 三级知识点集合.
     */
    public List<KeyPointLevel3> keyPointLevel3s;
}
