/*
 * Builds a topic page around one loader: createLoader supplies it, TopicViewModel pages through
 * it, and the TopicFeedAdapter wired in through listHelper renders the pages. The topic itself
 * arrives separately from loadTopic. Once it lands it is pushed into both action helpers and the
 * adapter, so items can appear before the topic is known. A subclass changes the content source by
 * overriding createLoader, which onCreate calls once.
 */
package com.vallenix.android.moment.topic;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.ArrayListAdapter;
import unnamed.ArticleActionHelper;
import unnamed.BaseLoader;
import unnamed.LectureActionCallbacks;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PostActionHelper;
import unnamed.TopicContentPager;
import unnamed.TopicFeedAdapter;

/**
 * A topic's page: the topic's header, then its hot and other contents (TopicContentPager).
 */
@Route("/moment/topic/{topicId:\\d+}")
public class TopicActivity extends BaseActivity {
    /**
     * Filled from the {topicId} path segment; the \d+ pattern in the route only matches digit ids.
     */
    @PathVariable
    public int topicId;

    public TopicFeedAdapter adapter;
    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.moment_topic_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page id shared by both action helpers, e.g. topic 42 gives "vallenix.topic.42".
        String pageId = "vallenix.topic." + topicId;
        // One loader serves both the topic request below and the paging in TopicViewModel, so an
        // override of createLoader changes both.
        BaseLoader pager = createLoader();
        TopicViewModel viewModel = new TopicViewModel(pager);
        PostActionHelper postHelper = new PostActionHelper(this, pageId);
        ArticleActionHelper articleHelper = new ArticleActionHelper(this, pageId);
        // loadMore is passed as a method reference, so the adapter asks for further pages through
        // the same TopicViewModel handed to listHelper.
        adapter = new TopicFeedAdapter(viewModel::loadMore,
                postHelper.createActionBuilder(null, findViewById(R.id.list_view), true),
                articleHelper.buildArticleCard(null, findViewById(R.id.list_view), false),
                new LectureActionCallbacks(null, null));
        listHelper.init(this, viewModel, adapter);
        // Fetched on the io scheduler and observed on the main thread, so the helpers and the
        // adapter are updated on the UI thread.
        pager.loadTopic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<Topic>>() {
                    @Override
                    public void onNext(BaseRsp<Topic> rsp) {
                        super.onNext(rsp);
                        // A null response or null data leaves the topic unset everywhere;
                        // otherwise the same Topic object goes to all three receivers.
                        if (rsp != null && rsp.getData() != null) {
                            postHelper.setTopic(rsp.getData());
                            articleHelper.setTopic(rsp.getData());
                            adapter.setTopic(rsp.getData());
                        }
                    }
                });
    }

    public BaseLoader createLoader() {
        return new TopicContentPager(topicId, 0);
    }

    /**
     * Pages by the score of the last post or article of the page before.
     */
    public static class TopicViewModel extends PagedViewModel<BaseData, Long> {
        public final BaseLoader loader;

        public TopicViewModel(BaseLoader loader) {
            this.loader = loader;
        }

        @Override
        public Long getInitialPage() {
            // The first request is made with cursor 0.
            return 0L;
        }

        @Override
        public Long getNextKey(Long currentPage, List<BaseData> pageResult) {
            // Walks the page from its last item back to its first. It returns the score of the
            // first post (type 3) or article (type 1) it meets, skipping other RecommendInfo types
            // and other items. For example, a page of [post scored 90, article scored 80, another
            // item] gives 80.
            for (int i = pageResult.size() - 1; i >= 0; i--) {
                if (pageResult.get(i) instanceof RecommendInfo) {
                    RecommendInfo info = (RecommendInfo) pageResult.get(i);
                    if (info.getType() == 3) {
                        return info.getPost().getScore();
                    }
                    if (info.getType() == 1) {
                        return info.getArticle().getScore();
                    }
                }
            }
            // A page with no post or article, including an empty page, yields null as the next
            // key.
            return null;
        }

        @Override
        public void loadPage(Long cursor, int pageSize, PageCallback<BaseData> callback) {
            // The page is fetched off the main thread and delivered on it. In both outcomes the
            // base subscriber's handling runs before the callback.
            loader.loadPage(cursor, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<List<BaseData>>() {
                        @Override
                        public void onNext(List<BaseData> page) {
                            super.onNext(page);
                            callback.onSuccess(page);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callback.onError(e);
                        }
                    });
        }
    }
}
