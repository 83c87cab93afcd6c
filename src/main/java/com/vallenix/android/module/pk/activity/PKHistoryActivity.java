/*
 * Paged list of past PK records for the course taken from the route path /{course}/pk/history.
 * onCreate sets up an empty adapter and then loads the first page of 20 from cursor 0. Each
 * successful page appends its items and stores the returned cursor for the next request. A
 * negative cursor ends load-more; otherwise scrolling calls loadHistory again. Tapping a row
 * routes to /{course}/pk/result with that record's ids.
 */
package com.vallenix.android.module.pk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.api.PKHistoryListApi;
import com.vallenix.android.module.pk.data.PKHistoryInfo;
import com.vallenix.android.module.pk.ui.PKHistoryItemView;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewStateHelper;

@Route("/{course}/pk/history")
public class PKHistoryActivity extends BaseActivity {
    @PathVariable
    public String course;
    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.history_list)
    public ListViewWithLoadMore listView;

    public HistoryAdapter adapter;
    public int cursor = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.pk_activity_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initList();
        loadHistory();
    }

    public final void showEmptyView() {
        // The placeholder replaces every child of the container, list included, but only when no
        // items have loaded. A failure after earlier pages keeps the list visible.
        if (adapter.getDataSize() == 0) {
            mainContainer.removeAllViews();
            ViewStateHelper.showEmpty(mainContainer, getString(R.string.pk_history_none));
        }
    }

    public final void refreshList() {
        if (adapter.getDataSize() == 0) {
            showEmptyView();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void initList() {
        getSelf();
        adapter = new HistoryAdapter(this);
        // Starting with an empty list makes getDataSize 0 before the first response.
        adapter.setData(new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            PKHistoryInfo item = adapter.getItem(position);
            Router router = Router.getInstance();
            getSelf();
            // With course "abc" the path becomes "/abc/pk/result".
            router.route(this, new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format("/%s/pk/result", course))
                    .addParameter("pkId", item.getPkId())
                    .addParameter("pkType", item.getPkType())
                    .addParameter("exerciseId", item.getExerciseId())
                    .addParameter("sheetId", item.getSheetId())
                    .addParameter("from", 2)
                    .build());

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    public final void loadHistory() {
        listView.setLoading(true);
        // The api copies cursor when it is built, so the field must already hold the value from
        // the last response before the next call; the page size is fixed at 20.
        PKHistoryListApi api = new PKHistoryListApi(course, cursor, 20) {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // Load-more is stopped on error, so further pages are not requested automatically.
                listView.clearLoadMore();
                showEmptyView();
            }

            @Override
            public void deliverSuccess(ApiResult result) {
                super.deliverSuccess(result);
                if (result == null) {
                    showEmptyView();
                    return;
                }
                listView.setLoading(false);
                // For example, a first call with cursor 0 that returns 20 makes the next request
                // start at 20, and a returned -1 ends paging.
                if (result.getCursor() < 0) {
                    listView.clearLoadMore();
                } else {
                    listView.setOnLoadMoreListener(() -> loadHistory());
                }

                if (!CollectionUtils.isEmpty(result.getDatas())) {
                    adapter.appendItems(result.getDatas());
                }
                // The cursor is stored before refreshList, so a load-more fired afterwards reads
                // the new value.
                PKHistoryActivity.this.cursor = result.getCursor();
                refreshList();
            }
        };
        getSelf();
        api.enqueue(this);
    }

    public class HistoryAdapter extends BaseListAdapter<PKHistoryInfo> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.pk_item_history;
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // A new item view is built on every call; convertView is not reused.
            return new PKHistoryItemView(context);
        }

        @Override
        public void bindView(int index, View itemView) {
            // Items must be PKHistoryItemView instances, which createView always returns.
            PKHistoryItemView historyView = (PKHistoryItemView) itemView;
            historyView.bind(getItem(index));
        }
    }
}
