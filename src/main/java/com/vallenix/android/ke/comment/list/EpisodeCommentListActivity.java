/*
 * Shows the paged comments of one episode, built from a view model that loads pages and reports
 * the total to the title bar, and an adapter that renders them, with an item decoration that
 * spaces and paints the list. When commenting is allowed, it asks the server for the user's own
 * comment and shows the input bar only when there is none (null data or a 404). Tapping the bar
 * opens the edit page with request code 14. A successful return resets and refreshes the list,
 * passes the returned comment to the adapter's stat update, and hides the bar again.
 */
package com.vallenix.android.ke.comment.list;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiFactory;
import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.EpisodeCommentAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

/**
 * Only kePrefix is bound from the path; the episodeId segment is never read, and every request
 * uses baseEpisode.getId() instead.
 */
@Route(value = {"/{kePrefix}/episode/comment/list/{episodeId}"}, priority = 1)
public class EpisodeCommentListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.comment_input)
    public View commentInput;
    @BindView(R.id.pull_refresh_container)
    public View listContainer;
    @PathVariable
    public String kePrefix;
    // bizId and bizType are only forwarded to the edit page; isLectureEpisode only picks the
    // channel label sent with the tracking event.
    @RequestParam
    public BaseEpisode baseEpisode;
    // Without canComment the input bar stays hidden, and neither the own-comment lookup nor the
    // click handler is set up.
    @RequestParam
    public boolean canComment;
    @RequestParam
    public int bizId;
    @RequestParam
    public int bizType;
    @RequestParam
    public boolean isLectureEpisode;
    // Both stay null when onCreate returns early, which is why onActivityResult checks them.
    public EpisodeCommentsViewModel viewModel;
    public EpisodeCommentAdapter commentAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 14 is the request code of the comment edit page
        if (requestCode == 14 && resultCode == -1) {
            if (this.viewModel != null) {
                this.viewModel.reset();
                this.viewModel.refresh();
            }
            // The stat update needs both a returned intent and the adapter; the list reload above
            // runs without either.
            if (intent != null && this.commentAdapter != null) {
                EpisodeComment episodeComment = (EpisodeComment) intent.getParcelableExtra("comment");
                this.commentAdapter.updateStat(episodeComment);
            }
            // A comment was just saved, so the bar is hidden, the same state it keeps when the
            // server already reports a comment.
            setCommentInputVisible(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ke_episode_comment_list_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Callers hand the episode over as a request param; a bare path has none to list.
        if (this.baseEpisode == null) {
            showIllegalCallAndFinish();
            return;
        }
        StatisticsLogger.getInstance().onEvent(getSelf(), "fb_episode_evaluate_pageshow");
        // The channel label sent with this event depends on isLectureEpisode.
        StatisticsLogger.trackWithId(10013276L, "渠道", this.isLectureEpisode ? "视频课程评论" : "题目视频解析评论");
        ArrayListAdapter arrayListAdapter = new ArrayListAdapter<>();
        // The callback writes the total into the title, so a total of 12 shows "评价（12人）".
        this.viewModel = new EpisodeCommentsViewModel(this.kePrefix, this.baseEpisode.getId(),
                count -> this.titleBar.setTitle(String.format("评价（%s人）", count)));
        // loadMore is handed to the adapter so that it can ask the view model for the next page.
        this.commentAdapter = new EpisodeCommentAdapter(this.viewModel::loadMore, this.baseEpisode);
        arrayListAdapter.initView(findViewById(android.R.id.content));
        arrayListAdapter.init(this, this.viewModel, this.commentAdapter);
        ((RecyclerView) findViewById(R.id.list_view)).addItemDecoration(new RecyclerView.ItemDecoration() {
            private final Paint paint = new Paint();

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getAdapter() != null) {
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                    // Position 0 gets a 15dp top gap and the last position gets no offsets.
                    // Position 1 gets a 20dp top gap and each later item 30dp, each with 20dp left
                    // and right insets; for example, position 3 in a list of 10 gets top 30dp,
                    // left 20dp and right 20dp.
                    if (childAdapterPosition != 0) {
                        if (childAdapterPosition != recyclerView.getAdapter().getItemCount() - 1) {
                            rect.top = DensityUtils.dp2px((float) (childAdapterPosition == 1 ? 20 : 30));
                            int horizontalMargin = DensityUtils.dp2px(20.0f);
                            rect.right = horizontalMargin;
                            rect.left = horizontalMargin;
                            return;
                        }
                        return;
                    }
                    rect.top = DensityUtils.dp2px(15.0f);
                }
            }

            // White background below the first item, with divider lines between comments
            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.onDrawOver(canvas, recyclerView, state);
                if (recyclerView.getAdapter() != null && recyclerView.getLayoutManager() != null) {
                    this.paint.setStyle(Paint.Style.FILL);
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int headerBottom = 0;
                    // The white fill starts at the bottom of position 0 only while that item is on
                    // screen; once it scrolls away, the fill covers the whole list from 0.
                    if (findFirstVisibleItemPosition == 0) {
                        headerBottom = recyclerView.getChildAt(0).getBottom();
                    }
                    // -1 is opaque white as an ARGB int.
                    this.paint.setColor(-1);
                    float fillTop = headerBottom;
                    canvas.drawRect(0.0f, fillTop, recyclerView.getWidth(), recyclerView.getHeight(), this.paint);
                    this.paint.setColor(-855307);
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View childAt = recyclerView.getChildAt(i);
                        int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                        // Dividers skip the header, the first comment and the last item. Each one
                        // is a 1dp bar drawn from 15.5dp to 14.5dp above the item's top, which is
                        // the middle of the 30dp gap set in getItemOffsets. It is inset 20dp from
                        // the left padding and 20dp from the right edge.
                        if (childAdapterPosition > 1 && childAdapterPosition != itemCount - 1) {
                            float top = childAt.getTop();
                            float lineOffset = DensityUtils.dp2px(15.5f);
                            canvas.drawRect(recyclerView.getPaddingLeft() + DensityUtils.dp2px(20.0f), top - lineOffset, recyclerView.getWidth() - DensityUtils.dp2px(20.0f), childAt.getTop() - DensityUtils.dp2px(14.5f), this.paint);
                        }
                    }
                }
            }
        });
        // The bar starts hidden and is shown only once the server confirms that the user has no
        // comment yet.
        setCommentInputVisible(false);
        if (this.canComment) {
            ApiFactory.getService().getMyEpisodeComment(this.kePrefix, this.baseEpisode.getId()).subscribe(new ApiObserverNew<BaseRsp<EpisodeComment>>(this) {
                @Override
                public void onData(BaseRsp<EpisodeComment> baseRsp) {
                    // Null data means the user has not commented, so the input bar is offered.
                    if (baseRsp.getData() == null) {
                        EpisodeCommentListActivity.this.setCommentInputVisible(true);
                    }
                }

                @Override
                public void handleError(Throwable th) {
                    // A 404 is read the same way as no comment. Other errors leave the bar hidden,
                    // and super.handleError is not called, so the base observer's default error
                    // handling is skipped here.
                    if ((th instanceof HttpStatusException) && ((HttpStatusException) th).getStatusCode() == 404) {
                        EpisodeCommentListActivity.this.setCommentInputVisible(true);
                    }
                }
            });
            this.commentInput.setOnClickListener(view -> {
                StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_episode_access_evaluate");
                // Request code 14 is what onActivityResult matches to reload the list after the
                // edit page returns.
                Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder().url(String.format("/%s/episode/comment/edit/%s", this.kePrefix, this.baseEpisode.getId())).addParam("baseEpisode", this.baseEpisode).addParam("from", "offline").addParam("bizType", this.bizType).addParam("bizId", this.bizId).requestCode(14).build());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    // Either shows the bar (VISIBLE is 0) and lifts the list with a 60dp bottom margin so the bar
    // does not cover it, or hides the bar (GONE is 8) and sets the margin back to 0. Both
    // commentInput and listContainer must already be bound.
    public final void setCommentInputVisible(boolean visible) {
        this.commentInput.setVisibility(visible ? 0 : 8);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.listContainer.getLayoutParams();
        marginLayoutParams.bottomMargin = visible ? DensityUtils.dp2px(60.0f) : 0;
        this.listContainer.setLayoutParams(marginLayoutParams);
    }
}
