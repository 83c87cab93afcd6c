package com.vallenix.android.ke.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.group.file.GroupFileListActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeExtraInfo;
import com.vallenix.android.ke.data.TagEntity;
import com.vallenix.android.ke.download.select.DownloadSelectFragment;
import com.vallenix.android.ke.fragment.FilterMenuFragment;
import com.vallenix.android.ke.ui.adapter.EpisodeListItemView;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApiFactory;
import unnamed.AppHandler;
import unnamed.BroadcastListener;
import unnamed.BroadcastRegistry;
import unnamed.CanRefreshChecker;
import unnamed.ChatNavigator2;
import unnamed.CollectionUtils;
import unnamed.CourseSetManager;
import unnamed.DownloadTaskRepo;
import unnamed.EpisodeDownloadTask;
import unnamed.EpisodeListAdapter;
import unnamed.GroupTipsDispatcher;
import unnamed.GroupTipsHelper;
import unnamed.GroupTipsListener;
import unnamed.GroupTipsManager;
import unnamed.ImMessageDefaults;
import io.reactivex.Observable;
import unnamed.OnLoadMoreListener;
import unnamed.PullRefreshUtil;
import unnamed.QqGroupHelper;
import unnamed.RequestParams;
import unnamed.Router;
import unnamed.RouteLauncher;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.TagListApi;
import unnamed.ViewStateHelper;

/**
 * Base screen for a lecture's episodes, shown in three sections: live now, waiting to go live, and
 * replays. Each section loads on its own, and nothing is drawn until every section that is needed
 * has finished loading (see isLoadComplete). Subclasses supply the lecture id, live support, login
 * checks and the empty text.
 */
public abstract class EpisodeListActivity extends BaseActivity implements GroupTipsListener,
        BroadcastListener {

    @BindView(com.vallenix.android.ke.R.id.episode_container)
    public ViewGroup downloadContainer;
    @BindView(com.vallenix.android.ke.R.id.episode_list_view)
    public ListViewWithLoadMore listView;
    @BindView(com.vallenix.android.ke.R.id.title_bar)
    public TitleBar titleBar;
    @BindView(com.vallenix.android.ke.R.id.pull_refresh_container)
    public PtrFrameLayout pullRefreshContainer;
    @BindView(com.vallenix.android.ke.R.id.episode_empty_container)
    public ViewGroup emptyContainer;

    @PathVariable
    public String kePrefix = CourseSetManager.getInstance().getPrefix();

    @RequestParam
    public boolean onlyWaitList = false;
    @RequestParam
    public TagEntity.DatasEntity filter = allFilter;

    /**
     * Sentinel filter meaning no tag filter, with id -1. It is the default value of filter and is
     * always the first entry that buildFilterData adds.
     */
    public static TagEntity.DatasEntity allFilter = new TagEntity.DatasEntity(-1L, "全部", 0L);

    public TagEntity tagEntity;
    public EpisodeExtraInfo extraInfo;
    public EpisodeListAdapter episodeAdapter;
    public View waitTipView;
    public View replayTipView;
    // help to record episode status
    // [current lecture statuses]
    public Map<Long, Status> statusMap = new ConcurrentHashMap<>();
    // [live wait list]
    public List<Episode> waitList = new ArrayList<>();
    public ViewGroup waitHeaderView;
    // [live current list]
    public List<Episode> currLiveList = new ArrayList<>();
    public EpisodeListAdapter currLiveAdapter;
    public View currLiveView;
    public ListView currLiveListView;
    public View liveWaitView;

    public EpisodeListItemView.EpisodeActionListener itemViewFactory;
    // [replay list]
    public List<Episode> replayList = new ArrayList<>();
    public ViewGroup funcBar;
    // data check flag
    public boolean currLiveLoaded = false;
    public boolean waitLoaded = false;
    public boolean replayLoaded = false;
    public boolean currLiveDone = false;
    public boolean waitDone = false;
    public boolean replayDone = false;
    public int waitTotal = 0;
    public int replayTotal = 0;
    public boolean waitNoMore = false;
    public boolean replayNoMore = false;
    public LayoutInflater layoutInflater;
    public ViewGroup footerView;
    public ViewGroup groupBar;
    public boolean downloadEnabled = true;
    public FragmentManager fragmentManager;
    public DownloadSelectFragment downloadSelectFragment;
    public boolean downloadShowing = false;
    public ArrayList<FilterMenuFragment.FilterData> filterDataList = new ArrayList<>();
    public FilterMenuFragment filterMenuFragment;
    public boolean filterMenuShown = false;
    public AsyncTask loadTask = null;
    /**
     * This flag is never read in this class.
     */
    public boolean pending = false;
    public boolean refreshing = false;
    /**
     * Set in onDestroy so that network callbacks arriving after the screen is gone skip rendering.
     */
    public boolean destroyed2;

    /**
     * Ends the pull-to-refresh animation. renderEpisodes calls it once the data that
     * startRefreshing asked for is complete.
     */
    public void stopRefreshing() {
        refreshing = false;
        pullRefreshContainer.refreshComplete();
    }

    public void startRefreshing() {
        refreshing = true;
        reload();
    }

    public final void refreshAdapter() {
        episodeAdapter.removeAllHeaders();
        episodeAdapter.notifyDataSetChanged();
        clearTips();
    }

    /**
     * Rebuilds every header and the main list from the current data. Loaders call it each time a
     * first page finishes, and it does nothing until all required sections are done, so the screen
     * is drawn only once per load round.
     */
    public void renderEpisodes() {
        if (destroyed2) {
            return;
        }
        if (!isLoadComplete()) {
            return;
        }

        // This dismisses the dialog that reloadAll shows only when all three lists start out
        // empty. Dismissing a dialog that is not showing is harmless here.
        presenter.dismissDialog(LoadingDialog.class);

        if (refreshing) {
            stopRefreshing();
        }
        if (isAllEmpty()) {
            listView.setVisibility(View.GONE);
            ViewStateHelper.showEmpty(emptyContainer, getEmptyText());
            return;
        }

        listView.setVisibility(View.VISIBLE);
        ViewStateHelper.removeTip(emptyContainer);

        // A new footer is inflated on every render. refreshAdapter below removes only the headers,
        // so the previous render's footer is removed first.
        footerView = (ViewGroup) layoutInflater.inflate(R.layout.list_with_load_more_footer, null);
        episodeAdapter.removeAllFooters();
        addFooterView(footerView);

        // Downloads are switched off first and turned back on only when the replay section is
        // actually rendered. renderFuncBar, which runs after this, reads the flag to choose its
        // layout.
        setDownloadEnabled(false);
        // Headers are dropped and the tip views forgotten, so the render methods below rebuild the
        // tip views instead of reusing views that have been detached.
        refreshAdapter();

        // The wait list takes over the main list when this is a wait-only page or when there is
        // nothing live and no replays. Otherwise the wait list collapses into a single header, and
        // replays fill the list.
        boolean justWaitingList = onlyWaitList || (isListEmpty(currLiveList) && isListEmpty(replayList));
        if (justWaitingList) {
            renderWaitList();
        } else {
            if (!isListEmpty(currLiveList)) {
                renderCurrLive();
            }
            if (!isListEmpty(waitList)) {
                renderLiveWait();
            }
            if (!isListEmpty(replayList)) {
                setDownloadEnabled(true);
                renderReplayList();
            }
        }

        // The function bar is inserted at header index 0 last of all, so it sits above the
        // sections appended before it.
        if (isLiveEnabled()) {
            renderFuncBar();
        }
    }

    /**
     * The current-live section is a nested ListView held in a header. It is created once and
     * reused across renders, and only its data is swapped.
     */
    public final void renderCurrLive() {
        if (isListEmpty(currLiveList)) {
            return;
        }
        if (currLiveView == null) {
            currLiveView = layoutInflater.inflate(R.layout.episode_area_curr_live, null);
            currLiveListView = (ListView) currLiveView.findViewById(R.id.episode_curr_live_list);
            currLiveAdapter = new EpisodeListAdapter(EpisodeListActivity.this, kePrefix, 1);

            currLiveAdapter.setListener(itemViewFactory);
            currLiveListView.setAdapter(currLiveAdapter);
            currLiveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Episode episode = currLiveAdapter.getItem(position);

                    // A teach channel of -1 marks an offline lesson, which has no live stream.
                    if (episode.getTeachChannel() == -1) { // 线下课不显示直播
                        AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(getSelf());
                        b.setManager(getSelf().getDialogManager());
                        b.setTitle("线下课时不提供在线直播，课堂上的学习效果更佳哦");
                        b.setPositiveText(R.string.confirm);
                        b.setNegativeText("");
                        b.build().show();
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    if (!episode.isCanSupportLive()) {
                        AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(getSelf());
                        b.setManager(getSelf().getDialogManager());
                        b.setTitle("该课时不提供在线直播");
                        b.setPositiveText(R.string.confirm);
                        b.setNegativeText("");
                        b.build().show();
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    playEpisode(getLectureId(), episode);
                    StatisticsLogger.getInstance().onEvent(getBaseContext(), "live");
                    StatisticsLogger.getInstance().onEvent(getBaseContext(), "episode_list_live");
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }

        currLiveAdapter.setData(currLiveList);
        currLiveAdapter.notifyDataSetChanged();

        appendView(currLiveView);
    }

    /**
     * Chooses between two layouts. The full function bar is used when replays can be downloaded or
     * the lecture has a group. Otherwise a bar shows only the PC code. A new bar is inflated on
     * every render.
     */
    public void renderFuncBar() {
        if (extraInfo == null) {
            return;
        }
        // Group types handled below: 1 is a QQ group, 3 is a WeChat group, and any other non-zero
        // value is an IM class group, or study files when the IM group id is empty. 0 means there
        // is no group.
        if (downloadEnabled || extraInfo.getGroupType() != 0) {
            funcBar = (ViewGroup) getLayoutInflater().inflate(R.layout.lecture_episode_list_func_bar, null);
        } else {
            funcBar = (ViewGroup) getLayoutInflater().inflate(R.layout.lecture_episode_list_func_pc_code, null);
        }

        episodeAdapter.setFuncBar(funcBar);

        if (downloadEnabled || extraInfo.getGroupType() != 0) {
            ViewGroup pcBlock = funcBar.findViewById(R.id.func_bar_pc_code);
            pcBlock.setOnClickListener(view -> {
                StatisticsLogger.getInstance().onEvent(getSelf(), "fb_episode_number");
                showPcCodeHelp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            ViewGroup downloadBlock = funcBar.findViewById(R.id.func_bar_download);
            if (downloadEnabled) {
                downloadBlock.setOnClickListener(view -> {
                    showDownloadPanel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                downloadBlock.setVisibility(View.GONE);
            }

            View groupDivider = funcBar.findViewById(R.id.func_bar_group_divider);
            groupBar = (ViewGroup) funcBar.findViewById(R.id.func_bar_group);
            if (extraInfo.getGroupType() != 0) {

                groupBar.setVisibility(View.VISIBLE);
                groupDivider.setVisibility(View.VISIBLE);
                // If the group type is QQ but there is no QQ data, this falls through to the
                // IM/none branch below.
                if (extraInfo.getGroupType() == 1 && extraInfo.getQqGroup() != null) {//QQ
                    groupBar.findViewById(R.id.group_help_icon).setVisibility(View.VISIBLE);
                    ((ImageView) funcBar.findViewById(R.id.group_icon)).setImageResource(R.drawable.episode_func_qq_group);
                    ((TextView) funcBar.findViewById(R.id.group_title)).setText("QQ群");

                    groupBar.findViewById(R.id.group_help_icon).setOnClickListener((view) -> {
                        RouteLauncher.openQqGroupHelp(getSelf(), extraInfo.getQqGroup().getQqGroupId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    groupBar.setOnClickListener((view) -> {
                        QqGroupHelper.getInstance().joinGroup(getSelf(), extraInfo.getQqGroup().getAndroidKey());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });

                } else if (extraInfo.getGroupType() == 3 && extraInfo.getWechatGroup() != null) {//wechat
                    groupBar.findViewById(R.id.group_help_icon).setVisibility(View.VISIBLE);
                    ((ImageView) funcBar.findViewById(R.id.group_icon)).setImageResource(R.drawable.episode_func_wechat_group);
                    ((TextView) funcBar.findViewById(R.id.group_title)).setText("微信群");

                    groupBar.findViewById(R.id.group_help_icon).setOnClickListener((view) -> {
                        Router.getInstance().open(getSelf(),
                                String.format("/episode/joinGroup/help/wechat/%d/%d", extraInfo.getCourseId(), extraInfo.getLectureId()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    groupBar.setOnClickListener((view) -> {
                        Router.getInstance().open(getSelf(), extraInfo.getWechatGroup().getWxMiniUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });

                } else {// IM or none
                    groupBar.findViewById(R.id.group_help_icon).setVisibility(View.GONE);
                    if (!StringUtils2.isEmpty(extraInfo.getImGroupId())) {
                        ((ImageView) funcBar.findViewById(R.id.group_icon)).setImageResource(R.drawable.episode_func_im_group);
                        ((TextView) funcBar.findViewById(R.id.group_title)).setText("班群");

                        groupBar.setOnClickListener(view -> {
                            ChatNavigator2.openChatRoom(getSelf(), extraInfo.getImGroupId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        // The unread badge is set from the IM SDK's current count once the IM
                        // group bar exists.
                        refreshGroupRemind();
                    } else {// not group
                        ((ImageView) funcBar.findViewById(R.id.group_icon)).setImageResource(R.drawable.episode_func_im_group_file);
                        ((TextView) funcBar.findViewById(R.id.group_title)).setText("学习资料");
                        groupBar.setOnClickListener(view -> {
                            GroupFileListActivity.startWithLecture(getSelf(),
                                    extraInfo.getImGroupId(), getLectureId(), kePrefix, getGroupFilePrefix()
                            );
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                }
            } else {
                groupBar.setVisibility(View.GONE);
                groupDivider.setVisibility(View.GONE);
            }
        } else {
            TextView pcCode = funcBar.findViewById(R.id.pc_code);
            ImageView navigatrIcon = funcBar.findViewById(R.id.btn_pc_code_help);
            pcCode.setText(extraInfo.getCode());

            navigatrIcon.setOnClickListener(view -> {
                StatisticsLogger.getInstance().onEvent(getSelf(), "fb_episode_number");
                showPcCodeHelp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            funcBar.setOnClickListener(view -> {
                StatisticsLogger.getInstance().onEvent(getSelf(), "fb_episode_number");
                showPcCodeHelp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        insertView(0, funcBar);
    }

    /**
     * Shows the unread dot when the IM conversation for the group id has unread messages. It
     * relies on extraInfo and groupBar both being set.
     */
    public final void refreshGroupRemind() {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, extraInfo.getImGroupId());
        long unreadNum = new TIMConversationExt(conversation).getUnreadMessageNum();
        if (unreadNum > 0) {
            groupBar.findViewById(R.id.message_remind).setVisibility(View.VISIBLE);
        } else {
            groupBar.findViewById(R.id.message_remind).setVisibility(View.GONE);
        }
    }

    public final void renderLiveWait() {
        // The wait section is reduced to one tappable header. The subclass decides in
        // onLiveWaitClick what tapping it shows.
        liveWaitView = layoutInflater.inflate(R.layout.episode_area_live_wait, null);
        liveWaitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // This copy of the list is never used.
                List<Episode> listCache = new ArrayList<>();
                listCache.addAll(waitList);
                onLiveWaitClick();
                StatisticsLogger.getInstance().onEvent(getSelf(), "episode_list_live_coming");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        appendView(liveWaitView);
    }

    /**
     * Puts the wait list into the main adapter as list type 1, whose items do not open on tap. It
     * also runs after each later page, and wires load-more to fetch from offset waitList.size().
     */
    public final void renderWaitList() {
        if (isListEmpty(waitList)) {
            return;
        }
        // The tip string takes the server total, not the number loaded so far. For example, with
        // 10 of 37 loaded the tip still shows 37.
        String waitTip = getString(R.string.episode_live_wait_number_tip, waitTotal);

        // The tip is made only while waitTipView is null, and refreshAdapter resets it to null on
        // each full render. On later pages the existing tip just gets new text.
        if (waitTipView == null && hasWaitHeader()) {
            waitTipView = createWaitTip();
            appendView(waitTipView);
        }

        // Because hasWaitHeader returns true by default, this branch runs only in subclasses that
        // return false.
        if (!hasWaitHeader()) {
            waitHeaderView = (ViewGroup) layoutInflater.inflate(R.layout.list_with_load_more_header, null);
            appendView(waitHeaderView);
        }

        if (waitTipView != null) {
            ((ProfileItem) waitTipView.findViewById(R.id.episode_list_number)).setName(waitTip);
        }
        if (waitNoMore) {
            listView.clearLoadMore();
        } else {
            listView.setLoading(false);
            listView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listView.setLoading(true);
                    loadWaitList(waitList.size());
                }
            });
        }
        // The adapter keeps the list reference that is passed in, so pages added to waitList later
        // are picked up by notifying again.
        episodeAdapter.clear();
        episodeAdapter.setListType(1);
        episodeAdapter.setData(waitList);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as renderWaitList, for replays as list type 2. It also starts a background
     * refresh of download states for the list.
     */
    public void renderReplayList() {
        if (isListEmpty(replayList)) {
            return;
        }
        String replayTip = getString(R.string.episode_replay_tip, replayTotal);


        if (replayTipView == null) {
            replayTipView = layoutInflater.inflate(R.layout.episode_area_list_tip, null);
            appendView(replayTipView);
        }
        ((ProfileItem) replayTipView.findViewById(R.id.episode_list_number)).setName(replayTip);
        ((ImageButton) replayTipView.findViewById(R.id.episode_list_question_mark)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(getSelf());
                b.setManager(getSelf().getDialogManager());
                b.setTitle("部分线下课时不支持回放");
                b.setPositiveText(R.string.confirm);
                b.setNegativeText("");
                b.build().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (replayNoMore) {
            listView.clearLoadMore();
        } else {
            listView.setLoading(false);
            listView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listView.setLoading(true);
                    // The offset is the number already loaded. For example, after two full pages
                    // of 10 the next request starts at 20.
                    loadReplay(replayList.size());
                }
            });
        }
        episodeAdapter.clear();
        episodeAdapter.setListType(2);
        episodeAdapter.setData(replayList);
        loadStatuses(replayList);
        episodeAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        episodeAdapter.addFooter(view);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Subclasses override this hook. With the default of true, the count tip is shown above the
     * wait list.
     */
    public boolean hasWaitHeader() {
        return true;
    }

    public final void clearTips() {
        waitTipView = null;
        replayTipView = null;
    }

    @Override
    public void onGroupTipsReceived(TIMGroupTipsElem timGroupTipsElem) {
        // Tips are ignored until extraInfo is set and the group bar exists.
        if (extraInfo == null || groupBar == null) {
            return;
        }
        if (timGroupTipsElem.getGroupId().equals(extraInfo.getImGroupId())) {
            groupBar.findViewById(R.id.message_remind).setVisibility(View.VISIBLE);
        }
    }

    public void insertView(int index, View view) {
        episodeAdapter.insertHeader(index, view);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears all data and resets the Done flags so the next reloadAll waits for fresh first pages.
     * The Loaded flags and the totals are kept.
     */
    public void resetLists() {
        if (currLiveAdapter != null && !currLiveAdapter.isEmpty()) {
            currLiveAdapter.clear();
            currLiveAdapter.notifyDataSetChanged();
        }
        if (!currLiveList.isEmpty()) {
            currLiveList.clear();
        }
        currLiveDone = false;

        if (!replayList.isEmpty()) {
            replayList.clear();
        }
        replayDone = false;

        if (!waitList.isEmpty()) {
            waitList.clear();
        }
        waitDone = false;

        if (episodeAdapter != null && !episodeAdapter.isEmpty()) {
            episodeAdapter.clear();
            episodeAdapter.notifyDataSetChanged();
        }
    }

    public void appendView(View view) {
        episodeAdapter.addHeader(view);
        episodeAdapter.notifyDataSetChanged();
    }

    public void setDownloadEnabled(boolean flag) {
        downloadEnabled = flag;
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Leaves the page if the login check fails. Otherwise it registers for IM group events, which
     * onDestroy removes, and then draws the empty state before starting every load.
     */
    public void startPage() {
        if (!isLoginValid()) {
            showIllegalCallAndFinish();
            return;
        }
        GroupTipsManager.getInstance().addListener(this);
        GroupTipsDispatcher.getInstance().addListener(this);
        initViews();
        // At this point the Done flags are all false, so this call returns straight away.
        renderEpisodes();
        reloadAll();
    }

    /**
     * The fragment is created and added hidden only once, starting from a snapshot of the replays
     * loaded so far. Further pages come through requestEpisodes. hideDownloadPanel removes it, so
     * the next open makes a new one.
     */
    public void showDownloadPanel() {
        if (downloadSelectFragment == null) {
            ArrayList<Episode> list = new ArrayList<Episode>();
            list.addAll(replayList);
            downloadSelectFragment = DownloadSelectFragment.newInstance(kePrefix, list);

            downloadSelectFragment.setSelectionListener(new DownloadSelectFragment.SelectionListener() {
                @Override
                public void onSelectionDone() {
                    hideDownloadPanel();
                }
            });
            downloadSelectFragment.setEpisodeLoader((episodeType, from, size) -> {
                return requestEpisodes(episodeType, from, size);
            });

            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.episode_container, downloadSelectFragment);
            fragmentTransaction.hide(downloadSelectFragment);
            fragmentTransaction.commit();
        }

        downloadShowing = true;
        downloadContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(downloadSelectFragment).commit();

        StatisticsLogger.getInstance().onEvent(getBaseContext(), "mine_lecture_download");
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        // Download completions are received so that the replay rows can update their state.
        BroadcastRegistry result = super.createBroadcastRegistry();
        result.register("action.download.success", this);
        result.register("action.download.material.succ", this);
        return result;
    }

    /**
     * Episode types used: 1 is waiting, 2 is live now, 3 is replay. Every request carries the
     * currently selected tag filter.
     */
    public Observable<BaseRsp<List<Episode>>> requestEpisodes(int type, int from, int size) {
        return ApiFactory.getService().getTagEpisodes(kePrefix, getLectureId(), filter.getId(), type, from, size);
    }

    public void showFilterMenu() {
        buildFilterData();
        filterMenuFragment = presenter.showDialogFragment(FilterMenuFragment.class,
                FilterMenuFragment.newArguments(filterDataList, new FilterMenuFragment.FilterData(filterKey(filter), filter.getName(), filter)));
        if (filterMenuFragment != null) {
            filterMenuFragment.setListener(new FilterMenuFragment.FilterListener() {
                @Override
                public void onDismiss() {
                    presenter.hideDialogFragment(FilterMenuFragment.class);
                    filterMenuShown = false;
                }

                @Override
                public void onFilterSelected(FilterMenuFragment.FilterData data) {
                    // Picking the filter that is already active only scrolls to the top. Filters
                    // are compared by name, not by id.
                    if (filter.getName().equals(data.getName())) {
                        listView.setSelection(0);
                        onDismiss();
                        return;
                    }
                    filter = data.getExtraData();
                    reload();
                    onDismiss();
                }
            });
        }
        filterMenuShown = true;
    }

    /**
     * The key joins the id and the virtual tag id. For example, id 5 with virtual tag 0 gives
     * "5_0", and the all filter gives "-1_0".
     */
    public String filterKey(TagEntity.DatasEntity data) {
        return data.getId() + "_" + data.getVirtualTagId();
    }

    public final void cancelLoadTask() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public final View createWaitTip() {
        return layoutInflater.inflate(R.layout.episode_area_list_tip, null);
    }

    public void playEpisode(long lectureId, Episode episode) {
        RouteLauncher.openLiveEpisode(getSelf(), kePrefix, episode, -1);
    }

    public String getEmptyText() {
        return "";
    }

    /**
     * On a wait-only page only the wait section counts.
     */
    public boolean hasLoadedAny() {
        if (onlyWaitList) {
            return waitLoaded;
        } else {
            return currLiveLoaded || waitLoaded || replayLoaded;
        }
    }

    public void initViews() {
        layoutInflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        onInitAdapters();
        itemViewFactory = new EpisodeListItemView.EpisodeEvaluateListener(getSelf(), kePrefix);
        episodeAdapter = new EpisodeListAdapter(EpisodeListActivity.this, kePrefix);
        episodeAdapter.setStatusProvider(new EpisodeListAdapter.StatusProvider() {
            @Override
            public Status getStatus(long id) {
                // Episodes with no recorded download task show as UNKNOWN.
                if (statusMap != null && statusMap.containsKey(id)) {
                    return statusMap.get(id);
                }
                return Status.UNKNOWN;
            }
        });

        episodeAdapter.setListener(itemViewFactory);
        listView.setAdapter(episodeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_episode_list_page_open_item");
                Episode episode = episodeAdapter.getItem(position);

                // items of the wait list do not open
                if (1 == episodeAdapter.getListType()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                if (!episode.isCanSupportReplay()) {
                    AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(getSelf());
                    b.setManager(getSelf().getDialogManager());
                    b.setTitle("该课时不支持回放");
                    b.setPositiveText(R.string.confirm);
                    b.setNegativeText("");
                    b.build().show();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A play status of 2 means the replay is still being prepared and cannot be opened
                // yet.
                if (episode.getPlayStatus() == 2) {
                    AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(getSelf());
                    b.setManager(getSelf().getDialogManager());
                    b.setTitle("课时正在准备中，稍后可回放收看");
                    b.setPositiveText(R.string.confirm);
                    b.setNegativeText("");
                    b.build().show();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // Request code 10 brings the watched progress back to onActivityResult.
                RouteLauncher.openEpisodeByMediaType(EpisodeListActivity.this, kePrefix, episode, 10);
                StatisticsLogger.getInstance().onEvent(getBaseContext(), "replay");
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        PullRefreshUtil.bindPullRefresh(getSelf(), pullRefreshContainer, new CanRefreshChecker() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRefreshing();
            }
        });
    }

    /**
     * Needs tagEntity to be set, which loadFilterTags does before it calls showFilterMenu.
     */
    public void buildFilterData() {
        filterDataList.clear();
        filterDataList.add(new FilterMenuFragment.FilterData(filterKey(allFilter), allFilter.getName(), allFilter));
        for (TagEntity.DatasEntity item : tagEntity.getDatas()) {
            filterDataList.add(new FilterMenuFragment.FilterData(filterKey(item), item.getName(), item));
        }
    }

    public void showPcCodeHelp() {
        if (extraInfo == null) {
            return;
        }
        RouteLauncher.openPcCode(this, extraInfo.getCode());
    }

    public final void notifyAdapter() {
        episodeAdapter.notifyDataSetChanged();
    }

    public final void hideDownloadPanel() {
        downloadShowing = false;
        downloadContainer.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(downloadSelectFragment).commit();
        downloadSelectFragment = null;
    }

    public void hideFilterMenu() {
        presenter.hideDialogFragment(FilterMenuFragment.class);
        filterMenuShown = false;
    }

    public boolean isListEmpty(final List<Episode> list) {
        return list == null || list.size() == 0;
    }

    public boolean isAllEmpty() {
        return isListEmpty(currLiveList) && isListEmpty(replayList) && isListEmpty(waitList);
    }

    /**
     * A section counts as complete even if its request failed, so one failed request cannot leave
     * the screen waiting forever.
     */
    public boolean isLoadComplete() {
        if (onlyWaitList) {
            return waitDone;
        } else {
            return currLiveDone && waitDone && replayDone;
        }
    }

    public void onPreCreate() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.episode_list_activity;
    }

    public boolean isPreInitRequired() {
        return false;
    }

    /**
     * Writes the player's returned watch progress into the matching replay episode, then redraws.
     * If an extra is missing, the episode's previous value or 0 is kept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (requestCode == 10) {
            long episodeId = data.getLongExtra("episode_id", 0L);

            for (BaseEpisode episode : replayList) {
                if (episodeId == episode.getId()) {
                    double percent = data.getDoubleExtra(
                            "watched.percent",
                            episode.getEpisodeWatch() == null ? 0.0 : episode.getEpisodeWatch().getWatchedPercent());
                    int seconds = data.getIntExtra(
                            "watched.seconds",
                            episode.getEpisodeWatch() == null ? 0 : episode.getEpisodeWatch().getWatchedLength());
                    if (episode.getEpisodeWatch() == null) {
                        episode.setEpisodeWatch(new BaseEpisode.EpisodeWatch(0, percent, System.currentTimeMillis(), seconds));
                    } else {
                        episode.getEpisodeWatch().setWatchedPercent(percent)
                                .setLastWatchedTime(System.currentTimeMillis()).setWatchedLength(seconds);
                    }
                    renderEpisodes();
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back button closes the download panel first instead of leaving the page.
        if (downloadShowing) {
            hideDownloadPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        boolean processed;
        if ("action.download.success".equals(intent.getAction())) {
            long episodeId = intent.getLongExtra("key.episode.id", 0L);
            // Any earlier status is replaced with COMPLETED. The list is redrawn only while
            // replays are the active list.
            if (statusMap.containsKey(episodeId)) {
                statusMap.remove(episodeId);
            }
            statusMap.put(episodeId, Status.COMPLETED);
            // refresh list
            if (2 == episodeAdapter.getListType()) {
                notifyAdapter();
            }
            processed = true;
        } else if ("action.download.material.succ".equals(intent.getAction())) {
            // refresh list
            if (2 == episodeAdapter.getListType()) {
                notifyAdapter();
            }
            processed = true;
        } else {
            processed = false;
        }
        if (!processed) {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that return true must call startPage themselves once their pre-init is done.
        if (isPreInitRequired()) {
            onPreCreate();
        } else {
            startPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed2 = true;
        cancelLoadTask();
        GroupTipsManager.getInstance().removeListener(this);
        GroupTipsDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onNewMessages(List<TIMMessage> list) {
        // The bar exists only after the function bar has rendered with a group.
        if (groupBar == null) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) return;
        for (TIMMessage message : list) {
            if (message.getConversation().getPeer().equals(extraInfo.getImGroupId())) {
                groupBar.findViewById(R.id.message_remind).setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (extraInfo != null && groupBar != null) {
            if (groupBar.getVisibility() == View.VISIBLE) {
                refreshGroupRemind();
            }
        }
    }

    /**
     * Starts one load round. The loading dialog shows only when there is nothing on screen yet, so
     * a refresh with data already shown keeps the old content visible.
     */
    public final void reloadAll() {
        if (isListEmpty(currLiveList) &&
                isListEmpty(waitList) &&
                isListEmpty(replayList)) {
            presenter.showDialog(LoadingDialog.class);
        }
        // The Done flags are reset so renderEpisodes waits for every first page in this round.
        currLiveDone = false;
        waitDone = false;
        replayDone = false;
        listView.clearLoadMore();
        if (!onlyWaitList) {
            loadCurrLive();
            loadReplay(0);
        }
        loadWaitList(0);
        if (isLiveEnabled()) {
            onCurrLiveLoaded();
        }
    }

    /**
     * Any earlier status scan is cancelled first, so only one runs at a time. The map is rebuilt
     * from the download repository off the UI thread, and the adapter is then notified on the main
     * handler.
     */
    public final void loadStatuses(List<Episode> list) {
        cancelLoadTask();
        if (isListEmpty(list)) {
            return;
        }
        loadTask = new AsyncTask() {
            @Override
            public Object doInBackground(Object[] objects) {
                statusMap.clear();
                for (EpisodeDownloadTask task : DownloadTaskRepo.INSTANCE.listTasks(kePrefix)) {
                    statusMap.put(task.getEpisodeId(), task.getStatus());
                }
                AppHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyAdapter();
                    }
                });
                return null;
            }
        }.execute();
    }

    public void reload() {
        resetLists();
        reloadAll();
    }

    public String getGroupFilePrefix() {
        return "";
    }

    public void loadFilterTags() {
        StatisticsLogger.track("fb_episode_list_page_filter_show");
        presenter.showDialog(LoadingDialog.class);
        AbstractApi<RequestParams.FormBody, TagEntity> api = new TagListApi(kePrefix, getLectureId()) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ViewStateHelper.toast(getString(R.string.load_data_fail));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                presenter.dismissDialog(LoadingDialog.class);
            }

            @Override
            public void deliverSuccess(TagEntity tagEntity) {
                super.deliverSuccess(tagEntity);
                EpisodeListActivity.this.tagEntity = tagEntity;
                showFilterMenu();
            }
        };
        api.enqueue(getSelf());
    }

    public long getLectureId() {
        return -1L;
    }

    public boolean isLiveEnabled() {
        return false;
    }

    public void onInitAdapters() {

    }

    public boolean isLoginValid() {
        return true;
    }

    public void onLiveWaitClick() {
    }

    public void onCurrLiveLoaded() {
    }

    @Override
    public void onGroupSystemTips(TIMGroupTipsElem timGroupTipsElem) {
        GroupTipsHelper.onGroupSystemTips(this, timGroupTipsElem);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator timMessageLocator) {
        ImMessageDefaults.onMessageRevoked(this, timMessageLocator);
    }

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> list) {
        ImMessageDefaults.onRecvReceipt(this, list);
    }

    @Override
    public void onGroupMemberTips(TIMGroupTipsElem timGroupTipsElem) {
        GroupTipsHelper.onGroupMemberTips(this, timGroupTipsElem);
    }

    @Override
    public void onGroupInfoTips(TIMGroupTipsElem timGroupTipsElem) {
        GroupTipsHelper.onGroupInfoTips(this, timGroupTipsElem);
    }

    /**
     * The live-now section loads one page of up to 20 and is never paged further.
     */
    public void loadCurrLive() {
        requestEpisodes(2,
                0, 20).subscribe(new ApiObserverNew<BaseRsp<List<Episode>>>() {
            @Override
            public void onData(BaseRsp<List<Episode>> data) {
                currLiveLoaded = true;
                currLiveList.addAll(data.getData());
            }

            @Override
            public void handleError(Throwable e) {
                currLiveLoaded = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                currLiveDone = true;
                renderEpisodes();
            }
        });
    }

    public void loadReplay(int from) {
        final int COUNT = 10;
        final boolean firstPage = from == 0;
        requestEpisodes(3,
                from, COUNT).subscribe(new ApiObserverNew<BaseRsp<List<Episode>>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                replayLoaded = false;
            }

            @Override
            public void onData(BaseRsp<List<Episode>> data) {
                replayLoaded = true;
                List<Episode> list = data.getData();
                replayList.addAll(list);
                replayTotal = data.getTotal();
                // A short page means the end was reached. For example, 7 items against a page size
                // of 10 stops load-more.
                replayNoMore = list.size() < COUNT;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setDownloadEnabled(!replayList.isEmpty());
                // Only a first page takes part in the full render gate. Later pages only redraw
                // their own section.
                if (firstPage) {
                    replayDone = true;
                    renderEpisodes();
                } else {
                    renderReplayList();
                }
            }
        });
    }

    public void loadWaitList(int from) {
        final int WAIT_LIST_COUNT = 10;
        final boolean firstPage = from == 0;
        requestEpisodes(1,
                from, WAIT_LIST_COUNT).subscribe(new ApiObserverNew<BaseRsp<List<Episode>>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                waitLoaded = false;
            }

            @Override
            public void onData(BaseRsp<List<Episode>> data) {
                waitLoaded = true;
                List<Episode> list = data.getData();
                waitList.addAll(list);
                waitTotal = data.getTotal();
                waitNoMore = list.size() < WAIT_LIST_COUNT;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (firstPage) {
                    waitDone = true;
                    renderEpisodes();
                } else {
                    renderWaitList();
                }
            }
        });
    }

    public static class LoadingDialog extends FbProgressDialogFragment {

        @Override
        public String getLoadingMessage() {
            return getString(R.string.loading);
        }
    }

    /**
     * This dialog carries the same offline-lesson message as the inline alert in renderCurrLive.
     * With a null negative text it shows only a confirm button.
     */
    public static class XianxiaLiveEpisodeUnavailableDialog extends FbAlertDialogFragment {

        @Override
        public String getPositiveText() {
            return getString(R.string.confirm);
        }

        @Override
        public String getMessage() {
            return "线下课时不提供在线直播，\n课堂上的学习效果更佳哦";
        }

        @Override
        public String getNegativeText() {
            return null;
        }
    }
}
