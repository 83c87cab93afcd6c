/*
 * Shows topic search results in a paged RecyclerView list with a spacer row above them. The
 * fragment creates a TopicDataSource once, joins it to a TopicListAdapter through
 * ArrayListAdapter.init, and attaches an ExposureTracker to the list. updateKeyword then passes
 * new keywords into the data source, which refreshes and pages results from HeraApi.searchExplore
 * by offset. TopicListAdapter shifts positions by one for the spacer, and tapping a topic routes
 * to its page and logs the click. updateKeyword does nothing until onActivityCreated has run,
 * because the data source does not exist before then.
 */
package com.vallenix.android.moment.search.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.ExposureTracker;
import unnamed.HeraApi;
import unnamed.LoadMoreAdapter;
import io.reactivex.Observable;
import unnamed.PageCallback;
import unnamed.ListCallbackObserver;
import unnamed.PagedViewModel;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StringUtils;
import unnamed.TopicLogger;

public class SearchTopicFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView listView;
    /**
     * Holds the list setup; init in onActivityCreated joins it to the data source and the adapter.
     */
    public ArrayListAdapter<Topic, Integer, RecyclerView.ViewHolder> listPresenter;
    public String keyword;
    /**
     * Created in onActivityCreated only when null, so a later onActivityCreated reuses the same
     * instance instead of making a new one.
     */
    public TopicDataSource listAdapter;
    /**
     * Created with the fragment, attached to the list in onActivityCreated and released in
     * onDestroy.
     */
    public ExposureTracker exposureTracker = new ExposureTracker();

    public SearchTopicFragment() {
        this.listPresenter = new ArrayListAdapter<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (listAdapter == null) {
            initDataSource();
        }

        // The adapter's load-more callback goes straight to listAdapter.loadMore, so every
        // load-more request from the adapter pages the data source.
        TopicListAdapter topicListAdapter = new TopicListAdapter(listAdapter::loadMore);

        listPresenter.init(this, listAdapter, topicListAdapter);
        // The same tag string is sent with search requests and with topic click logs.
        exposureTracker.attach(listView, "vallenix.feeds.search.topic");
    }

    @Override
    public void onDestroy() {
        if (exposureTracker != null) {
            exposureTracker.release();
        }
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listPresenter.inflate(inflater, container, R.layout.load_list_view);
    }

    /**
     * keyword must be non-null, since equals is called on it. A repeat of the current keyword is
     * ignored unless showLoading is true, which forces setKeyword and so a refresh with the same
     * text.
     */
    public void updateKeyword(String keyword, boolean showLoading) {
        if (listAdapter == null) {
            return;
        }
        if (!keyword.equals(this.keyword) || showLoading) {
            listAdapter.setKeyword(keyword);
            this.keyword = keyword;
        }
    }

    public final void initDataSource() {
        listAdapter = new TopicDataSource();
    }

    public static class TopicViewHolder2 extends unnamed.SelectTopicViewHolder {
        public TopicViewHolder2(ViewGroup parent) {
            super(parent);
        }

    }

    /**
     * Adds a spacer row at position 0 on top of LoadMoreAdapter's rows, so each position
     * RecyclerView passes in is one past the base adapter's index.
     */
    public static class TopicListAdapter extends LoadMoreAdapter<Topic, RecyclerView.ViewHolder> {
        public TopicListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        // One extra row for the spacer shown above the topics
        @Override
        public int getItemCount() {
            // An empty base list stays at 0 rows, so the spacer never shows on its own.
            return super.getItemCount() <= 0 ? 0 : super.getItemCount() + 1;
        }

        // View type 12 is the spacer row at position 0
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                // With an empty base list, position 0 falls back to the base view type instead of
                // the spacer.
                return super.getItemCount() <= 0 ?
                        super.getItemViewType(position) :
                        12;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
            super.bindLoadMoreView(holder, position, state);
            // After a successful load the footer is made INVISIBLE rather than GONE, so it keeps
            // its space; any other state makes it visible.
            if (state == LoadState.INIT_LOAD_SUCCESS || state == LoadState.LOAD_NEXT_SUCCESS) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The spacer row has no data to bind.
            if (getItemViewType(position) == 12) {
                return;
            }
            if (holder instanceof TopicViewHolder2) {
                TopicViewHolder2 viewHolder2 = (TopicViewHolder2) holder;
                viewHolder2.bind(getItem(position), topic -> {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    // The route path is built from the topic id; for example, id 42 gives
                    // /moment/topic/42.
                    builder.url(String.format(Locale.CHINESE, "/moment/topic/%d", topic.getId()));
                    builder.addParam("source", "话题搜索");
                    Router.getInstance().route(holder.itemView.getContext(), builder.build());
                    TopicLogger.reportTopicClick(topic, 1, "vallenix.feeds.search.topic");
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            if (viewType != 12) {
                return new TopicViewHolder2(parent);
            } else {
                View v = new View(parent.getContext());
                // -1 is MATCH_PARENT, so the spacer spans the full width at a fixed 10dp height.
                v.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils.dp2px(10.0F)));
                v.setBackgroundColor(parent.getResources().getColor(R.color.search_bar_bg));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(v) {
                };
            }
        }

        // Positions are shifted by one because of the spacer row
        @Override
        public Topic getItem(int position) {
            if (super.getItemCount() <= 0) {
                return null;
            }
            // Worked example: with a base count of 5, positions 1 to 4 map to indices 0 to 3, and
            // position 0 or any position from 5 up gives null.
            int trueIndex = position - 1;
            if (trueIndex < super.getItemCount() - 1 && trueIndex >= 0) {
                return super.getItem(trueIndex);
            } else {
                return null;
            }
        }
    }

    /**
     * Offset-paged source for topic results. As an inner class, it can only be created through a
     * fragment instance.
     */
    public class TopicDataSource extends PagedViewModel<Topic, Integer> {
        /**
         * Starts unbounded so isFullPage cannot stop paging before the first response sets the
         * real total.
         */
        public int total = Integer.MAX_VALUE;
        public String keyword;

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer key, List<Topic> data) {
            // Keys are result offsets. A first page from key 0 that returns 20 topics gives next
            // key 20.
            return key + data.size();
        }

        @Override
        public void loadPage(Integer key, int loadDataCount, PageCallback<Topic> pageCallback) {
            // An empty keyword completes at once with an empty list and makes no request.
            if (StringUtils.isEmpty(keyword)) {
                pageCallback.onSuccess(new ArrayList<>());
                return;
            }

            HeraApi.createService()
                    .searchExplore(keyword, 8, key, loadDataCount, "vallenix.feeds.search.topic")
                    .map(rsp -> {
                        // Stored on every response and read by isFullPage.
                        total = rsp.getTotal();

                        // Keeps only entries of type 8, the same type passed to search, and
                        // unwraps them as Topic. blockingGet returns the finished list
                        // synchronously inside map.
                        List<Topic> hotTopics = Observable.fromIterable(rsp.getData())
                                .filter(d -> d.getType() == 8)
                                .map(d -> d.getData(Topic.class))
                                .toList()
                                .blockingGet();

                        return hotTopics;
                    })
                    .subscribe(new ListCallbackObserver<>(pageCallback));
        }

        /**
         * The keyword is set before refresh so that the pages loaded after the refresh use it.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
            this.refresh();
        }

        @Override
        public boolean isFullPage(List<Topic> currentData, List<Topic> nextData, int loadDataCount) {
            // Paging continues only while the base check passes and fewer topics are held than
            // total. For example, with total 25 and 25 topics held, it stops even after a full
            // page.
            return super.isFullPage(currentData, nextData, loadDataCount)
                    && (currentData == null || currentData.size() < total);
        }

        @Override
        public void refresh() {
            super.refresh();
        }
    }
}
