/*
 * Shows the home recommendation feed in a RecyclerView inside a pull-to-refresh layout, backed by
 * a RecommendViewModel whose load state ends the refresh animation and whose tip state drives a
 * refresh tip view. onActivityCreated reads tabId and pageId from the arguments that newInstance
 * stores, then builds the view model before the adapter, because the adapter's load-more listener
 * is a method reference on the view model. The adapter gets action helpers for articles, posts,
 * lectures and questions, whose callbacks update, remove or re-render items and send tracking
 * events. Results from screens opened with a request code come back through onActivityResult,
 * which patches the matching items and then redraws the whole list.
 */
package com.vallenix.android.moment.home.feed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.viewholder.TopicViewHolder;
import com.vallenix.android.paging.LoadState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Locale;

import unnamed.StringUtils;
import unnamed.LoginHelper;
import unnamed.PostPresenter;
import unnamed.LikeHelper;
import unnamed.UserManager;
import unnamed.PostImageTracker;
import unnamed.ToastUtils;
import unnamed.LoadMoreAdapter;
import unnamed.AppContextHolder;
import unnamed.ArticleActionHelper;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.ExposureTracker;
import unnamed.CommentPageConfig;
import unnamed.LectureActionHelper;
import unnamed.Router;
import unnamed.QuestionViewLogger;
import unnamed.LectureFilter;
import unnamed.TopicLogger;
import unnamed.PostActionHelper;
import unnamed.EventBuilder;
import unnamed.PullRefreshable;
import unnamed.ArrayListAdapter;
import unnamed.ResultFunction;
import unnamed.RefreshTipHelper;
import unnamed.CollectionUtils2;
import unnamed.BannerTracker;
import unnamed.BottomMenuDialog;
import unnamed.ArticleActions;
import unnamed.RecommendFragmentRefresher;
import unnamed.RecommendFeedAdapter;
import unnamed.JsonUtils2;

/**
 * 首页推荐列表
 * */
public class RecommendFragment extends FbFragment implements PullRefreshable {
    /**
     * Assigned by RecommendFragment_ViewBinding from the inflated layout, so it is null until
     * binding has run.
     */
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_container)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from the arguments in onActivityCreated and passed to every action helper, tracker and
     * like request as the page identifier.
     */
    public String pageId;
    public RecommendViewModel viewModel;
    public LikeHelper likeViewModel = new LikeHelper();
    public RecommendFeedAdapter adapter;
    /**
     * Inflates the layout in createView and, in onActivityCreated, ties the view model and adapter
     * together.
     */
    public ArrayListAdapter<BaseData, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public RefreshTipHelper refreshTipView;
    public ExposureTracker exposureTracker = new ExposureTracker();
    /**
     * Starts image-preview tracking in the post helper's onImageOpen; request code 1902 in
     * onActivityResult ends it.
     */
    public PostImageTracker postHelper = new PostImageTracker();

    public int tabId;
    /**
     * Set only once requestRefresh has actually started a load, so the first load runs at most
     * once.
     */
    public boolean loaded = false;

    /**
     * The keys "tabId" and "pageId" must match the ones read back in onActivityCreated.
     */
    public static RecommendFragment newInstance(
            int tabId,
            String pageId) {

        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        bundle.putString("pageId", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows a centered short toast through the context held by AppContextHolder instead of this
     * fragment's context.
     */
    public static void showToast(@NonNull String str) {
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(AppContextHolder.getInstance().getContext(), str, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * 返回父Fragment，没有父Fragment时返回自身
     * */
    public final Fragment getRootFragment() {
        Fragment parent = getParentFragment();

        return parent != null ? parent : this;
    }

    /**
     * Every article click goes through here, but trackShareArticle sends an event only for tab 1.
     */
    public static void trackArticle(Article article, int tabId) {
        trackShareArticle(article, tabId);
    }

    public static void trackShareArticle(Article article, int tabId) {
        if (tabId != 1) {
            return;
        }
        String type = null;
        // Card types 1, 2, 3, 5 and 6 map to image, 4 to text, 7 to video and 8 to voice; any
        // other type leaves type null, and the event is still sent with it.
        switch (article.getCardType()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6: {
                type = "图片";
                break;
            }
            case 4: {
                type = "文字";
                break;
            }
            case 7: {
                type = "视频";
                break;
            }
            case 8: {
                type = "语音";
                break;
            }
        }
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("sharing_title", article.getTitle());
        builder.putString("sharing_type", type);
        // Uses the source info's name when present, otherwise falls back to the plain source
        // string.
        builder.putString("publisher", article.getSourceInfo() != null ? article.getSourceInfo().getName() : article.getSource());
        builder.putCourseListInfo();
        builder.sendAndRecycleLocal("fb_excellent_sharing");
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    /**
     * Must run after initViewModel, because viewModel::loadMore throws NullPointerException if
     * viewModel is still null.
     */
    public final void initAdapter() {
        adapter = createAdapter(
                /* tabId= */tabId,
                /* loadMoreListener= */viewModel::loadMore,
                /* articleHelper= */createArticleHelper(),
                /* postActionsHelper= */createPostHelper(),
                /* lectureActionsHelper= */createLectureHelper(),
                /* commentPageConfig= */createQuestionActions(),
                /* showAdvertisement= */new RecommendFragmentRefresher(this),
                /* topicClickHolder= */new TopicViewHolder.TopicClickHolder(topic -> {
                    // Topics stuck to the top also count as a banner click, in addition to the
                    // normal topic click report.
                    if (topic.getIsStickTop()) {
                        BannerTracker.trackTopicClick("fb_banner_click", tabId, topic);
                    }
                    TopicLogger.reportTopicClick(topic, 1, pageId);
        }));
    }

    /**
     * If the view model is not yet created, loaded stays false, so a later call can still start
     * the first load.
     */
    public void requestRefresh() {
        if (loaded) {
            return;
        }
        if (viewModel != null) {
            viewModel.load();
            loaded = true;
        }
    }

    public final void initViewModel() {
        viewModel = createViewModel(tabId);
        viewModel.getRefreshTip().observe(this, tipState -> refreshTipView.showTip(tipState));
        viewModel.getLoadState().observe(this, loadState -> {
            // Keeps the refresh spinner running through either initial-loading state and finishes
            // it on any other state.
            if (loadState != LoadState.INIT_LOADING_WITHOUT_CACHE && loadState != LoadState.INIT_LOADING_WITH_CACHE) {
                refreshLayout.finishRefresh();
            }
        });
    }

    public RecommendFeedAdapter createAdapter(
            int tabId,
            LoadMoreAdapter.LoadMoreListener loadMoreListener,
            ArticleActions articleHelper,
            PostPresenter postActionsHelper,
            LectureFilter lectureActionsHelper,
            CommentPageConfig commentPageConfig,
            ResultFunction<Integer, Boolean> showAdvertisement,
            TopicViewHolder.TopicClickHolder topicClickHolder) {
        // The adapter receives this fragment along with every helper built in initAdapter.
        return new RecommendFeedAdapter(
                /* fragment= */ this,
                /* tabId= */tabId,
                /* loadMoreListener= */loadMoreListener,
                /* articleHelper= */articleHelper,
                /* postActionsHelper= */postActionsHelper,
                /* lectureActionsHelper= */lectureActionsHelper,
                /* commentPageConfig= */commentPageConfig,
                /* showAdvertisement= */showAdvertisement,
                /* topicClickHolder= */topicClickHolder);
    }

    public RecommendViewModel createViewModel(int tabId) {
        return new RecommendViewModel(tabId);
    }

    public void handleEditedPost(int resultCode, Intent data, boolean needScroll) {
        // Nothing happens unless the result is OK, an intent is present and its JSON, stored under
        // Post's class name, parses into a Post.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Post post = JsonUtils2.fromJson(data.getStringExtra(Post.class.getName()), Post.class);
        if (post == null) {
            return;
        }
        if (viewModel != null && adapter != null) {
            // A negative index means the view model did not insert the post, so no insertion is
            // announced to the adapter.
            int index = viewModel.insertPost(post);
            if (index >= 0) {
                adapter.notifyItemInserted(index);
            }
        }
        if (recyclerView != null && needScroll) {
            recyclerView.scrollToPosition(0);
        }

        // The edit effect runs even when the post could not be inserted into the list.
        EffectViewManager.getInstance().showForText(post.getContent(), "编辑");
    }

    /**
     * 刷新列表
     */
    public boolean refreshFeed(int loadType) {

        // loadType is passed straight to the view model; reloadFeed uses 2. Scrolling and enabling
        // happen even without a view model, so both views must already be bound. The method always
        // returns true.
        if (viewModel != null) {
            viewModel.refresh(loadType);
        }
        recyclerView.scrollToPosition(0);

        // TODO: 为什么要enable？
        refreshLayout.setEnabled(true);

        listHelper.setRefreshEnabled(true);
        return true;
    }

    public final void likeQuestion(Question question, RecommendFeedAdapter articleAdapter) {

        // 点赞回调
        likeViewModel.getLikeState(false).removeObservers(this);
        // Code 1 means success: the liked flag flips and the count moves by one, e.g. unliked with
        // 10 likes becomes liked with 11. Code 2 means failure: the server message, or a default
        // text when it is empty, is shown and the item is re-rendered.
        likeViewModel.getLikeState(true).observe(this, result -> {
            switch (result.getCode()) {
                case 1: {
                    question.setIsLiked(!question.getIsLiked());
                    question.setLikeNum(question.getLikeNum() + (question.getIsLiked() ? 1 : -1));
                    likeViewModel.getLikeState(false).removeObservers(this);
                    break;
                }
                case 2: {
                    String msg = result.getMessage();
                    ToastUtils.show(StringUtils.isEmpty(msg) ? "点赞失败" : msg);
                    articleAdapter.updateItem(question);
                    likeViewModel.getLikeState(false).removeObservers(this);
                }
            }
        });

        // Sends the liked state as it was before the flip, with type 5 and the feed's request id,
        // or -1 when the question has no extend info.
        long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
        likeViewModel.like(question.getIsLiked(), question.getId(), 5, reqId, pageId);
    }

    public final void showDislikeDialog(Question question, RecommendFeedAdapter articleAdapter) {
        // When UserManager reports its data as loaded, this opens the login screen and returns
        // without showing the dialog.
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin(getFbActivity(), false);
            return;
        }
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem("不想看到本条问答");
        dialog.addItem("不想看到该用户的问答");

        dialog.setOnItemClickListener((pos, text) -> {
            // Position 0 gives reason 3 and position 1 gives reason 5; any other position keeps
            // reason 2. The question is removed from the list before the reason is logged.
            int reason = 2;
            switch (pos) {
                case 0: {
                    reason = 3;
                    break;
                }
                case 1: {
                    reason = 5;
                    break;
                }
            }
            articleAdapter.removeQuestion(question);
            QuestionViewLogger.logReason(question, reason);
        });
        dialog.show(refreshLayout);
    }

    public void reloadFeed() {
        refreshFeed(2);
    }

    /**
     * 传入true或刷新控件当前允许时，启用下拉刷新
     * */
    @Override
    public void setRefreshEnabled(boolean enable) {
        // A no-op before the view is bound.
        if (refreshLayout == null) {
            return;
        }
        // Disabling is ignored while a refresh is running, so a refresh in progress keeps the
        // layout enabled.
        if (enable || refreshLayout.isRefreshing()) {
            enable = true;
        }
        refreshLayout.setEnabled(enable);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = listHelper.inflate(inflater, container, R.layout.moment_recommend_fragment);
        // The tip view has to exist before the tip observer registered in initViewModel first
        // fires.
        refreshTipView = new RefreshTipHelper(view.findViewById(R.id.home_pull_refresh_tip));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle b = getArguments();
        // Without arguments, tabId stays 0 and pageId stays null.
        if (b != null) {
            tabId = b.getInt("tabId");
            pageId = b.getString("pageId");
        }

        initViewModel();
        initAdapter();

        // Runs after both initViewModel and initAdapter, since it needs the view model and the
        // adapter.
        listHelper.init(this, viewModel, adapter, false);
        // Released again in onDestroy.
        exposureTracker.attach(recyclerView, pageId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1991 to 1993 carry an updated Attribute for an item; 1993 is the request code of
        // the question detail route. Code 1970 updates the forwarded target post and then handles
        // the result like an edited post, without scrolling. Code 1982 handles an edited post and
        // scrolls to the top. Code 6001 removes a post using only its id.
        switch (requestCode) {
            case 1991:
            case 1992:
            case 1993: {
                if (data != null && adapter != null) {
                    Attribute attribute = data.getParcelableExtra(Attribute.class.getName());
                    if (attribute != null) {
                        adapter.updateAttribute(attribute);
                    }
                }
                break;
            }
            case 1902: {
                if (postHelper != null) {
                    postHelper.trackPreviewEnd();
                }
                break;
            }
            // 转发到动态
            case 1970: {
                if (resultCode == Activity.RESULT_OK && data != null && adapter != null) {
                    Post target = JsonUtils2.fromJson(data.getStringExtra(
                            "FORWARD_TARGET_POST"), Post.class);
                    adapter.updateItem(target);
                }
                handleEditedPost(resultCode, data, false);
                break;
            }
            case 1982: {
                handleEditedPost(resultCode, data, true);
                break;
            }
            case 6001: {
                if (resultCode == Activity.RESULT_OK) {
                    // A bare Post carrying only the returned id, or -1 when the extra is absent,
                    // is enough to find the item to remove.
                    Post post = new Post();
                    post.setId(data.getLongExtra("postId", -1L));
                    adapter.removePost(post);
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Runs after every request code, including the default branch, and redraws the whole list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The list is redrawn only on a screen change while the adapter exists.
        if (PostImageUtil.isScreenChanged(getContext()) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The tracker is released before the superclass tears the fragment down.
        if (exposureTracker != null) {
            exposureTracker.release();
        }
        super.onDestroy();
    }

    public ArticleActions createArticleHelper() {
        // The callbacks read the adapter field when they fire, not when they are created, so they
        // work even though this helper is built before initAdapter assigns the adapter.
        return new ArticleActionHelper(this, pageId)
                .buildArticleCard(new ArticleActionHelper.ArticleActionListener() {
                    @Override
                    public void onFollowChanged() {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemClick(Article article) {
                        trackArticle(article, tabId);
                        // Articles with show type 1 also count as a banner click.
                        if (article.getShowType() == 1) {
                            BannerTracker.trackArticleClick("fb_banner_click", tabId, article);
                        }
                    }

                    @Override
                    public void onNotInterested(Article article) {
                        adapter.removeArticle(article);
                    }

                    @Override
                    public void onLikeChanged(Article article) {
                        adapter.updateItem(article);
                    }
                }, refreshLayout, true);
    }

    public LectureFilter createLectureHelper() {

        return new LectureActionHelper(this, pageId)
                .create(lecture -> adapter.updateItem(lecture));
    }

    public PostPresenter createPostHelper() {
        return new PostActionHelper(this, pageId)
                .createActionBuilder(new PostActionHelper.PostActionListener() {
                    @Override
                    public void onFollowed() {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onImageOpen(Post post) {
                        // The tracking command is "experience" for local recommendation experience
                        // posts and empty for all others.
                        String experienceCMD = "";
                        if (post.isLocalRecommendExperience()) {
                            experienceCMD = "experience";
                        }
                        postHelper.trackPreviewStart(post, pageId, experienceCMD);
                    }

                    @Override
                    public void onDetailOpen(Post post) {
                        if (post.getShowType() == 1) {
                            BannerTracker.trackPostClick("fb_banner_click", tabId, post);
                        }
                        // Every post detail opening logs a statistics event; posts with show type
                        // 1 also log a banner click first.
                        StatisticsLogger.trackWithId(30050012L, "type", "动态");
                    }

                    @Override
                    public void onCancel(Post post) {
                        adapter.updateItem(post);
                    }

                    @Override
                    public void onBlockUser(long id) {
                        // Removes feed items by the id of the blocked user.
                        adapter.removeById(id);
                    }

                    @Override
                    public void onDelete(Post post) {
                        adapter.removePost(post);
                    }
                }, refreshLayout, true);
    }

    public CommentPageConfig createQuestionActions() {
        CommentPageConfig.CommentPageConfigBuilder builder = new CommentPageConfig.CommentPageConfigBuilder();

        // Routes to the topic's home page, opened on tab type 3 with request code 2002;
        // onActivityResult does not handle that code, so its result goes to the superclass.
        builder.setOnHomeClick(topic -> {
                    RouteRequest.RouteRequestBuilder builder2 = new RouteRequest.RouteRequestBuilder();
                    builder2.uri("/moment/home/" + topic);
                    builder2.addParam("initTabType", 3);
                    builder2.requestCode(2002);
                    RouteRequest request = builder2.build();
                    Router.getInstance().route(this, request);
                    StatisticsLogger.trackWithId(30060005L);
                    return true;
                }
        );

        builder.setOnDislike(question -> {
            showDislikeDialog(question, adapter);
            return true;
        });

        builder.setOnLike(question -> {
            StatisticsLogger.trackWithId(30060007L);
            likeQuestion(question, adapter);
            return true;
        });

        // Unlike the other callbacks, which always return true, this one returns whatever the
        // router reports. The route starts from the parent fragment when there is one, and its
        // result comes back as request code 1993, which updates the item's attribute.
        builder.setOnQuestionClick(question -> {
            StatisticsLogger.trackWithId(30060006L);
            if (question.isFree()) {
                StatisticsLogger.trackWithId(30060008L);
            }
            // 埋点
            QuestionViewLogger.logClick(question, 1, pageId);

            // 参数传递埋点ID
            long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1L;
            RouteRequest.RouteRequestBuilder builder2 = new RouteRequest.RouteRequestBuilder();
            builder2.uri(String.format(Locale.US, "/moment/question/detail/%d", question.getId()));
            builder2.addParam("reqIdFromFeed", reqId);
            builder2.requestCode(1993);
            RouteRequest request = builder2.build();
            Router router = Router.getInstance();
            return router.route(getRootFragment(), request);
        });
        return builder.build(this);
    }
}
