/*
 * Hosts a pull-to-refresh article feed. A RecyclerView is fed by ZhaokaoViewModel through
 * RecommendFeedAdapter and ArrayListAdapter, a banner of filters writes its selections into the
 * view model, and a header line shows article counts. onActivityCreated sets things up in a fixed
 * order: the view model, then an adapter built with its loadMore and with ArticleActions whose
 * callbacks come back here for like, follow, detail and column navigation. Region selection leaves
 * through a routed screen and returns through onActivityResult. Opening a detail page also sends
 * an analytics event that carries the current filters and the article's list position.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoBannerView;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;
import com.vallenix.android.moment.home.zhaokao.data.ArticleNumInfo;
import com.vallenix.android.moment.home.zhaokao.region.TagSelectResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.ArticleActions;
import unnamed.RecommendFeedAdapter;
import unnamed.ArticleLogger;
import unnamed.ArticleNumApi;
import unnamed.DensityUtils;
import unnamed.EmptyUtils;
import unnamed.EventBuilder;
import unnamed.ExposureTracker;
import unnamed.ListTriple;
import unnamed.InterestRepository;
import unnamed.JsonUtils2;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.PullRefreshable;
import unnamed.RefreshTipHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public class ZhaokaoFragment extends FbFragment implements PullRefreshable {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.num_info)
    public TextView numInfo;
    @BindView(R.id.filter_tip_mask)
    public View filterTipMask;
    @BindView(R.id.filter_tip_group)
    public View filterTipGroup;
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.banner_view)
    public ZhaokaoBannerView bannerView;

    /**
     * Created in onActivityCreated and null before that, which is why onConfigurationChanged
     * checks it.
     */
    public RecommendFeedAdapter adapter;
    public RefreshTipHelper pullRefreshTip;

    /**
     * Starts tracking the list in onActivityCreated and is released in onDestroy.
     */
    public ExposureTracker exposureHelper = new ExposureTracker();
    public ArrayListAdapter<BaseData, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public LikeHelper likeHelper = new LikeHelper();
    /**
     * Null until initViewModel runs. The static getViewModel accessor returns this field as it
     * stands.
     */
    public ZhaokaoViewModel viewModel;

    @Override
    public View createView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // pullRefreshTip is built here from the inflated view. The message observer set up in
        // initViewModel depends on it existing.
        View view = listHelper.inflate(inflater, container, R.layout.moment_zhaokao_fragment);
        pullRefreshTip = new RefreshTipHelper(view.findViewById(R.id.home_pull_refresh_tip));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: the viewModel::loadMore reference below is evaluated at once, and a
        // null viewModel would throw.
        initViewModel();
        adapter = new RecommendFeedAdapter(this, 5,
                viewModel::loadMore,
                buildArticleActions(), null, null, null, null, null);
        // Runs only after both the view model and the adapter exist, because both are handed over
        // here.
        listHelper.init(this, viewModel, adapter, false);
        bannerView.init(getFbActivity(), rootContainer, new ZhaokaoBannerView.FilterListener() {
            @Override
            public void onRegionSelected(List<List<ArticleTag>> originalRegions) {
                // Request code 4001 is the one onActivityResult matches to read the selected
                // regions back.
                RouteRequest request = new RouteRequest
                        .RouteRequestBuilder()
                        .setPath("/moment/region/select")
                        .putExtra("originalRegions", originalRegions)
                        .setRequestCode(4001)
                        .build();
                Router.getInstance().route(ZhaokaoFragment.this, request);
            }

            @Override
            public void onTagsSaved(List<List<ArticleTag>> selectedTags) {
                // Saved tags reset the list position to the top. Unlike onDataLoaded, this path
                // does not call refresh itself.
                getViewModel(ZhaokaoFragment.this).setSelectedTags(selectedTags);
                scrollToTop();
            }

            @Override
            public void onDataLoaded(List<List<ArticleTag>> list) {
                // When the banner's data arrives, its tags are applied before the first refresh,
                // so that load already uses them.
                getViewModel(ZhaokaoFragment.this).setSelectedTags(list);
                getViewModel(ZhaokaoFragment.this).refresh();
            }
        });
        loadArticleNum();
        showWelcomeTip();
        // The tracker is tied to this page id, the same one the view model and the click logging
        // use.
        exposureHelper.track(recyclerView, getPageId());
    }

    public static ZhaokaoViewModel getViewModel(ZhaokaoFragment subject) {
        return subject.viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted as long as data is non-null. The extra holds a JSON
        // TagSelectResult stored under that class's name, and its data replaces the banner's tag
        // groups.
        if (requestCode == 4001 && data != null) {
            TagSelectResult result = JsonUtils2.fromJson(data.getStringExtra(TagSelectResult.class.getName()), TagSelectResult.class);
            bannerView.setTagGroups(result.data);
            scrollToTop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The list is refreshed only when the screen changed and an adapter
        // exists.
        if (PostImageUtil.isScreenChanged(getContext())
                && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The exposure tracker is released before the superclass tears the fragment down.
        if (exposureHelper != null) {
            exposureHelper.release();
        }
        super.onDestroy();
    }

    public final void initViewModel() {
        viewModel = new ZhaokaoViewModel(getPageId());
        // The observer is tied to this fragment's lifecycle. Each message is shown through the
        // pull-refresh tip.
        viewModel.getMessageLiveData().observe(this, s -> pullRefreshTip.showTip(s));
    }

    public final void loadArticleNum() {
        ArticleNumApi.getApi().getArticleNum().subscribe(new ApiObserverNew<BaseRsp<ArticleNumInfo>>(this) {
            @Override
            public void onData(BaseRsp<ArticleNumInfo> rsp) {
                ArticleNumInfo info = rsp.getData();
                // A response with no data leaves numInfo showing whatever it had before.
                if (info != null) {
                    int color1 = Color.parseColor("#80FF5C00");
                    int color2 = Color.parseColor("#80FF7A00");
                    // In SpanUtils each setForegroundColor applies to the segment appended just
                    // before it. So the fixed text segments get color1, the three counts
                    // (todayIssueNum, onGoingNum, aboutToEndNum) get color2, and a 2dp space
                    // separates the segments.
                    SpanUtils spanUtils = new SpanUtils()
                            .append("今日新增")
                            .setForegroundColor(color1).appendSpace(DensityUtils.dp2px(2.0F)).append(String.valueOf(info.todayIssueNum))
                            .setForegroundColor(color2).appendSpace(DensityUtils.dp2px(2.0F)).append("条，正在报名")
                            .setForegroundColor(color1).appendSpace(DensityUtils.dp2px(2.0F)).append(String.valueOf(info.onGoingNum))
                            .setForegroundColor(color2).appendSpace(DensityUtils.dp2px(2.0F)).append("条，即将截止")
                            .setForegroundColor(color1).appendSpace(DensityUtils.dp2px(2.0F)).append(String.valueOf(info.aboutToEndNum))
                            .setForegroundColor(color2).appendSpace(DensityUtils.dp2px(2.0F)).append("条")
                            .setForegroundColor(color1);
                    numInfo.setText(spanUtils.create());
                }
            }
        });
    }

    public void scrollToTop() {
        // Nothing happens until both views are bound.
        if (recyclerView != null && ptrFrameLayout != null) {
            recyclerView.scrollToPosition(0);
            // Pull-to-refresh is turned back on both on the layout and in the list helper, so a
            // pull works again once the list is at the top.
            ptrFrameLayout.setEnabled(true);
            listHelper.setRefreshEnabled(true);
        }
    }

    public final void showWelcomeTip() {
        // The flag is written when the tip is shown, not when it is dismissed, so the tip appears
        // at most once even if it is never tapped.
        if (SharedPrefs.getBoolean("module.feed.pref", "KEY_NOTIFY_WELCOME_SHOWED", false)) {
            filterTipGroup.setVisibility(View.GONE);
        } else {
            filterTipGroup.setVisibility(View.VISIBLE);
            filterTipMask.setOnClickListener(v -> {
                filterTipGroup.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            SharedPrefs.putBoolean("module.feed.pref", "KEY_NOTIFY_WELCOME_SHOWED", true);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (ptrFrameLayout == null) {
            return;
        }
        // A refresh in progress keeps the layout enabled. For example, with enabled false and
        // isRefreshing true, the layout stays enabled.
        enabled = enabled || ptrFrameLayout.isRefreshing();
        ptrFrameLayout.setEnabled(enabled);
    }

    // 上报详情页打开事件
    public final void reportDetailClick(Article article) {
        // The list position is found by reference identity (==), not by equals.
        ListTriple<BaseData> dataList = getViewModel(this).getPagedData().getValue();
        int contentListIndex = -1;
        // contentListIndex stays -1 when the article is not a RecommendInfo entry in firstList.
        // For example, if it sits at index 3 of firstList, the event reports 3.
        for (int i = 0; i < dataList.firstList.size(); i++) {
            BaseData data = dataList.firstList.get(i);
            if (data instanceof RecommendInfo && ((RecommendInfo) data).getArticle() == article) {
                contentListIndex = i;
                break;
            }
        }
        Pair<String, String> regionAndCourse = ZhaokaoView.getRegionAndCourse(article);
        EventBuilder builder = EventBuilder.obtain();
        // The current banner filter selections are sent together with the article's own region,
        // course and status.
        builder.putStringList("select_city", bannerView.getSelectRegion());
        builder.putStringList("select_recruit_type", bannerView.getSelectCourse());
        builder.putString("recruit_education", bannerView.getSelectDegree());
        builder.putString("recruit_major", bannerView.getSelectMajor());
        builder.putString("recruit_province", regionAndCourse.first);
        builder.putString("recruit_type", regionAndCourse.second);
        builder.putString("recruit_status", ZhaokaoView.getEnrollStatusText(article.getEnrollStatus()));
        builder.putString("recruit_title", article.getTitle());
        builder.putNumber("recruit_id", article.getId());
        // The publisher is the source info's name when source info exists, otherwise the article's
        // source string.
        builder.putString("publisher", article.getSourceInfo() != null ? article.getSourceInfo().getName() : article.getSource());
        builder.putNumber("recruit_content_lisid", contentListIndex);
        builder.putCourseListInfo();
        builder.sendAndRecycleLocal("fb_recruit_detail");
    }

    public final void handleLike(Article article, RecommendFeedAdapter adapter) {
        // Observers this fragment added on the false state are removed before a new observer is
        // attached to the true state.
        likeHelper.getLikeState(false).removeObservers(this);
        likeHelper.getLikeState(true).observe(this, likeState -> {
            switch (likeState.getCode()) {
                case 1: {
                    // Code 1 flips the like flag and adjusts the count to match. For example,
                    // unliked with 10 likes becomes liked with 11; liked with 11 becomes unliked
                    // with 10. Any code other than 1 or 2 is ignored.
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    likeHelper.getLikeState(false).removeObservers(this);
                    break;
                }
                case 2: {
                    String msg = likeState.getMessage();
                    // Code 2 shows the server message, or a fixed fallback when it is empty, and
                    // redraws the row from the unchanged article.
                    ToastUtils.show(EmptyUtils.isEmpty(msg) ? "点赞失败" : msg);
                    adapter.refreshItem(article);
                    likeHelper.getLikeState(false).removeObservers(this);
                    break;
                }
            }
        });
        // The request id is -1 when the article has no extend info.
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        // The like state is sent as it was before the tap. The local flag only changes when code 1
        // arrives.
        likeHelper.like(article.isLike(), article.getId(), 1, reqId, getPageId());
    }

    public final boolean handleFollow(Article article) {
        // A logged-out user is sent to login and the follow is skipped.
        if (!LoginHelper.getInstance().isLogin()) {
            // The row is redrawn from unchanged data before the login screen opens.
            adapter.refreshItem(article);
            LoginHelper.gotoLogin(getFbActivity());
            return false;
        }
        // A new repository is created on every call, so each follow request has its own state
        // observer.
        InterestRepository repo = new InterestRepository();
        repo.getInterestState(false).removeObservers(this);
        repo.getInterestState(true).observe(ZhaokaoFragment.this, interestState -> {
            switch (interestState.getCode()) {
                case 1: {
                    // Code 1 flips the interest flag and changes the interest count by one in the
                    // same direction. The whole list is then redrawn, not just one row.
                    article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                    article.getSourceInfo().setInterestNum(
                            article.getSourceInfo().getInterestNum() + (article.getSourceInfo().isInterest() ? 1 : -1)
                    );
                    adapter.notifyDataSetChanged();
                    break;
                }
                case 2: {
                    // On failure the interest flag is unchanged, so the current flag decides which
                    // failure message is shown.
                    String msg = article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败";
                    ToastUtils.show(msg);
                    repo.getInterestState(false).removeObservers(this);
                    break;
                }
            }
        });
        // The request carries the source's current interest flag. The flag is flipped locally only
        // when code 1 arrives.
        repo.setInterest(article.getSourceInfo().getId(), article.getSourceInfo().isInterest());
        // Returning true means the request was sent, not that it succeeded.
        return true;
    }

    public final Fragment getHostFragment() {
        // Navigation starts from the parent fragment when this one is nested, otherwise from this
        // fragment.
        Fragment parent = getParentFragment();
        return parent != null ? parent : this;
    }

    public final ArticleActions buildArticleActions() {
        ArticleActions.Builder builder = new ArticleActions.Builder();
        // Each callback logs a statistics id before acting. The like callback always returns null.
        return builder.setOnLikeClick(article -> {
            StatisticsLogger.trackWithId(30050010L);
            handleLike(article, adapter);
            return null;
        }).setOnDislikeClick(article -> {
            StatisticsLogger.trackWithId(30050005L);
            handleFollow(article);
            // The dislike callback runs the follow handling and returns TRUE whatever handleFollow
            // returns.
            return Boolean.TRUE;
        }).setOnItemClick(article -> {
            StatisticsLogger.trackWithId(30050012L, "type", "资讯文章");
            ArticleLogger.logClick(article, 1, getPageId(), "");
            RouteRequest request = new RouteRequest
                    .RouteRequestBuilder()
                    .setPath(String.format("/moment/article/detail/%s", article.getId()))
                    .putExtra("articleExtendInfo", article.getExtendInfo())
                    .putExtra("pageId", getPageId())
                    .setRequestCode(1991)
                    .build();
            // The detail route runs from the host fragment with request code 1991. Its success
            // decides this callback's return value.
            boolean suc = Router.getInstance().route(getHostFragment(), request);
            // The analytics event is sent whether or not the route succeeded.
            reportDetailClick(article);
            return suc;
        }).setOnColumnClick(article -> {
            StatisticsLogger.trackWithId(30050008L);
            // A fixed locale keeps the number formatting of the source id independent of the
            // device locale.
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d", article.getSourceInfo().getId()))
                    .setRequestCode(2001)
                    .build();
            return Router.getInstance().route(ZhaokaoFragment.this, request);
        }).build(this);
    }

    public String getPageId() {
        // This page id is used for the view model, exposure tracking, click logging and like
        // requests.
        return "vallenix.feeds.zhaokao";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
