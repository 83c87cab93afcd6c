/*
 * Builds the profile tab as a vertical RecyclerView that refreshCards rebuilds from scratch in a
 * fixed order: header, summary card, menu rows with dividers, and the message row.
 * onActivityCreated sets up the adapter and renders placeholders. Each onResume reloads data
 * through one RxJava chain that fills myCardData, userHomeBean, avatar fields and memberInfos,
 * then rebuilds the list and may offer an episode reminder dialog. The unread marker is refreshed
 * on resume, on some broadcasts and on IM group events, through remindCardTitle, which each
 * rebuild replaces.
 */
package com.vallenix.android.home.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.advert.assistant.UserAssistStatus;
import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.upgrade.UpgradeRedDotManager;
import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.setting.data.MyCardData;
import com.vallenix.android.home.setting.data.ProfileMeCardTitle;
import com.vallenix.android.home.setting.data.ProfileMeHeaderData;
import com.vallenix.android.home.setting.view.MyCardView;
import com.vallenix.android.home.setting.view.ProfileDivideViewBinder;
import com.vallenix.android.im.IMMessageManager;
import com.vallenix.android.ke.data.PeriodEpisodesWrapper;
import com.vallenix.android.ke.remind.ProfileEpisodeRemindManager;
import com.vallenix.android.module.vip.rights.MemberEntryBanner;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.account.AccountActivity;
import com.vallenix.android.setting.wallet.data.UserHomeBean;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.AppApiProvider;
import unnamed.AssistStatusApi;
import unnamed.AvatarUrlManager;
import unnamed.BroadcastListener;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils2;
import unnamed.TikuCourseSetManager;
import unnamed.KefuChatLauncher;
import unnamed.GroupTipsDispatcher;
import unnamed.GroupTipsHelper;
import unnamed.GroupTipsListener;
import unnamed.GroupTipsManager;
import unnamed.ImMessageDefaults;
import unnamed.LectureApi;
import unnamed.LoginHelper;
import unnamed.MemberEntryApi;
import io.reactivex.Observable;
import unnamed.ProfileMeCardTitleBinder;
import unnamed.ProfileMeHeaderDelegate;
import unnamed.RedDotManager;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import com.drakeet.multitype.MultiTypeAdapter;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewUtils;
import unnamed.VipMemberManager;

/**
 * "我" Tab Fragment
 */
public class ProfileFragment extends FbFragment implements GroupTipsListener, BroadcastListener {

    /**
     * Written inside loadData's chain and read by addMenuCards for the order, wallet and coupon
     * descriptions; while it is null those rows get no description.
     */
    public UserHomeBean userHomeBean;
    /**
     * Result of the zipped requests in loadData; null before the first load, when addMyCardData
     * substitutes an empty placeholder.
     */
    public MyCardData myCardData;

    /**
     * Backing list handed to the adapter; refreshCards clears and refills this same instance, so
     * its order is the on-screen order.
     */
    public List<Object> cardList = new ArrayList<>();

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.settingsBtn_redDot)
    public View settingsRedDotView;
    /**
     * Created in initRecyclerView; refreshCards and refreshImRemind redraw through it, so they
     * depend on onActivityCreated having run.
     */
    public MultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;

    // for msg unread
    public ProfileMeCardTitle remindCardTitle;

    // for header
    public PicUrls picUrls = new PicUrls();
    /**
     * Replaced by the last step of loadData and passed into the header card; empty until then.
     */
    public List<MemberInfo> memberInfos = new ArrayList<>();

    /**
     * Cached local avatar URL; while it is empty or needRefresh is set, loadData fetches fresh
     * picture URLs and reads it again.
     */
    public String avatarUrl;
    /**
     * Set when the account screen returns RESULT_OK and cleared once loadData has refetched the
     * picture URLs.
     */
    public boolean needRefresh = false; // 编辑头像，更新头像

    @Override
    public String getPageId() {
        return "myhome";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_activity_me, container, false);
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        // Adds this fragment as receiver for the three actions onBroadcast handles, on top of what
        // the base registry already holds.
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        broadcastRegistry.register("im.identify.obtained", this);
        broadcastRegistry.register("buy.success", this);
        broadcastRegistry.register("login.canceled", this);
        return broadcastRegistry;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marker is refreshed at once on the existing row; the reload that follows rebuilds
        // the row and queries the count again.
        refreshImRemind();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the two group-tip listeners added in onActivityCreated, so these singletons stop
        // calling a destroyed fragment.
        GroupTipsManager.getInstance().removeListener(this);
        GroupTipsDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first: it creates the adapter and renders placeholder cards that every later
        // refresh relies on.
        initRecyclerView();
        GroupTipsManager.getInstance().addListener(this);
        GroupTipsDispatcher.getInstance().addListener(this);

        RedDotManager redDotManager = new RedDotManager(this);
        // The listener re-reads hasRedDot on each change; the direct call after adding the
        // producer sets the initial visibility.
        redDotManager.addListener(() -> ViewUtils.setVisible(settingsRedDotView, redDotManager.hasRedDot()));
        redDotManager.addProducer(new UpgradeRedDotManager.UpgradeRedDotProducer(this, redDotManager));
        ViewUtils.setVisible(settingsRedDotView, redDotManager.hasRedDot());
    }

    @Override
    public void onBroadcast(Intent intent) {
        if ("buy.success".equals(intent.getAction())
                || "im.identify.obtained".equals(intent.getAction())) {
            refreshImRemind();
        } else if ("login.canceled".equals(intent.getAction())) {
            getFbActivity().getDialogManager().dismissDialog();
        }
        // Base handling runs after this fragment's own, for every action.
        super.onBroadcast(intent);
    }

    @OnClick(R.id.scanBtn)
    public void onClickScanQrCode() {
        final FbActivity activity = getFbActivity();
        // Guests are sent to login and return early, so nothing is tracked and the scan screen is
        // not opened.
        if (UserManager.getInstance().isGuest()) {
            LoginHelper.startLogin(activity);
            return;
        }
        StatisticsLogger.trackWithId(40010300L);
        StatisticsLogger.getInstance().onEvent(activity, "fb_my_flick");

        final RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path("/scan")
                .addParam("showScanHelpEntry", true)
                .build();
        Router.getInstance().openRequest(this, request);
    }

    @OnClick(R.id.settingsBtn)
    public void onClickSetting() {
        StatisticsLogger.trackWithId(40010400L);
        Router.getInstance().open(this, "/profile/settings");
    }

    /**
     * Runs on every resume and after a successful account edit; each call starts a new independent
     * subscription.
     */
    public void loadData() {
        LectureApi lectureApiService = ApiFactory.getService();
        String userId = TikuCourseSetManager.getInstance().getCurrentId();
        String prefix = CourseManager.getInstance().getCurrentPrefix();
        // zip waits for all four requests, and each maps an error to an empty BaseRsp, so one
        // failing request still lets the card be built from the others.
        Observable.zip(
                lectureApiService.getCoursesConfig().onErrorReturnItem(new BaseRsp<>()),
                lectureApiService.getTodayTimetable().onErrorReturnItem(new BaseRsp<>()),
                MemberEntryApi.getInstance().getUserMemberEntry().onErrorReturnItem(new BaseRsp<>()),
                AssistStatusApi.getInstance().getAssistStatus(userId, prefix).onErrorReturnItem(new BaseRsp<>()),
                (baseRsp, todayEpisodesRsp, memberEntryRsp, userAssistStatusRsp) -> {
                    List episodes;
                    // Today's timetable is used only when the courses config has data; with an
                    // empty or missing config the list is an empty LinkedList even if the
                    // timetable returned episodes.
                    if (CollectionUtils2.isEmpty(baseRsp.getData())) {
                        episodes = new LinkedList<>();
                    } else {
                        episodes = todayEpisodesRsp.getData();
                    }
                    MemberEntryBanner.UserMemberEntry entry = memberEntryRsp.getData();
                    UserAssistStatus assistStatus = userAssistStatusRsp.getData();
                    return new MyCardData(new PeriodEpisodesWrapper(episodes, baseRsp.getData()), entry, assistStatus);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(myCardData -> {
                    // The subscription runs on an IO thread, so this field is written off the main
                    // thread and read later by refreshCards.
                    ProfileFragment.this.myCardData = myCardData;
                    // execute() is a blocking call made inside the chain on the IO scheduler; the
                    // body's data becomes the userHomeBean for the next step.
                    return Observable.just(AppApiProvider.getDefaultService().getUserHomeEntries().execute().body().getData());
                })
                .flatMap(userHomeBean -> {
                    // user header data
                    if (needRefresh || TextUtils.isEmpty(avatarUrl)) {
                        // Picture URLs are refetched only when no avatar is cached or after an
                        // edit, and needRefresh is then cleared so later resumes reuse the cached
                        // avatarUrl.
                        picUrls = AvatarUrlManager.getInstance().fetchPicUrls(true);
                        avatarUrl = picUrls.getLocalAvatarUrl();
                        needRefresh = false;
                    }
                    ProfileFragment.this.userHomeBean = userHomeBean;
                    // The chain ends with the member info list, which is what the observer
                    // receives.
                    return VipMemberManager.getInstance().getMemberInfos();
                })
                .subscribe(new ApiObserverNew<List<MemberInfo>>(this) {
                    @Override
                    public void onData(List<MemberInfo> data) {
                        memberInfos = data;
                        // The response can arrive after the fragment is detached; then memberInfos
                        // is still updated, but rebuilding cards and the dialog are skipped.
                        if (isAdded()) {
                            refreshCards();
                            showEpisodeRemindDialog();
                        }
                    }
                });
    }

    public final void refreshImRemind() {
        // remindCardTitle is only set once addImCard has run inside a rebuild; before that this
        // call does nothing.
        if (remindCardTitle == null) {
            return;
        }

        // The count arrives in a callback: any positive count turns the marker on, zero turns it
        // off, and the whole adapter is redrawn rather than a single row.
        IMMessageManager.getInstance().queryUnreadCount(count -> {
            remindCardTitle.setShowRemind(count > 0);
            adapter.notifyDataSetChanged();
            return true;
        });
    }

    public void refreshCards() {
        // Clearing first keeps rows from piling up across reloads; the add order below fixes the
        // on-screen order.
        cardList.clear();
        addHeaderCard();
        addMyCardData();
        addMenuCards();

        adapter.setItems(cardList);
        adapter.notifyDataSetChanged();
    }

    public void addMenuCards() {
        // Watch history opens without a guest check; most later rows send guests to jumpToLogin
        // instead of their route.
        cardList.add(new ProfileMeCardTitle(R.drawable.profile_icon_watch_history, "观看历史", () -> {
            StatisticsLogger.trackWithId(40010600);
            Router.getInstance().open(this, "/my/history/episode/list");
        }, 1, true));
        cardList.add(new ProfileMeCardTitle(R.drawable.profile_icon_download_cache, "缓存下载", () -> {
            if (UserManager.getInstance().isGuest()) {
                jumpToLogin();
            } else {
                Router.getInstance().open(this, "/download/list");
            }
        }, 0, false));
        cardList.add(new ProfileMeCardTitle(R.drawable.profile_icon_episode_collection, "收藏课程", () -> {
            if (UserManager.getInstance().isGuest()) {
                jumpToLogin();
            } else {
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_lecture_mine_page_open_collection");
                Router.getInstance().open(this, "/episode/favorite/list");
            }
        }, 2, false));
        cardList.add(new ProfileDivideViewBinder.Divide());
        ProfileMeCardTitle profileOrderTitle = new ProfileMeCardTitle(R.drawable.profile_icon_order, "我的订单", () -> {
            if (UserManager.getInstance().isGuest()) {
                jumpToLogin();
            } else {
                Router.getInstance().open(this, "/pay/orders");
                StatisticsLogger.trackWithId(40010203);
            }
        }, 1, true);
        // Order, wallet and coupon rows show a description only when the last load returned a home
        // bean with the matching entry.
        if (userHomeBean != null && userHomeBean.userOrderEntry != null) {
            profileOrderTitle.setDescription(userHomeBean.userOrderEntry.getNews());
        }
        cardList.add(profileOrderTitle);

        // The key is per user, so each account sees the wallet tag until it opens the wallet
        // itself; for example, user id 42 gives key_profile_wallet_show_new_feature_tag_42.
        String showWalletNewFeatureTagKey = String.format("key_profile_wallet_show_new_feature_tag_%s", UserManager.getInstance().getUserId());
        ProfileMeCardTitle profileWalletTitle = new ProfileMeCardTitle(R.drawable.profile_icon_wallet, "我的钱包", () -> {
            if (UserManager.getInstance().isGuest()) {
                jumpToLogin();
            } else {
                Router.getInstance().open(this, "/wallet/home");
                // Storing false means the next rebuild reads false and leaves the tag off.
                SharedPrefs.put("com.vallenix.android.setting", showWalletNewFeatureTagKey, false);
                adapter.notifyDataSetChanged();
                StatisticsLogger.trackWithId(40011800);
            }
        }, 0, true);
        // Defaults to true, so the tag shows until the key is first written.
        profileWalletTitle.setShowNewFeatureTag((boolean) SharedPrefs.get("com.vallenix.android.setting",
                showWalletNewFeatureTagKey, true));
        if (userHomeBean != null && userHomeBean.getUserWalletEntry() != null) {
            profileWalletTitle.setDescription(userHomeBean.getUserWalletEntry().getNews());
        }
        cardList.add(profileWalletTitle);

        ProfileMeCardTitle couponTitle = new ProfileMeCardTitle(R.drawable.profile_icon_coupon, "优惠券", () -> {
            if (UserManager.getInstance().isGuest()) {
                jumpToLogin();
            } else {
                Router.getInstance().open(this, "/pay/coupons");
            }
        }, 2, false);
        if (userHomeBean != null && userHomeBean.getUserCouponEntry() != null) {
            couponTitle.setDescription(userHomeBean.getUserCouponEntry().getNews());
        }
        cardList.add(couponTitle);

        cardList.add(new ProfileDivideViewBinder.Divide());
        // The message row sits between the second divider and the two customer service rows.
        addImCard();
        cardList.add(new ProfileMeCardTitle(R.drawable.profile_icon_customer_service, "在线客服", () -> {
            KefuChatLauncher.start(getActivity());
            StatisticsLogger.trackWithId(40011410);
        }, 0, true));
        // The phone number comes from a string resource and is shown on the row itself.
        String phoneNumber = getString(R.string.about_content_phone_number);
        cardList.add(new ProfileMeCardTitle(R.drawable.profile_phone, 0, "电话客服", false,
                phoneNumber, true, () -> {
        }, 2, false));
    }

    public void addHeaderCard() {
        // The display name falls back to the login name when there is no user or the nickname is
        // blank.
        String name = "";
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            name = user.getNickname();
        }
        if (StringUtils2.isBlank(name)) {
            name = UserManager.getInstance().getLoginName();
        }
        // avatarUrl can still be null on the first render, before loadData has fetched picture
        // URLs.
        cardList.add(new ProfileMeHeaderData(name, avatarUrl, picUrls.getStatus(), memberInfos));
    }

    public void addImCard() {
        // A new row object is built on every rebuild and stored in remindCardTitle, so unread
        // updates always target the row currently in the list.
        remindCardTitle = new ProfileMeCardTitle(R.drawable.profile_icon_im_enable, R.drawable.profile_icon_im_enable, "我的消息", false, "", true, () -> {
            StatisticsLogger.trackWithId(40010700);
            Router.getInstance().open(getContext(), "/im/friendGroupList");
        }, 1, true);
        if (!cardList.contains(remindCardTitle)) {
            cardList.add(remindCardTitle);
        }
        // Queries the unread count right away so the freshly built row gets its marker.
        refreshImRemind();
    }

    public void addMyCardData() {
        MyCardData data = myCardData;
        // Before the first load an all-empty placeholder is used, so the card row is always
        // present.
        if (data == null) {
            PeriodEpisodesWrapper wrapper = new PeriodEpisodesWrapper(null, null);
            MemberEntryBanner.UserMemberEntry userMemberEntry = new MemberEntryBanner.UserMemberEntry();
            UserAssistStatus userAssistStatus = new UserAssistStatus();
            data = new MyCardData(wrapper, userMemberEntry, userAssistStatus);
        }
        cardList.add(data);
    }

    public void initRecyclerView() {
        adapter = new MultiTypeAdapter();

        // Every object put in cardList must be one of these four registered classes, or the
        // adapter cannot bind it.
        adapter.register(ProfileDivideViewBinder.Divide.class, new ProfileDivideViewBinder());
        // When the header delegate reports a user who is not logged in, the tap is routed through
        // jumpToLogin.
        adapter.register(ProfileMeHeaderData.class, new ProfileMeHeaderDelegate(this, new ProfileMeHeaderDelegate.LoginCallback() {
            @Override
            public void onNotLoggedIn() {
                jumpToLogin();
            }
        }));
        adapter.register(ProfileMeCardTitle.class, new ProfileMeCardTitleBinder());
        MyCardView cardView = new MyCardView(this);
        adapter.register(MyCardData.class, cardView);

        // Item views without their own layout params get MATCH_PARENT for both width and height.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first render uses placeholders, since loadData has not returned yet.
        refreshCards();
    }

    public void showEpisodeRemindDialog() {
        // Both keys end with the user id, so ignore choices are kept per account.
        String profileEpisodeRemindLastIgnoreTimeMillisKey = String.format("key_profile_episode_remind_last_ignore_time_millis_%s", UserManager.getInstance().getUserId());
        String profileEpisodeRemindAlwaysIgnoreKey = String.format("key_profile_episode_remind_always_ignore_%s", UserManager.getInstance().getUserId());
        boolean isAlwaysIgnore = (boolean) SharedPrefs.get("com.vallenix.android.setting", profileEpisodeRemindAlwaysIgnoreKey, false);
        long lastIgnoreTimeMillis = (long) SharedPrefs.get("com.vallenix.android.setting", profileEpisodeRemindLastIgnoreTimeMillisKey, -1L);
        // Skips when the user chose never again, or ignored less than a day ago (24*60*60*1000 =
        // 86,400,000 ms); the default of -1 makes the elapsed time far larger than a day, so a
        // user who never ignored passes.
        if ((isAlwaysIgnore)
                || (System.currentTimeMillis() - lastIgnoreTimeMillis <= 24 * 60 * 60 * 1000L)) {
            return;
        }
        // No dialog when push is already enabled, or when every loaded episode already has a
        // reminder.
        if (ProfileEpisodeRemindManager.isPushEnabled(getActivity())) {
            return;
        }
        if (myCardData != null && myCardData.getPeriodEpisodesWrapper() != null
                && ProfileEpisodeRemindManager.isAllEpisodesReminded(myCardData.getPeriodEpisodesWrapper().getPeriodEpisodes())) {
            return;
        }

        // The view model is scoped to the activity, so a detached fragment stops here.
        if (getActivity() == null) {
            return;
        }
        ViewModelProviders.of(getActivity()).get(ProfileEpisodeRemindManager.RemindViewModel.class).getRemindSwitch()
                .observe(this, episodeRemindSwitch -> {
            // A missing switch or a value of "0" suppresses the dialog.
            if (episodeRemindSwitch == null || "0".equals(episodeRemindSwitch.getEpisodeAppPushSwitch())) {
                return;
            }
            DialogManager dialogManager = null;
            // Only an FbActivity supplies the DialogManager the dialog needs; any other host gets
            // no dialog.
            if (getActivity() instanceof FbActivity) {
                dialogManager = ((FbActivity) getActivity()).getDialogManager();
            }
            if (dialogManager == null) {
                return;
            }
            ProfileEpisodeRemindManager.RemindDialog episodeRemindDialog = new ProfileEpisodeRemindManager.RemindDialog(getActivity(), dialogManager, new ProfileEpisodeRemindManager.RemindDialog.Callback() {
                @Override
                public void onIgnoreClicked() {
                    // Records the current time, which starts the one-day quiet period checked
                    // above.
                    SharedPrefs.put("com.vallenix.android.setting", profileEpisodeRemindLastIgnoreTimeMillisKey, System.currentTimeMillis());
                }

                @Override
                public void onNeverRemindClicked() {
                    // Suppresses the dialog for this user from then on.
                    SharedPrefs.put("com.vallenix.android.setting", profileEpisodeRemindAlwaysIgnoreKey, true);
                }
            });
            episodeRemindDialog.show();
            StatisticsLogger.trackWithId(40011407);
        });
    }

    public void jumpToLogin() {
        // Guests go to login; logged-in users get the account screen, and a RESULT_OK return
        // forces an avatar refetch and a full reload.
        if (UserManager.getInstance().isGuest()) {
            LoginHelper.startLogin(getFbActivity());
        } else {
            Intent intent = new Intent(getActivity(), AccountActivity.class);
            getFragmentHelper().startForResult(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    needRefresh = true;
                    StatisticsLogger.trackWithId(40010202);
                    loadData();
                }
            });
        }
    }


    @Override
    public void onGroupInfoChanged(TIMGroupTipsElem timGroupTipsElem) {
        // Group info changes, member info changes, revoked messages and receipts go to shared
        // default handlers; new messages and member joins or quits only refresh the unread marker.
        GroupTipsHelper.onGroupInfoChanged(this, timGroupTipsElem);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator timMessageLocator) {
        ImMessageDefaults.onMessageRevoked(this, timMessageLocator);
    }

    @Override
    public void onNewMessages(List<TIMMessage> list) {
        refreshImRemind();
    }

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> list) {
        ImMessageDefaults.onRecvReceipt(this, list);
    }

    @Override
    public void onMemberQuit(TIMGroupTipsElem timGroupTipsElem) {
        refreshImRemind();
    }

    @Override
    public void onMemberJoined(TIMGroupTipsElem timGroupTipsElem) {
        refreshImRemind();
    }

    @Override
    public void onMemberInfoChanged(TIMGroupTipsElem timGroupTipsElem) {
        GroupTipsHelper.onMemberInfoChanged(this, timGroupTipsElem);
    }

}
