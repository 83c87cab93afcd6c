/*
 * Shows hot topic queries in a two-column grid. onActivityCreated sets up the grid with an empty
 * HotSearchAdapter and then calls loadTopics. That method shows a loading dialog and requests ten
 * hot topics; on error or on data it dismisses the dialog, and data replaces the adapter's topics.
 * The go-more control opens the topic ranking page and logs a statistics event.
 */
package com.vallenix.android.moment.search.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeraApi;
import unnamed.HotSearchAdapter;
import unnamed.Router;
import unnamed.StatisticsLogger;

public class HotSearchFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView listView;

    public HotSearchAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.moment_hot_search_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts empty so the grid has one before the request returns; setTopics fills
        // it later.
        adapter = new HotSearchAdapter(new ArrayList<>());
        listView.setAdapter(adapter);
        loadTopics();
    }

    public final void loadTopics() {
        getDialogManager().showDialog(getFbActivity(), "");
        // 10 is the number of hot topics requested.
        HeraApi.createService()
                .getTopicHotQueries(10)
                .subscribe(new ApiObserverNew<BaseRsp<List<Topic>>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Both the error path and the data path dismiss the dialog shown above, so
                        // it closes either way the request ends.
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<List<Topic>> listBaseRsp) {
                        getDialogManager().dismissDialog();
                        adapter.setTopics(listBaseRsp.getData());
                    }
                });
    }

    @OnClick
    public void onGoMoreClicked() {
        Router.getInstance().openPath(getContext(), "/moment/search/topic_rank");
        StatisticsLogger.trackWithId(30030026L);
    }
}
