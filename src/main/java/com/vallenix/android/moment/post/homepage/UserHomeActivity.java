/*
 * Shows one user's home page. onCreate checks whether the page belongs to the signed-in user, then
 * loadUserInfo asks a MainPageViewModel for the page data. When that data arrives, bindHomeInfo
 * fills the header, the follow button and the create button, and bindViewPager builds the tabs and
 * links the app bar's collapse offset to the header fade and the title bar alpha. Collections
 * canceled from a tab gather in cancelCollectionList, and finish returns that list as the result.
 * A post created from this page comes back through onActivityResult and is passed to the pager
 * adapter.
 */
package com.vallenix.android.moment.post.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.post.data.CancelCollectionBean;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.UserRoleViewHelper;
import unnamed.DensityUtils;
import unnamed.FollowRequester;
import unnamed.UserManager;
import unnamed.VipIconBinder;
import unnamed.ToastUtils;
import unnamed.AuthTypeAdapter;
import unnamed.AuthListHelper;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.UnfollowConfirmListener;
import unnamed.UserAvatarHelper;
import unnamed.UserHomePagerAdapter;
import unnamed.Router;
import unnamed.MainPageViewModel;
import unnamed.FollowButtonHelper;
import unnamed.UrlRouter;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils;
import unnamed.JsonUtil2;
import unnamed.ViewStateHelper;

@Route("/moment/home/{userId}")
public class UserHomeActivity extends BaseActivity {

    /**
     * Filled from the {userId} segment of the route. It is compared with the signed-in id (zero
     * when nobody is signed in) to decide whether this is the viewer's own page.
     */
    @PathVariable
    public int userId;

    /**
     * Tab type to select once the pager exists. The default -1 leaves the first page selected,
     * because bindViewPager only acts on values of 0 or more.
     */
    @RequestParam
    public int initTabType = -1;

    @BindView(R.id.home_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.back_in_tab)
    public View backInTab;
    @BindView(R.id.home_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.fan_notify)
    public View fanNotify;
    @BindView(R.id.sticky_header)
    public View homeHeader;
    @BindView(R.id.user_auth_list_view)
    public RecyclerView userAuthListView;
    @BindView(R.id.teacher_episode_container)
    public View teacherEpisodeContainer;

    @BindView(R.id.question_enter_container)
    public ViewGroup questionEnterContainer;
    @BindView(R.id.question_auth_text)
    public TextView questionAuthText;
    @BindView(R.id.question_desc_text)
    public TextView questionDescText;
    @BindView(R.id.question_price)
    public TextView questionPrice;

    @BindView(R.id.one2one_enter_container)
    public ViewGroup one2oneEnterContainer;
    @BindView(R.id.one2one_auth_text)
    public TextView one2oneAuthText;
    @BindView(R.id.one2one_desc_text)
    public HorizontalExpandableTextView one2oneDescText;
    @BindView(R.id.one2one_reservation)
    public TextView one2oneReservationView;

    public FollowRequester followHelper = new FollowRequester();
    /**
     * Stays null until the home info first arrives. onActivityResult checks it for null before
     * pushing a post into it.
     */
    public UserHomePagerAdapter pagerAdapter;

    /**
     * Only grows while the activity lives: nothing removes entries or skips duplicates. finish
     * sends the whole list back under the key cancelCollectionList.
     */
    public ArrayList<CancelCollectionBean> cancelCollectionList = new ArrayList<>();

    /**
     * A favorite tab reports each collection the user cancels here.
     */
    public void onCollectionCanceled(CancelCollectionBean bean) {
        cancelCollectionList.add(bean);
    }

    /**
     * Tabs are built for this user id, and needReplyTab is passed as given. bindViewPager supplies
     * isReplier from the home info here.
     */
    public UserHomePagerAdapter createPagerAdapter(FragmentManager supportFragmentManager, int userId, boolean needReplyTab) {
        return new UserHomePagerAdapter(supportFragmentManager, userId, needReplyTab);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.moment_user_home_activity;
    }


    @Override
    public void finish() {
        // The result is set before super.finish so that callers get the canceled collections. This
        // also runs when the error observer in loadUserInfo closes the page.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("cancelCollectionList", cancelCollectionList));
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the create-post screen, started with CREATE_CODE, is handled here. Every other
        // request code goes to the base class unchanged.
        if (requestCode != CREATE_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == RESULT_OK) {
            // 发帖页面返回的数据
            String postJson = data.getStringExtra(Post.class.getName());
            // The new post arrives as JSON under the Post class name. If parsing gives null, both
            // the tab refresh and the text effect are skipped.
            Post post = JsonUtil2.fromJson(postJson, Post.class);
            if (post != null && pagerAdapter != null) {
                // 通知刷新
                pagerAdapter.updatePost(post);
            }
            if (post != null) {
                EffectViewManager.getInstance().showForText(post.getContent(), "编辑");
            }
        }
    }

    /**
     * Request code that bindCreateButton puts on the create-post route and that onActivityResult
     * matches on return.
     */
    protected final static int CREATE_CODE = 1982;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On your own page the title bar's right button is shown, and it opens user settings.
        boolean myHomePage = userId == UserManager.getInstance().getUserIdOrZero();
        titleBar.setRightVisible(myHomePage);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // 去用户设置界面
                Router router = Router.getInstance();
                UserHomeActivity activity = UserHomeActivity.this;
                UserHomeActivity.getBaseActivityOf(activity);
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath("/moment/user_setting");
                router.open(activity, builder.build());
            }
        });
        backInTab.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Almost all binding waits for the view model's observers, so the pager and header stay
        // empty until the home info arrives.
        loadUserInfo();
        StatisticsLogger.trackWithId(30040107L);
        if (myHomePage) {
            StatisticsLogger.trackWithId(30040501L);
        }
    }

    public final void bindCreateButton(UserMainPageInfo userHomeInfo, boolean myHomePage) {
        View createView = findViewById(R.id.create);
        // The button shows only on your own page, and only when community info exists and reports
        // that the user has joined. Its route carries that community info and CREATE_CODE, so the
        // new post returns through onActivityResult.
        if (userHomeInfo.getCommunityInfo() == null || !userHomeInfo.getCommunityInfo().isHasJoinCommunity() || !myHomePage) {
            createView.setVisibility(View.GONE);
        } else {
            UrlRouter.getInstance().attach(createView);
            createView.setOnClickListener(v -> {
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath("/moment/post/create");
                builder.setRequestCode(CREATE_CODE);
                builder.addParam("communityInfo", userHomeInfo.getCommunityInfo());
                RouteRequest routeRequest = builder.build();
                Router router = Router.getInstance();
                getSelf();
                router.open(UserHomeActivity.this, routeRequest);
                //发帖
                StatisticsLogger.trackWithId(30040502L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void initTitleBar() {
        // Makes the status bar transparent and puts it in light mode so the header can draw under
        // it. For the same reason, bindViewPager subtracts the status bar height when it computes
        // the fade range.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
    }

    /**
     * Same effect as onCollectionCanceled: both add to the one list that finish returns.
     */
    public void addCancelCollection(CancelCollectionBean bean) {
        this.cancelCollectionList.add(bean);
    }

    public final void loadUserInfo() {
        // Each call creates a new view model, and its observers are bound to this activity's
        // lifecycle.
        MainPageViewModel mainPageViewModel = new MainPageViewModel(userId);
        mainPageViewModel.getHomeInfo().observe(this, userHomeInfo -> {
            // Null emissions are ignored, so nothing is bound until real data arrives.
            if (userHomeInfo == null) {
                return;
            }
            bindHomeInfo(mainPageViewModel, userHomeInfo);
            bindViewPager(userHomeInfo);
        });
        mainPageViewModel.getErrorRsp().observe(this, baseRsp -> {
            if (baseRsp == null) {
                return;
            }
            // Any error response shows its message and closes the page. finish still hands back
            // the canceled collections.
            ViewStateHelper.toast(baseRsp.getMsg());
            this.finish();
        });
        mainPageViewModel.loadHomeInfo();
    }

    public final void bindViewPager(UserMainPageInfo userHomeInfo) {
        pagerAdapter = createPagerAdapter(getSupportFragmentManager(), userId, userHomeInfo.isReplier());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            // Tab refresh is allowed only while the app bar is fully expanded, at offset 0.
            // Collapsing upward makes the offset negative.
            pagerAdapter.setRefreshEnabled(verticalOffset >= 0);
            //目前回退到25dp
            int statusBatHeight = DensityUtils.dp2px(25.0f);
            int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBatHeight = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
            // overScrollHeight is how far the app bar can collapse before only the status bar area
            // and the tabs remain. Title bar alpha goes from 1 at offset 0 to 0 at
            // -overScrollHeight. Example: app bar 900px, status bar 75px and tabs 125px give 700,
            // and offset -350 gives alpha 0.5.
            int overScrollHeight = (appBarLayout.getHeight() - statusBatHeight - tabLayout.getHeight());
            titleBar.setAlpha(1f + 1.0f * verticalOffset / overScrollHeight);
            int duration = DensityUtils.dp2px(48.0f);
            // In the last 48dp of collapse, the header and both entry blocks fade linearly and the
            // in-tab back button appears. Example: overScrollHeight 700 and duration 144px keep
            // everything opaque above -556, while offset -600 gives (700-600)/144 ≈ 0.69.
            if (verticalOffset > -(overScrollHeight - duration)) {
                homeHeader.setAlpha(1f);
                questionEnterContainer.setAlpha(1f);
                one2oneEnterContainer.setAlpha(1f);
                backInTab.setVisibility(View.GONE);
            } else {
                float offset = (overScrollHeight + verticalOffset) * 1.0f / duration;
                homeHeader.setAlpha(offset);
                questionEnterContainer.setAlpha(offset);
                one2oneEnterContainer.setAlpha(offset);
                backInTab.setVisibility(View.VISIBLE);
            }
        });
        // The tab listener and the initial tab are applied after setupWithViewPager, once the tab
        // layout has its tabs.
        bindTabListener(userHomeInfo);
        if (initTabType >= 0) {
            // initTabType is a tab type, not a position, so the adapter maps it to a pager
            // position.
            viewPager.setCurrentItem(pagerAdapter.positionOfType(initTabType));
        }
    }

    public final void bindTabListener(UserMainPageInfo userHomeInfo) {
        // Tab click tracking is attached only on your own page.
        if (userId != UserManager.getInstance().getUserIdOrZero()) {
            return;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean isOneAnswerer = userHomeInfo != null && userHomeInfo.isReplier();
                handleTabSelected(UserHomeActivity.this, tab, isOneAnswerer);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Ownership is worked out again on each emission instead of reusing onCreate's value.
     */
    public void bindHomeInfo(MainPageViewModel viewModel, UserMainPageInfo info) {
        boolean myHomePage = userId == UserManager.getInstance().getUserIdOrZero();
        bindUserInfo(viewModel, info);
        bindFollowButton(info, myHomePage);
        bindCreateButton(info, myHomePage);
    }

    public final void bindUserInfo(MainPageViewModel viewModel, UserMainPageInfo info) {
        // Without user info, the name, avatar and icons keep their layout defaults, but the
        // counts, the fans link and the sections below still bind.
        UserInfo userInfo = info.getUserInfo();
        if (userInfo != null) {
            TextView nameView = findViewById(R.id.name);
            nameView.setText(userInfo.getDisplayName());
            nameView.setTextColor(getResources().getColor(
                    userInfo.isShowVip() ? R.color.moment_name_vip : R.color.moment_name_fb_black));
            UserAvatarHelper.loadUserAvatar(userInfo, (ImageView) findViewById(R.id.avatar));
            UserRoleViewHelper.bindRoleIcon((ImageView) findViewById(R.id.vip_icon), userInfo.getUserRole());
            VipIconBinder.bindVipIcon((ImageView) findViewById(R.id.vip_icon_land), userInfo.getMemberInfo(), 10012931L);
        }
        TextView fansCountView = findViewById(R.id.fans_count);
        fansCountView.setText(String.valueOf(info.getFanNum()));
        TextView followCountView = findViewById(R.id.follow_count);
        followCountView.setText(String.valueOf(info.getUserFollowNum()));
        findViewById(R.id.fans_follow_container).setOnClickListener(v -> {
            Router router = Router.getInstance();
            // Uses the page's user id, which is known even when userInfo is absent.
            router.openPath(UserHomeActivity.this, String.format("/moment/fansfollow/%s", userId));
            // Opening the fans list clears the new-fans dot by posting 0 to the count observed
            // just below.
            viewModel.getFansNotifyCount().postValue(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewModel.getFansNotifyCount().observe(this, count -> {
            boolean hasFansNotify = count != null && count > 0;
            fanNotify.setVisibility(hasFansNotify ? View.VISIBLE : View.GONE);
        });
        viewModel.loadFansNotify();

        // The auth list is shown when user info exists and it either has auth types or isShowAuth
        // is set. Both values go to the adapter.
        if (userInfo == null || (CollectionUtils.isEmpty(userInfo.getAuthTypes()) && !info.isShowAuth())) {
            userAuthListView.setVisibility(View.GONE);
        } else {
            // 展示认证信息
            getSelf();
            LinearLayoutManager manger = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            userAuthListView.setLayoutManager(manger);
            getSelf();
            RecyclerView.Adapter<RecyclerView.ViewHolder> listAdapter = new AuthTypeAdapter(this, userInfo.getAuthTypes(),
                    info.isShowAuth());
            userAuthListView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }
        // A positive teacher id shows the teacher entry. CLEAR_TOP with SINGLE_TOP reuses a
        // teacher page already in the task instead of stacking a new one.
        if (info.getTeacherId() > 0) {
            teacherEpisodeContainer.setVisibility(View.VISIBLE);
            teacherEpisodeContainer.setOnClickListener(v -> {
                Router router = Router.getInstance();
                Context context = v.getContext();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath(String.format("/ke/teacher/home/%s", info.getTeacherId()));
                builder.addParam("fromMoment", Boolean.TRUE);
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                router.open(context, builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            teacherEpisodeContainer.setVisibility(View.GONE);
        }

        // The question entry is considered only when one-to-one is not allowed. If one-to-one
        // shows, this method leaves the question block's visibility as it was.
        if (AuthListHelper.canShowOne2One(info.getUserInfo())) {
            // 1v1
            one2oneEnterContainer.setVisibility(View.VISIBLE);
            one2oneAuthText.setText(info.getAuthInfo());
            one2oneDescText.setText(info.getDesc());
            boolean bookingEnable = info.getUserInfo().isOneToOneBookingEnable;
            if (bookingEnable) {
                one2oneReservationView.setVisibility(View.VISIBLE);
                one2oneReservationView.setOnClickListener(v -> {
                    // Ownership is checked at click time, and booking yourself shows a toast
                    // instead.
                    boolean enabled = userId != UserManager.getInstance().getUserIdOrZero();
                    if (enabled) {
                        RouteRequest.Builder builder = new RouteRequest.Builder();
                        builder.setPath("/one2one/teacher/choose_time");
                        builder.addParam("teacherId", info.getTeacherId());
                        // The source tag ends with the teacher id; for teacher 42 it is
                        // feeds_teacher_home_42.
                        builder.addParam("entrySource", "feeds_teacher_home_" + info.getTeacherId());
                        RouteRequest routeRequest = builder.build();
                        Router router = Router.getInstance();
                        router.open(v.getContext(), routeRequest);
                        StatisticsLogger.trackWithId(20017062L);
                    } else {
                        ToastUtils.show("不可以向自己预约哦～");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                one2oneReservationView.setVisibility(View.GONE);
            }
        } else {
            one2oneEnterContainer.setVisibility(View.GONE);
            if (info.isReplier()) {
                // 展示问答
                StatisticsLogger.trackWithId(30060010L);
                questionEnterContainer.setVisibility(View.VISIBLE);
                questionAuthText.setText(info.getAuthInfo());
                questionDescText.setText(info.getDesc());
                // The pattern #.## keeps at most two decimals and drops trailing zeros: 10.0 shows
                // as 10, 9.5 as 9.5 and 3.456 as 3.46.
                String price = new DecimalFormat("#.##").format(info.getPrice());
                questionPrice.setText(String.format("￥%s 提问", price));
                // Captured once at bind time, unlike the booking button, which checks at click
                // time.
                boolean sameUser = userId == UserManager.getInstance().getUserIdOrZero();
                questionPrice.setOnClickListener(v -> {
                    //提问按钮点击
                    StatisticsLogger.trackWithId(30060011L);
                    if (!sameUser) {
                        RouteRequest.Builder builder = new RouteRequest.Builder();
                        builder.setPath("/moment/question/create");
                        builder.addParam("targetUserId", info.getUserInfo().getUserId());
                        builder.addParam("targetUserName", info.getUserInfo().getDisplayName());
                        RouteRequest routeRequest = builder.build();
                        Router router = Router.getInstance();
                        getSelf();
                        router.open(UserHomeActivity.this, routeRequest);
                    } else {
                        ToastUtils.show("不可以向自己提问哦～");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                questionEnterContainer.setVisibility(View.GONE);
            }
        }
    }

    public void bindFollowButton(UserMainPageInfo userHomeInfo, boolean myHomePage) {
        FollowButton followButton = findViewById(R.id.follow_button);
        UserRelation userRelation = userHomeInfo.getUserRelation();
        // Hidden on your own page or when the relation is missing.
        if (userRelation == null || myHomePage) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            FollowButtonHelper.bindRelation(followButton, userRelation);
            followButton.setOnClickListener(v -> {
                // A follow is sent at once, while an unfollow first asks for confirmation.
                // UnfollowConfirmListener receives the same button and relation.
                if (!userRelation.isFollow()) {
                    toggleFollow(followButton, userRelation);
                } else {
                    AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
                    builder.setMessage("确认取消关注该用户吗？");
                    builder.setManager(getDialogManager());
                    builder.setCallback(new UnfollowConfirmListener(this, followButton, userRelation));
                    builder.build().show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void toggleFollow(FollowButton followButton, UserRelation userRelation) {
        //刷新UI  时机1
        FollowButtonHelper.bindRelation(followButton, userRelation);
        followHelper.requestFollow(this, userRelation, result -> {
            // 刷新UI 时机2
            FollowButtonHelper.bindRelation(followButton, userRelation);
            return true;
        });
        // isFollow is read after requestFollow returns, so the event logged depends on the
        // relation's state at that moment.
        if (!userRelation.isFollow()) {
            StatisticsLogger.trackWithId(30040507L);
        } else {
            StatisticsLogger.trackWithId(30040508L);
        }
    }

    /**
     * Calls getSelf and then returns the same activity, typed as BaseActivity.
     */
    public static BaseActivity getBaseActivityOf(UserHomeActivity activity) {
        activity.getSelf();
        return activity;
    }

    /**
     * Static forwarder used by the tab listener, so the tracking stays in trackTabClick.
     */
    public static void handleTabSelected(UserHomeActivity activity, TabLayout.Tab tab, boolean isOneAnswerer) {
        activity.trackTabClick(tab, isOneAnswerer);
    }

    public static void handleFollowClick(UserHomeActivity activity, FollowButton followButton, UserRelation userRelation) {
        activity.toggleFollow(followButton, userRelation);
    }

    public final void trackTabClick(TabLayout.Tab tab, boolean oneqsAnswer) {
        // The tab position is mapped back to its type. Types 1 and 2 each log their own event,
        // type 3 logs only for a replier, and any other type logs nothing.
        switch (pagerAdapter.typeOfPosition(tab.getPosition())) {
            case 1:
                StatisticsLogger.trackWithId(30040504L);
                break;
            case 2:
                StatisticsLogger.trackWithId(30040503L);
                break;
            case 3:
                if (oneqsAnswer) {
                    StatisticsLogger.trackWithId(30060009L);
                }
                break;
        }
    }
}
