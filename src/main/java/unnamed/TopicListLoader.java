/*
 * Pages a list of topics. With a blank keyword, it fetches the recently used topics and the
 * default top topics in parallel, merges them into one list with placeholder marker entries, and
 * caches that list. With a keyword, it pages search results, using item offsets as page keys.
 * setKeyword invalidates the data source so paging restarts for the new keyword.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.moment.topic.Topic;

import io.reactivex.Observable;
import java.util.LinkedList;
import java.util.List;

public class TopicListLoader extends PagedViewModel<Topic, Integer> {
    /**
     * Placeholder entries placed before the recent group and between the recent and default
     * groups.
     */
    public static final Topic headerTopic, footerTopic;
    static {
        headerTopic = new Topic();
        footerTopic = new Topic();
    }
    public String keyword;
    /**
     * Cached merged list for the blank-keyword case; setKeyword does not clear it, so later blank
     * loads reuse it.
     */
    public List<Topic> topics;

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public boolean isFullPage(List<Topic> pageItems, List<Topic> allItems, int pageSize) {
        // Always false for a blank keyword, whatever the page size; otherwise the base class
        // decides.
        return !StringUtils.isBlank(keyword) && super.isFullPage(pageItems, allItems, pageSize);
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<Topic> items) {
        // The key is an item offset. For example, key 20 with 10 items gives 30; a null key counts
        // as 0.
        return (currentKey == null ? 0 : currentKey) + (CollectionUtils2.isNotEmpty(items) ? items.size() : 0);
    }

    @Override
    public void loadPage(Integer key, int pageSize, PageCallback<Topic> callback) {
        // isBlank already covers the empty case, so this branch handles any blank or null keyword.
        if (TextUtils.isEmpty(keyword) || StringUtils.isBlank(keyword)) {
            if (CollectionUtils2.isNotEmpty(topics)) {
                // reuse the cached topics
                callback.onSuccess(topics);
            } else {
                // fetch both topic groups and merge them into one list
                Observable.zip(HeraApi
                                .createService()
                                .getRecentUsedTopics(),
                        HeraApi
                                .createService()
                                .getTopicTopListDefault(), (rsp, rsp2) -> {
                            // The first response's list is changed in place; a null list is
                            // replaced with an empty LinkedList.
                            List<Topic> list = rsp.getData();
                            // make an empty list
                            if (list == null) {
                                list = new LinkedList<>();
                            }
                            // let there be a header in the first place.
                            if (CollectionUtils2.isNotEmpty(list)) {
                                // The header is added only when the recent group has entries;
                                // otherwise the list starts with the footer and the default
                                // topics.
                                list.add(0, headerTopic);
                            }
                            List<Topic> topics = rsp2.getData();
                            if (CollectionUtils2.isNotEmpty(topics)) {
                                // separate the second group from the first one
                                list.add(footerTopic);
                                list.addAll(topics);
                            }
                            return list;
                        })
                        .subscribe(new ApiSubscriber<List<Topic>>() {
                            @Override
                            public void onNext(List<Topic> topics1) {
                                topics = topics1;
                                // If the keyword became non-blank while the request was running,
                                // the merged list is still cached but not delivered.
                                if (StringUtils.isBlank(keyword)) {
                                    callback.onSuccess(topics);
                                }
                            }
                        });
            }
        } else {
            // key is passed as the item offset produced by getNextKey.
            HeraApi
                    .createService()
                    .searchExplore(keyword, 8, key, pageSize, "vallenix.feeds.topic.select")
                    .flatMap(basicRsp -> Observable.fromIterable(basicRsp.getData())
                            .map(info ->
                                    info.getData(Topic.class))
                            .toList()
                            .toObservable())
                    .subscribe(new ListCallbackObserver<>(callback));
        }
    }

    public void setKeyword(String keyword) {
        // Only a real change resets the data; setting the same keyword again does nothing.
        if (!TextUtils.equals(keyword, this.keyword)) {
            this.keyword = keyword;
            this.invalidate();
        }
    }
}
