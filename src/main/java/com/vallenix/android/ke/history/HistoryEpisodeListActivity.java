/*
 * Shows the user's watch history as a paged list of episodes, each paired with its course.
 * onCreate builds an empty adapter, then loadCourseConfig fetches the course table under a loading
 * dialog. Only when that table is non-empty does it request the first episode page. Each page is
 * appended to the adapter. The next request passes the adapter's item count, and a page shorter
 * than 20 ends paging. updateEmptyState runs after every outcome that can change the list. It
 * toggles the empty tip and redraws rows, as does a download-success broadcast.
 */
package com.vallenix.android.ke.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.api.CourseConfigApi;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.ui.adapter.HistoryEpisodeView;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.HistoryEpisodeApi;
import unnamed.CollectionUtils2;
import unnamed.ViewStateHelper;

@Route("/my/history/episode/list")
public class HistoryEpisodeListActivity extends BaseActivity {

    /**
     * Created in initAdapter before any load starts, because updateEmptyState and the API
     * callbacks read it unconditionally.
     */
    public HistoryEpisodeAdapter episodeAdapter;
    /**
     * Course id to course, filled by loadCourseConfig. Episodes are only requested after it is
     * set, so bindView can look courses up in it.
     */
    public HashMap<Integer, LectureCourse> courseMap;
    /**
     * Value handed to the next loadEpisodes call: the adapter's item count after the last append,
     * or 0 after an empty page.
     */
    public int nextPage;

    @BindView(R.id.episode_list)
    public ListViewWithLoadMore listView;
    @BindView(R.id.main_container)
    public ViewGroup mainContainer;

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.createBroadcastRegistry();
        // Registering this action is what routes download-success broadcasts to onBroadcast below.
        broadcastRegistry.register("action.download.material.succ", this);
        return broadcastRegistry;
    }

    public final void initAdapter() {
        episodeAdapter = new HistoryEpisodeAdapter(this);
        episodeAdapter.appendItems(new ArrayList<>());
        listView.setAdapter(episodeAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_episode_list;
    }

    @Override
    public String getPageId() {
        return "my.lecture.history";
    }


    public final void loadCourseConfig() {
        // The dialog is dismissed in onFinished, not in deliverSuccess, so it also goes away when
        // the request does not succeed.
        presenter.showDialog(BaseActivity.LoadingDataDialog.class);
        new CourseConfigApi() {
            @Override
            public void onFinished() {
                super.onFinished();
                presenter.dismissDialog(BaseActivity.LoadingDataDialog.class);
            }

            @Override
            public void deliverSuccess(CourseConfigApi.ApiResult result) {
                super.deliverSuccess(result);
                // A null result or an empty table ends loading with the empty tip. No episode
                // request is made, since rows need course data to bind.
                if (result == null) {
                    updateEmptyState();
                    return;
                }
                courseMap = result.getData();
                if(CollectionUtils2.isEmpty(courseMap)){
                    updateEmptyState();
                    return;
                }
                // The first page is requested with 0; later pages pass the current item count.
                loadEpisodes(0);
            }
        }.enqueue(getSelf());
    }

    public final void loadEpisodes(int page) {
        // An error clears the loading flag and removes load-more, so paging stops until the screen
        // is reopened.
        listView.setLoading(true);
        new HistoryEpisodeApi(page){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                listView.setLoading(false);
                listView.clearLoadMore();
            }

            @Override
            public void deliverSuccess(List<ContentEpisode> episodes) {
                super.deliverSuccess(episodes);
                // An empty page stops paging and resets nextPage to 0.
                if (CollectionUtils.isEmpty(episodes)) {
                    listView.clearLoadMore();
                    nextPage = 0;
                } else {
                    // A page shorter than 20 items is the last one
                    if (episodes.size() < 20) {
                        listView.clearLoadMore();
                        episodeAdapter.appendItems(episodes);
                        // For example, 20 rows already shown plus a last page of 7 gives nextPage
                        // 27.
                        nextPage = episodeAdapter.getDataSize();
                    } else {
                        episodeAdapter.appendItems(episodes);
                        listView.setLoading(false);
                        nextPage = episodeAdapter.getDataSize();
                        // The listener is installed again after each full page. After a first page
                        // of 20, scrolling to the end calls loadEpisodes(20).
                        listView.setOnLoadMoreListener(() -> {
                            loadEpisodes(nextPage);
                        });
                    }
                }
                // Runs on every successful page, including empty ones, so the tip reflects the
                // current row count.
                updateEmptyState();
            }
        }.enqueue(getSelf());
    }

    public final void updateEmptyState() {
        // With no rows the tip is shown. Otherwise the tip is cleared and notifyDataSetChanged
        // redraws the appended rows.
        if (episodeAdapter.getDataSize() == 0) {
            ViewStateHelper.showEmpty(mainContainer, "暂无观看历史");
        } else {
            ViewStateHelper.clearTip(mainContainer);
            episodeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before loading, because the config callback may call
        // updateEmptyState straight away.
        initAdapter();
        loadCourseConfig();
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Rebinds every visible row after a download succeeds; other actions pass straight to the
        // base class.
        if ("action.download.material.succ".equals(intent.getAction())) {
            episodeAdapter.notifyDataSetChanged();
        }
        super.onBroadcast(intent);
    }

    public class HistoryEpisodeAdapter extends BaseListAdapter<ContentEpisode> {
        public HistoryEpisodeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_my_episode_history_vertical;
        }

        @Override
        public View createView(LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
            // convertView is ignored, so a new HistoryEpisodeView is built each time; bindView
            // depends on this type when it casts.
            return new HistoryEpisodeView(HistoryEpisodeListActivity.this.getSelf());
        }

        @Override
        public void bindView(int position, View itemView) {
            HistoryEpisodeView episodeView = (HistoryEpisodeView) itemView;
            // The course comes from courseMap by the episode's course id; an id missing from the
            // map passes null.
            episodeView.bindEpisode(getItem(position), courseMap.get(getItem(position).getCourseId()));
            // Whether this row was last watched within a week decides which section header, if
            // any, it carries.
            boolean withinWeek = DateUtils.isWithinOneWeek(getItem(position).getEpisode().getEpisodeWatch().getLastWatchedTime());
            // Section header shown at the top and where recent entries end
            if (position == 0) {
                // The first row always carries a header, recent or earlier depending on its own
                // watch time.
                episodeView.setLabel(true, withinWeek ? "一周内观看" : "更早观看", false);
            } else if (DateUtils.isWithinOneWeek(getItem(position - 1).getEpisode().getEpisodeWatch().getLastWatchedTime()) && !withinWeek) {
                // A row older than a week that directly follows a recent row opens the earlier
                // section, with the third flag set. For watch ages 3, 5 and 10 days, row 0 gets
                // the recent header, row 2 the earlier header, and row 1 none.
                episodeView.setLabel(true, "更早观看", true);
            } else {
                episodeView.setLabel(false, "", false);
            }
        }
    }
}
