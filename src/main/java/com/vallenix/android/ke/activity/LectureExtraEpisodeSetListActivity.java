/*
 * Shows the episode sets of one lecture as a tappable list and opens the chosen set when a row is
 * tapped. If the caller passed a non-empty list it is shown directly; otherwise the lecture
 * summary is fetched on the io scheduler and its episode sets are delivered on the main thread. A
 * loading dialog covers the wait, and a failed load shows a toast and closes the screen.
 * showEpisodeSets connects the result to EpisodeSetAdapter and installs the row click handler.
 */
package com.vallenix.android.ke.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeSet;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadScheduler;
import unnamed.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.RouteLauncher;
import unnamed.CollectionUtils2;
import unnamed.ApiFactory;
import unnamed.BaseListAdapter;

/**
 * The router fills kePrefix and lectureId from the path segments and episodeSets from a request
 * parameter, and onCreate reads all three.
 */
@Route("/{kePrefix}/lecture/{lectureId}/extra/episodeset/list")
public class LectureExtraEpisodeSetListActivity extends BaseActivity {

    @BindView(R.id.episode_set_list)
    public ListView listView;

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;
    @RequestParam
    public ArrayList<EpisodeSet> episodeSets;

    public EpisodeSetAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_episode_set_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-positive id means there is no lecture to load, so the screen ends before any
        // dialog or request starts.
        if (lectureId <= 0) {
            showIllegalCallAndFinish();
            return;
        }

        // Use the passed episode sets if present, otherwise load them
        Observable<List<EpisodeSet>> observable;
        if (CollectionUtils2.isNotEmpty(episodeSets)) {
            observable = Observable.just(episodeSets);
        } else {
            // Only the summary's episode sets are kept, and an unsuccessful response becomes an
            // ApiException so it reaches the same error handler as a network failure.
            observable = ApiFactory.getService().getLectureSummary(kePrefix, lectureId)
                    .map(rsp -> {
                        if (rsp.isSuccess()) {
                            return rsp.getData().getEpisodeSets();
                        } else {
                            throw new ApiException();
                        }
                    });
        }

        // The dialog opens before subscribing and both outcomes dismiss it, so it stays up only
        // while loading.
        getDialogManager().showDialog(this, "");
        observable.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(episodeSetList -> {
                    getDialogManager().dismissDialog();
                    showEpisodeSets(episodeSetList);
                }, e -> {
                    getDialogManager().dismissDialog();
                    ToastUtils.show(R.string.load_data_fail);
                    finish();
                });
    }

    /**
     * Builds a new adapter for the given list and sets up row taps, and the click listener later
     * reads from the adapter field assigned here.
     */
    public final void showEpisodeSets(List<EpisodeSet> episodeSets) {
        adapter = new EpisodeSetAdapter(getSelf());
        adapter.setItems(episodeSets);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes directly into the adapter items, so tapping position 0
                // opens the first episode set in the list.
                RouteLauncher.openEpisodeSet(getSelf(), kePrefix, lectureId, adapter.getItem(position));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    public static class EpisodeSetAdapter extends BaseListAdapter<EpisodeSet> {

        public EpisodeSetAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.episode_set_item;
        }

        @Override
        public View createView(LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
            // Inflates a new row with no parent and ignores convertView, so no row view is reused.
            return layoutInflater.inflate(R.layout.episode_set_item, null);
        }

        @Override
        public void bindView(int position, View view) {
            TextView titleView = view.findViewById(R.id.episode_set_title);
            titleView.setText(getItem(position).getName());
        }
    }
}
