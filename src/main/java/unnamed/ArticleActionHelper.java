/*
 * Wires the click handlers of an article card: each tap is logged, then either routes to the
 * article detail or column list, opens a dislike menu, or sends a like or follow request. The host
 * is an activity or a fragment, fixed by the constructor used, and every helper prefers the
 * activity when it is non-null. Like and follow results arrive later through observers bound to
 * the host's lifecycle, and the article is changed in place only on result code 1.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

/**
 * 文章卡片操作帮助类
 */

public class ArticleActionHelper {
    /**
     * A constructor sets only one of activity and fragment.
     */
    public FbActivity activity;
    public FbFragment fragment;
    public String pageId;
    /**
     * Null until setTopic is called; sent as the detail route's topic extra.
     */
    public Topic topic;

    public ArticleActionHelper(FbActivity activity, String pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    public ArticleActionHelper(FbFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    /**
     * The dislike handler is registered only when showDisLike is true, with itemView as its menu
     * anchor; listener may be null.
     */
    public ArticleActions buildArticleCard(ArticleActionListener listener,
                                           View itemView,
                                           boolean showDisLike) {
        ArticleActions.Builder articleActionBuilder = new ArticleActions.Builder();
        articleActionBuilder.setOnLikeClick(article -> {
            StatisticsLogger.trackWithId(30050010L);
            toggleLike(article, listener);
            return null;
        });
        articleActionBuilder.setOnFollowClick(article -> {
            StatisticsLogger.trackWithId(30050005L);
            toggleFollow(article, listener);
            return true;
        });
        articleActionBuilder.setOnItemClick(article -> {
            StatisticsLogger.trackWithId(30050012L, "type", "资讯文章");
            // Articles from local recommend experience are tagged "experience" in both the click
            // log and the route extras.
            String source = article.isLocalRecommendExperience() ? "experience" : "";
            ArticleLogger.logClick(article, 1, pageId, source);
            RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
            // For article id 42 the path is /moment/article/detail/42.
            requestBuilder.setPath(String.format("/moment/article/detail/%s", article.getId()));
            requestBuilder.putExtra("articleExtendInfo", article.getExtendInfo());
            requestBuilder.putExtra("topic", topic);
            requestBuilder.putExtra("pageId", pageId);
            requestBuilder.putExtra("source", source);
            requestBuilder.setRequestCode(1991);
            // The router's result is returned after the listener, if any, hears the click.
            boolean result = executeRequest(requestBuilder.build());
            if (listener != null) {
                listener.onItemClick(article);
            }
            return result;
        });
        articleActionBuilder.setOnColumnClick(article -> {
            StatisticsLogger.trackWithId(30050008L);
            RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
            // A fixed locale keeps the digits of the source id independent of the device locale,
            // so id 7 always gives sourceId=7.
            requestBuilder.setPath(String.format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d",
                    article.getSourceInfo().getId()));
            requestBuilder.setRequestCode(2001);
            return executeRequest(requestBuilder.build());
        });
        if (showDisLike) {
            articleActionBuilder.setOnDislikeClick(article -> {
                StatisticsLogger.trackWithId(30050007L);
                showDislikeMenu(article, itemView, listener);
                return true;
            });
        }
        return activity != null
                ? articleActionBuilder.buildWithActivity(activity)
                : articleActionBuilder.buildWithFragment(fragment);
    }

    public final FbActivity getHostActivity() {
        return activity != null ? activity : fragment.getFbActivity();
    }

    public final LifecycleOwner getHost() {
        return activity != null ? activity : fragment;
    }

    /**
     * Navigates from the activity when set, otherwise from the fragment, and returns the router's
     * result.
     */
    public final boolean executeRequest(RouteRequest request) {
        return activity != null
                ?
                Router.getInstance().navigate(activity, request)
                :
                Router.getInstance().navigateFromFragment(fragment, request);
    }

    public final void showDislikeMenu(Article article, View hostView, ArticleActionListener listener) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.launchLogin(getHostActivity(), false);
            return;
        }
        BottomMenuDialog menuDialog = new BottomMenuDialog();
        menuDialog.setCancelText(getHostActivity().getString(R.string.cancel));
        menuDialog.addItem("不看此动态");
        menuDialog.addItem("减少这类内容");
        // The first item (position 0) reports type 3; any other position reports type 4 and shows
        // a centered toast; both notify the listener before logging the report.
        menuDialog.setOnItemClick((position2, text) -> {
            int type = 3;
            if (position2 != 0) {
                type = 4;
                showToast("将为您减少此类内容推荐");
            }
            if (listener != null) {
                listener.onNotInterested(article);
            }
            ArticleLogger.logReport(article, type);
        });
        menuDialog.setOnCancelClick(view -> {
            StatisticsLogger.trackWithId(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        menuDialog.show(hostView);
    }

    /**
     * Sends the request with the article's current like state; the article itself changes only
     * once the observer sees code 1.
     */
    public final void toggleLike(Article article, ArticleActionListener listener) {
        LikeHelper likeHelper = new LikeHelper();
        likeHelper.getLikeState(false).removeObservers(getHost());
        likeHelper.getLikeState(true).observe(getHost(), updateResult -> {
            switch (updateResult.getCode()) {
                case 1:
                    // Flipping first makes the count follow the new state: unliked with 10 likes
                    // becomes liked with 11, and liked with 11 goes back to 10.
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    likeHelper.getLikeState(false).removeObservers(getHost());
                    break;
                case 2:
                    // Shows the server message if present, otherwise a fallback text, and passes
                    // the unchanged article to the listener.
                    String errorMsg = updateResult.getMessage();
                    ToastUtils.showToast(StringUtils.isEmpty(errorMsg) ? "点赞失败" : errorMsg);
                    if (listener != null) {
                        listener.onLikeChanged(article);
                    }
                    likeHelper.getLikeState(false).removeObservers(getHost());
                    break;
            }
        });
        // The request id is -1 when the article has no extend info.
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1L;
        likeHelper.like(article.isLike(), article.getId(), 1, reqId, pageId);
    }

    /**
     * Returns false and opens login when no user is logged in; otherwise returns true once the
     * request is sent, before its result is known.
     */
    public final boolean toggleFollow(Article article, ArticleActionListener listener) {
        if (!LoginHelper.getUserManager().isLoggedIn()) {
            if (listener != null) {
                listener.onLikeChanged(article);
            }
            LoginHelper.launchLogin(getHostActivity());
            return false;
        }
        InterestRepository interestRepository = new InterestRepository();
        interestRepository.getInterestState(false).removeObservers(getHost());
        interestRepository.getInterestState(true).observe(getHost(), updateResult -> {
            switch (updateResult.getCode()) {
                case 1:
                    // Same flip-then-adjust order as likes, applied to the source's interest flag
                    // and count, after which the listener hears onFollowChanged.
                    article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                    article.getSourceInfo().setInterestNum(article.getSourceInfo().getInterestNum() + (article.getSourceInfo().isInterest() ? 1 : -1));
                    if (listener != null) {
                        listener.onFollowChanged();
                    }
                    break;
                case 2:
                    // The flag is unchanged on failure, so a source still marked followed means
                    // unfollowing failed.
                    ToastUtils.showToast(article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败");
                    interestRepository.getInterestState(false).removeObservers(getHost());
                    break;
            }
        });
        // Sends the source id with its interest flag as read before any flip.
        interestRepository.setInterest(article.getSourceInfo().getId(), article.getSourceInfo().isInterest());
        return true;
    }

    public static void showToast(String message) {
        // Uses the context from AppContextHolder, so no activity is needed, and centers the toast
        // on screen.
        Toast lToast = Toast.makeText(AppContextHolder.getInstance().getContext(), message, Toast.LENGTH_SHORT);
        lToast.setGravity(Gravity.CENTER, 0, 0);
        lToast.show();
    }

    public interface ArticleActionListener {
        void onLikeChanged(Article article);

        void onFollowChanged();

        void onItemClick(Article article);

        void onNotInterested(Article article);
    }

    /**
     * Must be set before an item click for the topic to reach the detail route.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
