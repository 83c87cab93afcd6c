/*
 * Loads a topic's content as a flat list of BaseData rows for a paged list, and separately loads
 * the topic's info. loadPage fetches one page and maps the response inside flatMap. On the first
 * page, where cursor equals getStartCursor, it starts with the page header, a sort header when
 * sortType is 0, and the list header. Then come the valid hot items, each preceded by hotHeader,
 * followed by objectHeader and the valid object items. The header rows are shared marker
 * instances, not per-page data.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.moment.topic.TopicDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class TopicContentPager extends BaseLoader {

    public final long topicId;
    public final int sortType;

    /**
     * Shared static markers; the same hotHeader instance is placed before every hot item, so one
     * list can hold it many times.
     */
    public final static BaseData hotHeader = new BaseData();
    public final static BaseData objectHeader = new BaseData();

    public TopicContentPager(long topicId, int sortType) {
        this.topicId = topicId;
        this.sortType = sortType;
    }

    @Override
    public Observable<List<BaseData>> loadPage(final Long cursor, int page) {
        MomentApi heraService = HeraApi.createService();
        return heraService.getTopicObjectList(topicId, page, cursor)
                .flatMap(
                        baseRsp -> {
                            TopicDetail topicDetail = baseRsp.getData();
                            List<BaseData> dataList = new ArrayList<>();
                            // A null cursor never counts as the first page, so headers appear only
                            // when cursor matches the start cursor.
                            if (cursor != null && cursor.equals(getStartCursor())) {
                                dataList.add(pageHeader);
                                if (sortType == 0) {
                                    dataList.add(sortHeader);
                                }
                                dataList.add(listHeader);
                            }
                            // Example: a hot list [a, b] with both valid yields hotHeader, a,
                            // hotHeader, b.
                            if (topicDetail.hotList != null && topicDetail.hotList.size() > 0) {
                                for (RecommendInfo recommendInfo : topicDetail.hotList) {
                                    if (isValidItem(recommendInfo)) {
                                        dataList.add(hotHeader);
                                        dataList.add(recommendInfo);
                                    }
                                }
                            }
                            if (topicDetail.objectList != null && topicDetail.objectList.size() > 0) {
                                // objectHeader is added whenever objectList is non-empty, even if
                                // no item passes isValidItem.
                                dataList.add(objectHeader);
                                for (RecommendInfo recommendInfo : topicDetail.objectList) {
                                    if (isValidItem(recommendInfo)) {
                                        dataList.add(recommendInfo);
                                    }
                                }
                            }
                            return Observable.just(dataList);
                        }
                );
    }

    @Override
    public Observable<BaseRsp<Topic>> loadTopic() {
        MomentApi heraService = HeraApi.createService();
        return heraService.getTopicInfo(topicId);
    }
}
