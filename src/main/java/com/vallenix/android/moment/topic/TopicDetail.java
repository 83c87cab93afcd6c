/*
 * Response holder for one content page, with two separate RecommendInfo lists, hotList and
 * objectList, read through public fields.
 */
package com.vallenix.android.moment.topic;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One page of a topic's contents: the hot items shown first, then the regular items.
 */
public class TopicDetail extends BaseData {
    public List<RecommendInfo> hotList;
    public List<RecommendInfo> objectList;
}
