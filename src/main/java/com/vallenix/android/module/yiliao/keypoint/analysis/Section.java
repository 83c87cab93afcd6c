/*
 * Holds a section's id, name and analyses; AnalysisViewModel treats a null analysisList, like a
 * null section, as nothing to open.
 */
package com.vallenix.android.module.yiliao.keypoint.analysis;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One section of a keypoint book chapter with the analyses of its keypoints, in reading order.
 */
public class Section extends BaseData {
    public long id;
    public String name;
    public List<Analysis> analysisList;

    public List<Analysis> getAnalysisList() {
        return analysisList;
    }
}
