/*
 * Shows article search results in a pull-to-refresh list and wires up what each article row can
 * do. onActivityCreated creates the presenter and like helper if either is missing. It then builds
 * ArticleActions from like, follow, item and column handlers, gives them and the presenter's
 * loadMore to an ArticleAdapter, and lets listDelegate connect presenter and adapter before
 * exposure tracking starts on the list. updateKeyword forwards query changes to articlePresenter,
 * so it needs onActivityCreated or initHelpers to have run first. Like and follow outcomes arrive
 * through observed state objects and change the Article in place.
 */
package com.vallenix.android.moment.search.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.ArticleAdapter;
import unnamed.ArticleActions;
import unnamed.ExposureTracker;
import unnamed.ArticleLogger;
import unnamed.ArticlePresenter;
import unnamed.CollectionUtils2;
import unnamed.InterestRepository;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public class SearchArticlesFragment extends FbFragment {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    public ArticlePresenter articlePresenter;
    public LikeHelper likeHelper;

    /**
     * Created with the fragment so onDestroy always has an instance to release; track attaches it
     * to listView with this page's tag.
     */
    public ExposureTracker impressionTracker = new ExposureTracker();
    public ArrayListAdapter<Article, Integer, ArticleViewHolder> listDelegate = new ArrayListAdapter<>();
    public ArticleAdapter adapter;

    public String keyword;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listDelegate.inflate(inflater, container, R.layout.load_list_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If either helper is null both are rebuilt together; otherwise the existing instances are
        // kept.
        if (articlePresenter == null || likeHelper == null) {
            initHelpers();
        }

        ArticleActions.Builder builder = new ArticleActions.Builder();
        // The like handler returns null, while the follow and routing handlers return whether the
        // action went ahead.
        builder.setOnLikeClick(a -> {
            toggleLike(a);
            return null;
        });
        builder.setOnFollowClick(a -> toggleInterest(a));
        builder.setOnItemClick(a -> {
            StatisticsLogger.trackWithId(30050003L, "type", "资讯文章");
            ArticleLogger.logClick(a, 1, getTrackTag(), "");
            // Opens the article detail page for the article's id, e.g. id 42 gives
            // /moment/article/detail/42, and passes the extend info along as an extra.
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format("/moment/article/detail/%s", a.getId()))
                    .putExtra("articleExtendInfo", a.getExtendInfo())
                    .build();
            return Router.getInstance().openRequest(getActivity(), request);
        });
        builder.setOnColumnClick(a -> {
            // Routes to the column's article list with the source id as a query parameter; %d
            // needs getId to return an integer type.
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d", a.getSourceInfo().getId()))
                    .build();
            return Router.getInstance().openRequest(getActivity(), request);
        });
        ArticleActions actions = builder.build(this);

        // The adapter calls articlePresenter.loadMore when it needs the next page, so the
        // presenter must already exist here.
        adapter = new ArticleAdapter(articlePresenter::loadMore, actions);

        listDelegate.init(this, articlePresenter, adapter);


        // Exposures use the same getTrackTag value as the click logs and like requests.
        impressionTracker.track(listView, getTrackTag());
    }

    @Override
    public void onDestroy() {
        if (impressionTracker != null) {
            impressionTracker.release();
        }
        super.onDestroy();
    }

    public void updateKeyword(String keyword, boolean force) {
        // Sends the keyword only when it differs from the last one or force is set, e.g. searching
        // the same word twice does nothing unless force is true; a null keyword throws here.
        if (!keyword.equals(this.keyword) || force) {
            articlePresenter.setKeyword(keyword);
            this.keyword = keyword;
        }
    }

    public final void initHelpers() {
        articlePresenter = new ArticlePresenter(getPageType(), getTrackTag());
        likeHelper = new LikeHelper();
    }

    // Page type handed to the article presenter
    public int getPageType() {
        return 0;
    }

    public String getTrackTag() {
        return "vallenix.feeds.search.zixun";
    }

    public final void toggleLike(Article article) {
        likeHelper.getLikeState(false).removeObservers(this);
        // Earlier observers are cleared before a new one is registered, so one outcome is not
        // handled by several closures.
        likeHelper.getLikeState(true).observe(this, state -> {
            switch (state.getCode()) {
                case 1: // succeeded
                    // The like state flips only on success, and the count moves with it, e.g.
                    // unliked with 10 becomes liked with 11.
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    likeHelper.getLikeState(false).removeObservers(this);
                    break;
                case 2: // failed
                    String failedMsg = state.getMessage();
                    // Shows the server's message, or a default like-failure text when that message
                    // is empty.
                    ToastUtils.show(CollectionUtils2.isEmpty(failedMsg) ? "点赞失败" : failedMsg);
                    // On failure the article is redrawn with its unchanged like state.
                    adapter.notifyDataSetChanged();
                    likeHelper.getLikeState(false).removeObservers(this);
                    break;
            }
        });
        // -1 is sent when the article has no extend info to take a request id from.
        long traceId = -1;
        if (article.getExtendInfo() != null) {
            traceId = article.getExtendInfo().getReqId();
        }
        // The current state is sent before any change, and the observer above flips it once the
        // outcome arrives; 1 is the value this list passes where the post list passes 3.
        this.likeHelper.like(article.isLike(), article.getId(), 1, traceId, getTrackTag());
    }

    public final boolean toggleInterest(Article article) {
        // Guests are sent to login and get false back without any change to the follow state.
        if (LoginHelper.getInstance().isGuest()) {
            LoginHelper.login(getFbActivity());
            return false;
        } else {
            // A new repository is made for each call, and observe(this) ties its observer to this
            // fragment's lifecycle.
            InterestRepository interestRepository = new InterestRepository();
            interestRepository.getInterestState(false).removeObservers(this);
            interestRepository.getInterestState(true).observe(this, state -> {
                switch (state.getCode()) {
                    case 1: // succeeded
                        // On success the source's follow flag flips, its follower count moves by
                        // one in the same direction, and the whole list redraws.
                        article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                        article.getSourceInfo().setInterestNum(article.getSourceInfo().getInterestNum() + (article.getSourceInfo().isInterest() ? 1 : -1));
                        adapter.notifyDataSetChanged();
                        break;
                    case 2: // failed
                        // The failure text is chosen from the unchanged flag: if the source is
                        // still followed, it was the unfollow that failed.
                        ToastUtils.show(article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败");
                        interestRepository.getInterestState(false).removeObservers(this);
                        break;
                }
            });
            // The current follow state is sent, and the observer applies the flip once the outcome
            // arrives.
            interestRepository.setInterest(article.getSourceInfo().getId(), article.getSourceInfo().isInterest());
            return true;
        }
    }
}
