/*
 * The route's request params give the course, phase, member type and date keys. onCreate hands
 * them to the view model and adapter, then wires the views to view-model data. Paged data drives
 * the list and the total count, and the permission query switches the adapter and the membership
 * hint between member and non-member. The time line panel loads only when first opened and
 * refreshes the list when a time line is picked. Every click handler also reports the click to the
 * analytics helper.
 */
package com.vallenix.android.module.vip.article;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.rights.adapter.RightsUtils;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;
import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;

/**
 * The morning read articles of a member course phase: the audio list (play all, member hint) and
 * the timeline of months to jump to.
 */
public class ArticleListActivity extends BaseActivity {

    @BindView(R.id.play_all_container)
    public View playAllContainer;
    @BindView(R.id.play_all)
    public TextView playAll;
    @BindView(R.id.total_article_count)
    public TextView totalArticleCount;
    @BindView(R.id.to_know_vip)
    public View toKnowVip;
    @BindView(R.id.play_list_icon)
    public View playListIcon;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.article_time_line_container)
    public FrameLayout articleTimeLineContainer;
    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.floating_audio_view)
    public FloatingAudioView floatingAudioView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout pullRefreshContainer;

    /**
     * Filled from the route's parameters. dateKeys goes both to the view model and to the time
     * line panel.
     */
    @RequestParam
    public int courseId;
    @RequestParam
    public int phaseId;
    @RequestParam
    public int memberType;
    @RequestParam
    public int[] dateKeys;

    public ArticleListViewModel viewModel;
    public ArticleListAdapter adapter;
    public ArticleTimeLineView timeLineView;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_article_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ArticleListViewModel.class);
        // The ids and date keys are set before the adapter and list helper are bound to this view
        // model.
        viewModel.setIds(courseId, phaseId);
        viewModel.setDateKeys(dateKeys);
        // The adapter calls viewModel.loadMore when it needs the next page.
        adapter = new ArticleListAdapter(this, viewModel::loadMore);
        adapter.setLocalMemberType(memberType);
        ArrayListAdapter<ArticleListBean, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
        listHelper.bind(this, viewModel, adapter);
        viewModel.getPagedData().observe(this, data -> {
            // The count is the size of data.firstList. Null data or a null list shows 共0篇, and 12
            // items show 共12篇.
            int count = data == null || data.firstList == null ? 0 : data.firstList.size();
            totalArticleCount.setText(String.format("共%s篇", count));
        });

        viewModel.queryHasPermission().observe(this, hasPermission -> {
            // A null permission value counts as not a member. Members get the hint hidden, and in
            // both cases the adapter is told the result.
            boolean member = hasPermission != null && hasPermission;
            adapter.setLocalMember(member);
            toKnowVip.setVisibility(member ? View.GONE : View.VISIBLE);
        });
        toKnowVip.setOnClickListener(v -> {
            // The source morning_read_list marks a pay page opened from this list.
            RightsUtils.openMemberPay(v.getContext(), memberType, "morning_read_list");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        playAllContainer.setOnClickListener(v -> {
            // Plays the first loaded article; with no items, the click is only tracked.
            if (CollectionUtils2.isNotEmpty(adapter.getItems())) {
                ArticleListAdapter.playArticle(this, adapter.getItems().get(0));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        timeLineView = new ArticleTimeLineView(this, articleTimeLineContainer, timeLine -> {
            // Picking a time line hides the panel and refreshes the list through the view model.
            articleTimeLineContainer.setVisibility(View.GONE);
            viewModel.refresh();
        });
        playListIcon.setOnClickListener(v -> {
            // The icon toggles the panel. Time lines are loaded from dateKeys only on an opening
            // while isLoaded is false, so later openings reuse them.
            boolean show = articleTimeLineContainer.getVisibility() != View.VISIBLE;
            articleTimeLineContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && !timeLineView.isLoaded()) {
                timeLineView.loadTimeLines(dateKeys);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
