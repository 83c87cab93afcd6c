/*
 * Episode list for a single episode set inside a lecture, built on EpisodeListActivity by
 * overriding its hooks. The route path supplies kePrefix and lectureId, and the episodeSet arrives
 * as a request parameter. isLoginValid also requires lectureId >= 0 and a non-null episodeSet,
 * both of which requestEpisodes uses to page through the set by start and limit. In wait-list-only
 * mode the title changes, the download bar is left out, and the live-wait action reopens the same
 * set with the filter on.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeSet;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.ApiFactory;
import io.reactivex.Observable;
import unnamed.RouteLauncher;

@Route("/{kePrefix}/lecture/{lectureId}/episodeset/episode/list")
public class EpisodeSetEpisodesActivity extends EpisodeListActivity {

    @RequestParam
    public EpisodeSet episodeSet;
    @PathVariable
    public long lectureId;

    @Override
    public void onInitAdapters() {
        setTitle(onlyWaitList ? getString(R.string.episode_live_wait_label) : episodeSet.getName());

    }

    @Override
    public void renderFuncBar() {
        // With this class's isLiveEnabled, the bar is skipped in wait-list mode or when downloads
        // are off.
        if (!isLiveEnabled()) {
            return;
        }

        funcBar = (ViewGroup) getLayoutInflater().inflate(R.layout.favourate_episode_list_func_download, null);
        // The bar is added both as an adapter header and at position 0 through insertView.
        episodeAdapter.addHeader(funcBar);
        if (downloadEnabled) {
            funcBar.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    showDownloadPanel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            funcBar.setEnabled(false);
        }
        insertView(0, funcBar);
    }

    @Override
    public boolean isLoginValid() {
        return super.isLoginValid() && lectureId >= 0 && episodeSet != null;
    }

    @Override
    public Observable<BaseRsp<List<Episode>>> requestEpisodes(int start, int limit, int needEncrypt) {
        return ApiFactory.getService().getEpisodeSetEpisodes(kePrefix, lectureId, episodeSet.getId(),
                start, limit, needEncrypt);
    }

    @Override
    public boolean isLiveEnabled() {
        return !onlyWaitList && downloadEnabled;
    }

    @Override
    public void onLiveWaitClick() {
        getSelf();
        // The final true turns the filter on for the reopened episode set.
        RouteLauncher.openEpisodeSetWithFilter(this, kePrefix, lectureId, episodeSet, true);
    }

    @Override
    public long getLectureId() {
        return lectureId;
    }

    @Override
    public String getEmptyText() {
        // If data has loaded, an empty list means the set has no episodes; if nothing has ever
        // loaded, the empty state reports a load failure instead.
        if (hasLoadedAny()) {
            return getString(R.string.no_available_episodes);
        }
        return getString(R.string.load_data_fail);
    }
}
