/*
 * Builds the discovery screen. It fetches the tab list on an IO thread, keeps only tabs with ids 0
 * to 5, and then setupViewPager wires a ViewPager, TabLayout, app bar listener, avatar load and
 * create-post button around them. The shared tabs list and pagerAdapter stay null until that load
 * succeeds, and later handlers index into them. Notification counts come from an activity-scoped
 * NotificationCountViewModel observed in refreshNotifications, which drives the header badges and
 * the per-tab red dots. A home popup request starts in visible() while the fragment is resumed and
 * shown, and is disposed on pause, on hide, or on a switch to another home tab.
 */
package com.vallenix.android.home.moment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.business.moment.auido.FloatingAudioViewManager;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.dialog.KeApi;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.RecommendViewModel;
import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.BlockingApiClient;
import unnamed.ApiPaths;
import unnamed.ApiSubscriber;
import unnamed.AvatarUrlManager;
import unnamed.BroadcastRegistry;
import unnamed.Callback2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CommunityViewModel;
import unnamed.DensityUtils;
import unnamed.MomentNotificationTracker;
import unnamed.DiscoveryPagerAdapter;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.request.target.CustomTarget;
import unnamed.HomePopupManager;
import com.bumptech.glide.Glide;
import unnamed.LoginHelper;
import unnamed.MainThreadScheduler;
import unnamed.NotificationCountViewModel;
import unnamed.QuizConfig;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.StickyViewModel;
import unnamed.StringUtils;
import unnamed.TabGuideHelper;
import unnamed.ToastUtils;
import com.bumptech.glide.request.transition.Transition;
import unnamed.StringPredicate;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewContextUtils;

/**
 *
 * 发现页
 *
 */
public class DiscoveryFragment extends FbFragment implements Callback2<NotificationCount> {

    public int[] location = new int[2];
    /**
     * Created anew on every setupViewPager call and attached to the discovery_home_behavior view;
     * refreshNotifications forwards each count to it.
     */
    public DiscoverTrackerBehavior trackerBehavior;

    /**
     * Implemented by the host activity to supply a default tab id when indexOfTab is given -1.
     */
    public interface TabIdProvider {
        int getTabId();
    }

    @Override
    public String getPageId() {
        return "feeds";
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry registry = super.getBroadcastRegistry();
        // Subscribes this fragment to home tab clicks, which onBroadcast handles.
        registry.register("home.tab.click", this);
        return registry;
    }


    @BindView(R.id.main_container)
    public RelativeLayout mainContainer;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.sticky_header)
    public ConstraintLayout stickyHeader;
    @BindView(R.id.tab_avatar)
    public ImageView tabAvatarView;
    @BindView(R.id.notification_fan)
    public ImageView notificationFanView;
    @BindView(R.id.notification_entry)
    public ImageView notificationEntryView;
    @BindView(R.id.entry_notification_count)
    public TextView notificationCountView;
    @BindView(R.id.notification_group)
    public Group notificationGroup;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.empty_view)
    public TextView emptyView;
    @BindView(R.id.create_post)
    public View createPostView;
    @BindView(R.id.floating_audio_view)
    public FloatingAudioView floatingAudioView;

    /**
     * Null until the first successful loadTabs and replaced on each reload.
     */
    public DiscoveryPagerAdapter pagerAdapter;
    /**
     * Filtered tab list in the same order as the pager pages and the tabLayout tabs, so a position
     * means the same tab in all three.
     */
    public List<TabInfo> tabs;

    /**
     * Red dot views are created lazily by the tab layout listener, at most once each, and later
     * counts only toggle their visibility.
     */
    public View zhaokaoRedDot;
    public View followRedDot;
    public CommunityViewModel communityViewModel = new CommunityViewModel();
    /**
     * Subscription for the current home popup request; it is disposed before each new request and
     * whenever the page leaves view.
     */
    public Disposable popupDisposable;
    public FloatingAudioViewManager audioViewManager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.discovery_fragemnt, container, false);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.notification_entry, R.id.avatar_bg, R.id.tab_avatar_bg, R.id.search_btn, R.id.tab_search_btn})
    public void onClick(View v) {
        int id = v.getId();
        // Both avatar buttons share this path. When isDataLoaded() is true, the login screen opens
        // and the method returns early, so it logs the click itself because the shared log call at
        // the end is skipped.
        if (R.id.avatar_bg == id || R.id.tab_avatar_bg == id) {
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.launchLogin(getFbActivity(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Request code 2002 brings the result back through onActivityResult, which hands it to
            // the pager adapter.
            Router.getInstance().navigateFromFragmentByPathWithRequestCode(this, "/moment/home/" + UserManager.getInstance().getUserIdOrZero(), 2002);
            MomentNotificationTracker.trackFollowEntryClicked(getFbActivity());
        } else if (R.id.search_btn == id || R.id.tab_search_btn == id) {
            Router.getInstance().navigateFromFragmentByPath(this, "/moment/search");
            StatisticsLogger.trackWithId(30010002L);
        } else if (R.id.notification_entry == id) {
            StatisticsLogger.trackWithId(30010007L);
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/moment/notification/list");
            builder.putExtra("unread", Boolean.TRUE);
            Router.getInstance().navigate(getActivity(), builder.build());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These request codes go to the pager's fragments instead of the base class; 1982 is the
        // code openPostCreate uses. Results that arrive before the adapter exists are dropped.
        switch (requestCode) {
            case 1970:
            case 1982:
            case 1991:
            case 1992:
            case 1993:
            case 2002: {
                if (pagerAdapter != null) {
                    pagerAdapter.dispatchActivityResult(requestCode, resultCode, data);
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping the empty view retries the tab load with no preferred tab.
        emptyView.setOnClickListener(v -> {
            loadTabs(-1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadTabs(-1);
        initFloatingAudio();
    }

    public final void initFloatingAudio() {
        audioViewManager = new FloatingAudioViewManager();
        audioViewManager.attach(getFbActivity(), getLifecycle(), floatingAudioView);
        // While floating audio is shown, the create-post button is hidden. When the audio goes
        // away, the button's visibility is recomputed from the selected tab, but only once tabs
        // are loaded.
        audioViewManager.setVisibilityCallback(visible -> {
            if (visible) {
                createPostView.setVisibility(View.GONE);
            } else {
                if (!CollectionUtils.isEmpty(tabs)) {
                    updateCreatePostVisibility(tabs.get(tabLayout.getSelectedTabPosition()));
                }
            }
        });
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent == null || StringUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        // Only the tab-click action is handled here; any other action falls through to the base
        // class.
        boolean isBroadcastConsumed = true;
        switch (action) {
            case "home.tab.click":
                String tabName = intent.getStringExtra("home.tab.name");
                boolean isSwitchTab = intent.getBooleanExtra("home.is.switch.tab", false);
                // A click on the discovery tab that is not a switch to it refreshes the current
                // page, expands the app bar and logs exposure.
                if ("discovery".equals(tabName) && !isSwitchTab) {
                    if (pagerAdapter != null) {
                        pagerAdapter.refreshFragment(viewPager.getCurrentItem());
                    }
                    appBarLayout.setExpanded(true);
                    trackDiscoverExposure();
                }
                // Leaving for another home tab while this fragment is shown drops any pending
                // popup.
                if (!"discovery".equals(tabName) && !isHidden()) {//切换到其他tab的时候也需要关闭弹窗
                    disposePopup();
                }
                break;
            default:
                isBroadcastConsumed = false;
                break;
        }
        if (!isBroadcastConsumed) {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume; showing it later is handled in
        // onHiddenChanged instead.
        if (!isHidden()) {
            visible();
        }
    }

    public final void visible() {
        // Cancels any pending popup request so that only one is in flight.
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
        // Handles popup links that point back at this page. It returns true and selects the tab
        // named by the tableId query parameter, or loads tabs first if none are loaded. For
        // example, "/home?tab=discovery&tableId=3" selects the tab with id 3. A missing tableId
        // gives -1, which falls back to the host's TabIdProvider.
        StringPredicate urlHandler = url -> {
            Uri uri = Uri.parse(url);
            if (CollectionUtils2.isNotEmptyText(url)) {
                if (url.startsWith("/home?tab=discovery")) {
                    String stringTableId = uri.getQueryParameter("tableId");
                    int tableId = CollectionUtils2.isEmptyText(stringTableId) ? -1 : Integer.parseInt(stringTableId);
                    if (!CollectionUtils2.isEmpty(tabs) && pagerAdapter != null) {
                        int index = indexOfTab(getActivity(), tabs, tableId);
                        viewPager.setCurrentItem(index, false);
                        pagerAdapter.refreshFragment(index);
                    } else {
                        loadTabs(tableId);
                    }
                    return true;
                }
            }
            return false;
        };

        String keCourse = CourseManager.getInstance().getCurrentPrefix();
        int quiz = QuizConfig.getInstance().getQuizId();
        // The popup is requested for the current course prefix and quiz id. Its response is shown
        // through this fragment's dialog manager, with urlHandler consulted for its link.
        popupDisposable = HomePopupManager.getInstance()
                .requestPopup(keCourse,
                        quiz,
                        KeApi.HomePopupRequestType.DISCOVERY_PAGE,
                        response -> HomePopupManager.showPopup(getContext(), this, getDialogManager(),
                                urlHandler,
                                keCourse,
                                KeApi.HomePopupRequestType.DISCOVERY_PAGE,
                                response));
    }


    @Override
    public void onPause() {
        super.onPause();
        disposePopup();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the popup; showing again re-requests it only if the fragment is also
        // resumed.
        if (hidden) {
            disposePopup();
        } else if (isResumed()) {
            visible();
        }
    }

    public final void disposePopup() {
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
    }

    public void setupViewPager(View view, int tabIndex) {
        // The behavior's sticky state is posted to an activity-scoped StickyViewModel, so
        // observers outside this fragment can react; postValue also works from any thread.
        trackerBehavior = new DiscoverTrackerBehavior(getContext(), null, visible -> {
            ViewModelProviders.of(getActivity()).get(StickyViewModel.class).getStickyLiveData().postValue(visible);
        });
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.findViewById(R.id.discovery_home_behavior).getLayoutParams();
        layoutParams.setBehavior(trackerBehavior);
        stickyHeader.getLocationInWindow(location);
        pagerAdapter = createPagerAdapter(getChildFragmentManager(), tabs);
        // A tabIndex of -1 means no preferred tab, so the adapter's saved position is left as it
        // is.
        if (tabIndex != -1) {
            pagerAdapter.savePosition(tabIndex);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab page alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page updates the create-post button, logs the tab, remembers the
                // position and asks a recommend page to refresh.
                TabInfo tabInfo = tabs.get(position);
                applyTabInfo(DiscoveryFragment.this, tabInfo);
                if (tabInfo != null) {
                    MomentNotificationTracker.trackTabSelected(tabInfo, getActivity());
                }
                pagerAdapter.savePosition(position);
                refreshRecommend(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Runs when the tab strip is laid out. A red dot is added only if the latest count already
        // asks for it and no dot exists yet; the dots sit over the tabs with ids 5 and 3.
        tabLayout.setTabLayoutListener((viewGroup, linearLayout) -> {
            NotificationCountViewModel notificationCountViewModel = getNotificationViewModel();
            if (notificationCountViewModel == null) {
                return;
            }
            LiveData<NotificationCount> liveData = notificationCountViewModel.getCount();
            if (liveData == null || liveData.getValue() == null) {
                return;
            }
            NotificationCount count = liveData.getValue();
            if (count.isShowZhaokaoTabRedDot() && zhaokaoRedDot == null) {
                zhaokaoRedDot = createRedDotView(5, viewGroup, linearLayout);
                viewGroup.addView(zhaokaoRedDot);
            }
            if (count.isShowFollowTabRedDot() && followRedDot == null) {
                followRedDot = createRedDotView(3, viewGroup, linearLayout);
                viewGroup.addView(followRedDot);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabSelected(DiscoveryFragment.this, tab);
                Map<String, Object> extra = new HashMap<>();
                extra.put("tab_name", tab.getText() == null ? "" : tab.getText());
                extra.put("position", tab.getPosition());
                Analytics.getInstance().sendClickEvent(tab.view, "feeds.tab", extra);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is told the list is at the top only while the offset is 0, that is, with the
        // app bar fully expanded; any collapse gives a negative offset.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, i) -> {
            pagerAdapter.setAtTop(i >= 0);
        });
        // The avatar URL is fetched on an IO thread. Glide loads it only if the root view is still
        // attached, and the image is then set on both the header avatar and the tab avatar.
        Observable.fromCallable(() -> AvatarUrlManager.getInstance().fetchAvatarUrl(false))
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.getScheduler())
        .subscribe(new ApiSubscriber<String>() {

            @Override
            public void onNext(String avatarUrl) {
                super.onNext(avatarUrl);
                if (ViewContextUtils.isAttached(view)) {
                    Glide.with(view).load(avatarUrl).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (resource != null) {
                                avatarView.setImageDrawable(resource);
                                tabAvatarView.setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }
        });
        // Passing true when a tab was requested makes the first recommend page reload its feed
        // rather than do a plain refresh.
        initCreatePostButton(tabIndex != -1);
        // onPageSelected is not called for the initial page 0, so that selection is logged here.
        if (viewPager.getCurrentItem() == 0 && CollectionUtils2.isNotEmpty(tabs)) {
            MomentNotificationTracker.trackTabSelected(tabs.get(0), getActivity());
        }
        showTabGuide();
    }

    @Override
    public void accept(@Nullable NotificationCount item) {
    }

    public void refreshNotifications(boolean force) {
        NotificationCountViewModel notificationCountViewModel = getNotificationViewModel();
        if (notificationCountViewModel == null) {
            return;
        }
        // Removing earlier observers first keeps repeated calls from stacking observers on the
        // same LiveData.
        notificationCountViewModel.getCount().removeObservers(this);
        notificationCountViewModel.getCount().observe(this, item -> {
            if (item == null) {
                return;
            }
            if (trackerBehavior != null) {
                trackerBehavior.updateFollowDot(item);
            }
            notificationFanView.setVisibility(item.getFollowCount() > 0 ? View.VISIBLE : View.GONE);
            TextView dotView = notificationCountView;
            int count = item.getDiscoverNotificationCount();
            // Counts of 10 or more use the notification background instead of the red dot, and the
            // text is capped. For example, 150 shows "99+" and 7 shows "7"; a count of 0 hides the
            // whole badge group.
            int drawableId = count >= 10 ? R.drawable.tab_item_notification : R.drawable.tab_item_red_dot;
            //noinspection deprecation
            dotView.setBackground(getResources().getDrawable(drawableId));
            dotView.setText(count > 99 ? "99+" : String.valueOf(count));
            notificationGroup.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            if (zhaokaoRedDot != null) {
                zhaokaoRedDot.setVisibility(item.isShowZhaokaoTabRedDot() ? View.VISIBLE : View.GONE);
            }
            if (followRedDot != null) {
                followRedDot.setVisibility(item.isShowFollowTabRedDot() ? View.VISIBLE : View.GONE);
                if (item.isShowFollowTabRedDot()) {
                    StatisticsLogger.trackWithId(30030015L);
                }
            }
            MomentNotificationTracker.trackFollowEntryShown(getFbActivity());
        });
        // With force, the view model is also asked to fetch all unread counts; otherwise the
        // observer shows only values already posted.
        if (force) {
            notificationCountViewModel.fetchAllUnreadCounts();
        }
    }

    public void loadTabs(int tableId) {
        // The blocking request runs on an IO thread, and its results come back on the main thread.
        Observable.fromCallable(() -> BlockingApiClient.get(ApiPaths.buildWebAppUrl("/recommend/tablist"), null, TabInfo.class))
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.getScheduler())
        .subscribe(new ApiSubscriber<List<TabInfo>>() {

            @Override
            public void onNext(List<TabInfo> tabInfos) {
                super.onNext(tabInfos);
                // A fresh list replaces the old one and keeps only ids 0 through 5, in server
                // order.
                tabs = new ArrayList<>();
                for (TabInfo info : tabInfos) {
                    if (info.getId() == 0 || info.getId() == 1 || info.getId() == 5
                            || info.getId() == 2 || info.getId() == 3 || info.getId() == 4) {
                        tabs.add(info);
                    }
                }
                // Finds where the requested tab landed, -1 if it is absent, before the pager is
                // built.
                int position = indexOfTab(getActivity(), tabs, tableId);
                showContent();
                setupViewPager(getView(), position);
                refreshNotifications(false);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure switches to the empty view, whose click retries the load.
                super.onError(e);
                showEmpty();
            }
        });
    }

    public final void initCreatePostButton(boolean hasTabIndex) {
        createPostView.setOnClickListener(v -> {
            onCreatePostClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The adapter's saved position picks the starting tab, which sets the button and the first
        // recommend refresh.
        int currentPosition = pagerAdapter.restorePosition(viewPager);
        TabInfo tab = tabs.get(currentPosition);
        updateCreatePostVisibility(tab);
        refreshRecommend(currentPosition, hasTabIndex);
    }

    public void refreshRecommend(int position, boolean isSwitchTab) {
        // Pages that are not RecommendFragment are ignored. A recommend page reloads its feed when
        // a tab was asked for, and otherwise gets requestRefresh.
        FbFragment fragment = (FbFragment) pagerAdapter.findFragment(viewPager, position);
        if (fragment instanceof RecommendFragment) {
            if (isSwitchTab) {
                ((RecommendFragment) fragment).reloadFeed();
            } else {
                ((RecommendFragment) fragment).requestRefresh();
            }
        }

    }

    public final void onCreatePostClick() {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.launchLogin(getFbActivity(), false);
            return;
        }
        // When community info is cached, posting goes ahead now. Otherwise a one-shot observer
        // waits for the first value, removes itself, and continues only with non-null info.
        CommunityInfo community = communityViewModel.getCommunityInfo();
        if (community != null) {
            openPostCreate(community);
        } else {
            communityViewModel.getCommunityLiveData().observe(this, new Callback2<CommunityInfo>() {
                @Override
                public void accept(CommunityInfo communityInfo) {
                    DiscoveryFragment.getCommunityViewModel(DiscoveryFragment.this).getCommunityLiveData().removeObserver(this);
                    if (communityInfo == null) {
                        return;
                    }
                    applyCommunityInfo(DiscoveryFragment.this, communityInfo);
                }
            });
        }
    }

    /**
     * Returns true when a join was started, and false when login was launched or the user had
     * already joined.
     */
    public final boolean tryJoinCommunity() {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.launchLogin(getFbActivity(), false);
            return false;
        }
        CommunityInfo community = communityViewModel.getCommunityInfo();
        boolean hasJoined = community != null && community.isHasJoinCommunity();
        if (!hasJoined) {
            communityViewModel.getJoinLiveData().removeObservers(this);
            // Result code 1 retries posting after the join and code 2 shows a failure toast; other
            // codes are ignored. Earlier observers are removed first so each join result is
            // handled once.
            communityViewModel.getJoinLiveData().observe(this, result -> {
                switch (result.getCode()) {
                    case 1:
                        onCreatePostClick();
                        break;
                    case 2:
                        ToastUtils.show("加入圈子失败");
                        break;
                }
            });
            communityViewModel.joinCommunity();
            return true;
        }
        return false;
    }

    public final void openPostCreate(CommunityInfo community) {
        // For a user who is not yet a member, a join is tried instead; a successful join calls
        // back into onCreatePostClick.
        if (!community.isHasJoinCommunity()) {
            tryJoinCommunity();
            return;
        }
        TabInfo tab = tabs.get(viewPager.getCurrentItem());
        // The current tab's feed key travels as pageId. Request code 1982 routes the result back
        // to the pager through onActivityResult.
        String tabKey = tab != null ? RecommendViewModel.getFeedKey(tab.getId()) : "";
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath("/moment/post/create");
        routeRequestBuilder.setRequestCode(1982);
        routeRequestBuilder.putExtra("communityInfo", community);
        routeRequestBuilder.putExtra("pageId", tabKey);
        RouteRequest request = routeRequestBuilder.build();
        Router.getInstance().navigateFromFragment(this, request);
        StatisticsLogger.trackWithId(30040401L);
    }

    public static void applyCommunityInfo(DiscoveryFragment fragment, CommunityInfo communityInfo) {
        fragment.openPostCreate(communityInfo);
    }

    /**
     * Returns the position of the tab whose id matches, or -1 if none matches. A tableId of -1
     * asks the host activity for a default id when it implements TabIdProvider.
     */
    public int indexOfTab(Activity activity, List<TabInfo> tabInfos, int tableId) {
        int index = -1;
        int targetId = tableId;
        if (-1 == tableId && activity instanceof DiscoveryFragment.TabIdProvider) {
            TabIdProvider tabIdProvider = (DiscoveryFragment.TabIdProvider) activity;
            targetId = tabIdProvider.getTabId();
        }
        for (int i = 0; i < tabInfos.size(); i++) {
            TabInfo tabInfo = tabInfos.get(i);
            if (tabInfo != null && tabInfo.getId() == targetId) {
                return i;
            }
        }
        return index;
    }

    public DiscoveryPagerAdapter createPagerAdapter(FragmentManager fragmentManager, List<TabInfo> tabs) {
        return new DiscoveryPagerAdapter(getChildFragmentManager(), tabs);
    }

    /**
     * The dot's left margin is the center of the tab's title view plus 18dp, and its top margin is
     * 12dp. If the tab id is not in the list, the inflated dot keeps its default layout params.
     */
    public final View createRedDotView(int tabId, ViewGroup coordinator, LinearLayout tabStrip) {
        View redDot = getLayoutInflater().inflate(R.layout.discovery_tab_red_dot, coordinator, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) redDot.getLayoutParams();
        int index = findTabIndex(tabId);
        if (index >= 0) {
            View titleChild = tabStrip.getChildAt(index);
            if (titleChild != null) {
                layoutParams.leftMargin = (int) (titleChild.getX() + titleChild.getWidth() / 2) + DensityUtils.dp2px(18.0F);
                layoutParams.topMargin = DensityUtils.dp2px(12.0F);
                redDot.bringToFront();
            }
        }
        return redDot;
    }

    public static void applyTabSelected(DiscoveryFragment fragment, TabLayout.Tab tab) {
        fragment.trackTabSelected(tab);
    }

    public final void trackTabSelected(TabLayout.Tab tab) {
        // Tabs are matched by their text against the names of tab ids 4, 1, 5 and 3.
        if (StringUtils.equals(tab.getText(), getTabName(4))) {
            StatisticsLogger.trackWithId(30060001L);
        }
        if (StringUtils.equals(tab.getText(), getTabName(1))) {
            StatisticsLogger.trackWithId(30070002L);
        }
        if (StringUtils.equals(tab.getText(), getTabName(5))) {
            StatisticsLogger.trackWithId(30070001L);
            // Opening tab 5 or tab 3 while its red dot shows forces a count refresh, so the dots
            // follow fresh counts.
            if (zhaokaoRedDot != null && zhaokaoRedDot.getVisibility() == View.VISIBLE) {
                refreshNotifications(true);
            }
        }
        if (StringUtils.equals(tab.getText(), getTabName(3))) {
            if (followRedDot != null && followRedDot.getVisibility() == View.VISIBLE) {
                refreshNotifications(true);
                StatisticsLogger.trackWithId(30030016L);
            }
        }
    }

    /**
     * Returns null when no tab has this id.
     */
    public final String getTabName(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tabInfo = tabs.get(i);
            if (tabInfo.getId() == tabId) {
                return tabInfo.getName();
            }
        }
        return null;
    }

    public final int findTabIndex(int tabId) {
        int index = -1;
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tabInfo = tabs.get(i);
            if (tabInfo.getId() == tabId) {
                return i;
            }
        }
        return index;
    }

    public static void applyTabInfo(DiscoveryFragment fragment, TabInfo tabInfo) {
        fragment.updateCreatePostVisibility(tabInfo);
    }

    public final void updateCreatePostVisibility(TabInfo tabInfo) {
        // The button shows only on tabs with ids 0 and 2, and never while the floating audio view
        // is visible.
        boolean isCreatePostAvailable = tabInfo != null && (tabInfo.getId() == 0 || tabInfo.getId() == 2);
        createPostView.setVisibility((isCreatePostAvailable && floatingAudioView.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);
    }

    public static CommunityViewModel getCommunityViewModel(DiscoveryFragment fragment) {
        return fragment.communityViewModel;
    }

    public void showContent() {
        // Shows the button without checking the tab; setupViewPager then sets it through
        // initCreatePostButton.
        contentContainer.setVisibility(View.VISIBLE);
        createPostView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void showEmpty() {
        contentContainer.setVisibility(View.GONE);
        createPostView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void showTabGuide() {
        // The guide is shown only when a tab for id 5 is found.
        TabLayout.Tab tab = tabLayout.getTabAt(findTabIndex(5));
        if (tab != null) {
            TabGuideHelper.getInstance(getActivity()).showGuide(tab.getPosition(), null);
        }
    }

    public void trackDiscoverExposure() {
        // Returns without logging while detached from an activity.
        if (getActivity() == null) {
            return;
        }
        StatisticsLogger.trackWithId(30020015L);
        NotificationCountViewModel notificationCountViewModel = ViewModelProviders.of(getActivity()).get(NotificationCountViewModel.class);
        if (notificationCountViewModel.getCount() != null && notificationCountViewModel.getCount().getValue() != null) {
            if (notificationCountViewModel.getCount().getValue().getDiscoverNotificationCount() > 0) {
                StatisticsLogger.trackWithId(30040116L);
            }
        }
    }

    public NotificationCountViewModel getNotificationViewModel() {
        // Returns null while detached; callers skip their work in that case.
        if (getActivity() == null) {
            return null;
        }
        return ViewModelProviders.of(getActivity()).get(NotificationCountViewModel.class);
    }

    public interface StickyStateListener {

        void onStateChanged(boolean sticky);
    }
}
