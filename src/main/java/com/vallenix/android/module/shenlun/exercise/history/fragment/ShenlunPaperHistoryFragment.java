/*
 * Lists the user's shenlun history one page at a time. onActivityCreated sets up the adapter, the
 * empty text and the listeners, then loads the first page. loadNextPage sends the history type
 * taken from the arguments, the page index and the page size. Its subscriber appends the rows,
 * moves the page on, decides from the row count whether more pages exist, and switches the empty
 * state. The page, loading and hasMore fields carry state between calls: they keep one request in
 * flight and stop paging after a short page. A tap routes to the report or to the exercise,
 * depending on the row's status.
 */
package com.vallenix.android.module.shenlun.exercise.history.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.exercise.history.data.ShenlunBriefReport;

import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.BaseListAdapter;
import unnamed.PathUtils;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The user's shenlun paper exercises, newest first, a page at a time; a row opens the correction
 * report once handed in, else the exercise to go on.
 */
public class ShenlunPaperHistoryFragment extends FbFragment {
    /**
     * Argument key for the history type; when the key is missing the type is TYPE_PAPER.
     */
    public static final String ARG_TYPE = "history_type";
    public static final String TYPE_PAPER = "paper";

    @BindView(R.id.list_wrapper)
    public ViewGroup listWrapper;
    @BindView(R.id.list_view)
    public ListViewWithLoadMore listView;
    @BindView(R.id.empty_container)
    public ViewGroup emptyContainer;
    @BindView(R.id.empty_view)
    public TextView emptyView;

    public PaperAdapter adapter;
    /**
     * page is the next index to request and starts at 0. loading blocks overlapping requests.
     * hasMore turns false once a page comes back with fewer rows than getPageSize.
     */
    public int page;
    public boolean loading;
    public boolean hasMore = true;

    public String getEmptyText() {
        return "还没有练习过套题";
    }

    /**
     * The size is sent with each request and is also the bar for hasMore: a page of 15 rows means
     * another page may follow.
     */
    public int getPageSize() {
        return 15;
    }

    public void createAdapter() {
        adapter = new PaperAdapter(getActivity());
    }

    public String getHistoryType() {
        // Both missing arguments and a missing key give "paper".
        return getArguments() == null ? TYPE_PAPER : getArguments().getString(ARG_TYPE, TYPE_PAPER);
    }

    public static String historyUrl() {
        return PathUtils.getApiPrefix("shenlun") + "/exercises/history";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shenlun_exercise_history_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        createAdapter();
        listView.setAdapter(adapter);
        emptyView.setText(getEmptyText());
        // Load-more and the first load both go through loadNextPage, whose guard drops calls while
        // a request is running.
        listView.setOnLoadMoreListener(this::loadNextPage);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // Rows that are not ShenlunBriefReport are ignored.
            if (item instanceof ShenlunBriefReport) {
                openReport((ShenlunBriefReport) item);
            }
        });
        loadNextPage();
    }

    public final void loadNextPage() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The index is captured before the request, so the callback moves on from the page that
        // was actually asked for; for example, toPage 2 sets page to 3.
        final int toPage = page;
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("type", getHistoryType());
            params.addParam("toPage", toPage);
            params.addParam("pageSize", getPageSize());
            return BlockingApiClient.getList(historyUrl(), params, ShenlunBriefReport.class);
        }).subscribe(new ApiSubscriber<List<ShenlunBriefReport>>() {
            @Override
            public void onNext(List<ShenlunBriefReport> reports) {
                super.onNext(reports);
                loading = false;
                // page moves on only after a success. On error it stays the same, so the next call
                // asks for that page again.
                page = toPage + 1;
                // With a page size of 15, a result of 15 rows keeps hasMore true. A result of 7
                // rows, or null, sets it false and clears load-more, so later loadNextPage calls
                // return at once.
                hasMore = reports != null && reports.size() >= getPageSize();
                if (!hasMore) {
                    listView.clearLoadMore();
                }
                if (reports != null) {
                    adapter.appendItems(reports);
                    adapter.notifyDataSetChanged();
                }
                // The empty state looks at every row loaded so far, so an empty second page leaves
                // the list visible.
                showEmpty(adapter.getDataSize() == 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading = false;
                // On error loading is released, so a later load-more can try again.
                showEmpty(adapter.getDataSize() == 0);
            }
        });
    }

    public final void showEmpty(boolean empty) {
        // A response that arrives after the view is gone changes no visibility.
        if (getView() == null) {
            return;
        }
        emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        listWrapper.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void openReport(ShenlunBriefReport report) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Handed-in rows go to the correction report and the others back to the exercise; both
        // routes get the exercise id.
        builder.path(report.isSubmitted() ? "/shenlun/report" : "/shenlun/exercise");
        builder.addParam("exerciseId", report.getExerciseId());
        Router.getInstance().route(this, builder.build());
    }

    /**
     * Adapter that holds the loaded reports; loadNextPage uses its appendItems and getDataSize.
     */
    public class PaperAdapter extends BaseListAdapter<ShenlunBriefReport> {

        public PaperAdapter(Context context) {
            super(context);
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // Each call makes a new ShenlunPaperHistoryItemView, which bindView fills through
            // bindReport.
            return new ShenlunPaperHistoryItemView(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.shenlun_exercise_history_paper_item_view;
        }

        @Override
        public void bindView(int position, View itemView) {
            ((ShenlunPaperHistoryItemView) itemView).bindReport(getItem(position));
        }
    }
}
