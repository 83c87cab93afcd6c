/*
 * Wraps a list of content sets under a single contentSets field.
 */
package com.vallenix.android.module.vip_lecture.buy.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class VIPLectureContentSets extends BaseData {
    public List<VIPLectureContentSet> contentSets;

    public List<VIPLectureContentSet> getContentSets() {
        return contentSets;
    }
}
