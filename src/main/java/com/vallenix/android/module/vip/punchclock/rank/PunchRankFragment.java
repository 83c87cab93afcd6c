/*
 * Shows the punch-clock ranking for one activity and task: a period line, an award banner, a
 * receive-award button and a list whose header holds the top three and the user's own rank,
 * followed by rows ranked fourth and below. onCreate reads the two ids from the arguments that
 * newInstance stores, createView inflates the layout through the paging helper, and
 * onActivityCreated wires a view model, the list adapter and that helper together. Each detail the
 * view model posts rebuilds the header and refreshes the banner and button, while the list rows
 * arrive through the view model's paged loads.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchRankDetail;
import com.vallenix.android.module.vip.punchclock.data.UserPunchRanking;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArrayListAdapter;
import unnamed.PunchTimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.LoadMoreAdapter;
import unnamed.PunchApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.UserManager;
import unnamed.UserNameUtils;
import unnamed.ViewUtils;

public class PunchRankFragment extends FbFragment {

    /**
     * Filled from the inflated layout by PunchRankFragment_ViewBinding, which looks each one up by
     * the same id.
     */
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.rank_period)
    public TextView rankPeriod;
    @BindView(R.id.award_banner)
    public AwardDesBannerView awardBanner;
    @BindView(R.id.draw_award)
    public TextView drawAward;

    /**
     * Both ids go into the view model's rank request; activityId also goes into the receive-award
     * request and the award detail route.
     */
    public int activityId;
    public int taskId;

    /**
     * The ids travel in the arguments Bundle under the keys onCreate reads back, so a fragment
     * rebuilt from its arguments gets the same ids.
     */
    public static PunchRankFragment newInstance(int activityId, int taskId) {
        PunchRankFragment fragment = new PunchRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activity_id", activityId);
        bundle.putInt("task_id", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared by createView, which inflates through it, and onActivityCreated, which hands it this
     * fragment, the view model and the adapter; its type parameters match the view model's row
     * type and Integer page key.
     */
    public ArrayListAdapter<UserPunchRanking, Integer, RecyclerView.ViewHolder> pagingHelper = new ArrayListAdapter<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button starts hidden; updateDrawAward shows it only after a detail says an award can
        // be received.
        drawAward.setVisibility(View.GONE);

        // Built directly with new, so each call gets a fresh instance with its own detail
        // LiveData.
        PunchRankViewModel viewModel = new PunchRankViewModel(activityId, taskId);
        // The adapter asks for further pages by calling the view model's loadMore.
        RankListAdapter adapter = new RankListAdapter(viewModel::loadMore);
        // Observed with the fragment as lifecycle owner; each posted detail builds a new header
        // view instead of updating the old one, and setHeaderView's notifyDataSetChanged makes the
        // list swap it in.
        viewModel.getDetailLiveData().observe(this, punchRankDetail -> {
            // Fills the punch_time_sign pattern with the range formatted from the detail's start
            // and end day times.
            rankPeriod.setText(String.format(getString(R.string.punch_time_sign),
                    PunchTimeUtils.formatTimeRange(punchRankDetail.startDayTime, punchRankDetail.endDayTime)));
            TopRankHeaderView topRankHeaderView = new TopRankHeaderView(getContext());
            topRankHeaderView.bindDetail(punchRankDetail);
            adapter.setHeaderView(topRankHeaderView);
            updateAwardBanner(punchRankDetail);
            updateDrawAward(punchRankDetail);
        });

        pagingHelper.init(this, viewModel, adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids keep their default of 0.
        if (getArguments() != null) {
            this.activityId = getArguments().getInt("activity_id");
            this.taskId = getArguments().getInt("task_id");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return pagingHelper.inflate(inflater, container, R.layout.punch_rank_fragment);
    }

    /**
     * The go-detail link shows only when the detail has a non-empty award rule description; then
     * the banner gets the image and hint, and a click opens the award description route, e.g.
     * activity 12 and task 5 give /member/punch_clock/award_des/12/5. An empty description only
     * hides the link, without rebinding the banner.
     */
    public final void updateAwardBanner(PunchRankDetail detail) {
        if (!TextUtils.isEmpty(detail.awardRuleDesc)) {
            awardBanner.setGoDetailVisible(true);
            awardBanner.bindBanner(detail.bannerImage, detail.awardHint, v -> {
                Router.getInstance().open(getContext(), new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/member/punch_clock/award_des/%d/%d", activityId, taskId))
                        .build());
                return null;
            });
        } else {
            awardBanner.setGoDetailVisible(false);
        }
    }

    /**
     * The button shows only when the detail allows receiving and carries a positive award record
     * id; otherwise it is hidden, which also covers a later detail turning the flag off. A click
     * logs the statistics event, sends the receive request for this activity and record, and
     * reports the click to the Sensors Data helper.
     */
    public final void updateDrawAward(PunchRankDetail detail) {
        if (detail.canReceive && detail.awardRecordId > 0) {
            drawAward.setVisibility(View.VISIBLE);
            drawAward.setOnClickListener(v -> {
                StatisticsLogger.trackWithId(10013013L);
                PunchApi.getInstance().receiveAward(activityId, detail.awardRecordId)
                        .subscribe(new PunchRankFragment$1(this, this));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            drawAward.setVisibility(View.GONE);
        }
    }

    /**
     * Load-more list with an optional header at position 0: once a header is set, the count grows
     * by one, position 0 gets view type 1, and getItem shifts row positions down by one.
     */
    public static class RankListAdapter extends LoadMoreAdapter<UserPunchRanking, RecyclerView.ViewHolder> {

        public View headerView;

        public RankListAdapter(LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public int getItemCount() {
            if (headerView == null) {
                return super.getItemCount();
            } else {
                // With 20 loaded rows and a header, the list reports 21 positions.
                return super.getItemCount() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks the header, and createItemView maps it back to a HeaderViewHolder, so
            // any base view type equal to 1 would also get a header holder.
            if (position == 0 && headerView != null) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header holder only places the current header view, which is already filled
            // through bindDetail before it is set.
            if (holder instanceof HeaderViewHolder) {
                ViewGroup container = (ViewGroup) holder.itemView;
                // The header is moved in only when it is not already the first child, so rebinding
                // the same header changes nothing.
                if (container.getChildAt(0) != headerView) {
                    container.removeAllViews();
                    // A view can have only one parent and addView throws otherwise, so the header
                    // is first detached from any earlier holder's container.
                    if (headerView.getParent() != null) {
                        ((ViewGroup) headerView.getParent()).removeView(headerView);
                    }
                    container.addView(headerView);
                }
            } else if (holder instanceof PunchTaskViewHolder) {
                ((PunchTaskViewHolder) holder).bind(getItem(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // Each header holder starts as an empty FrameLayout; the header view itself is
                // added in bindItemView.
                return new HeaderViewHolder(new FrameLayout(parent.getContext()));
            }
            return new PunchTaskViewHolder(parent);
        }

        @Override
        public UserPunchRanking getItem(int position) {
            if (headerView != null) {
                // With a header, adapter position 3 maps to data index 2; bindItemView uses this
                // for every row.
                return super.getItem(position - 1);
            }
            return super.getItem(position);
        }

        public void setHeaderView(View headerView) {
            this.headerView = headerView;
            // The whole list is refreshed because adding the header shifts every row's position by
            // one.
            notifyDataSetChanged();
        }

        public static class HeaderViewHolder extends RecyclerView.ViewHolder {

            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * One ranking row; its fields are filled when the constructor calls ButterKnife.bind, which
     * goes through PunchRankFragment$PunchTaskViewHolder_ViewBinding.
     */
    public static class PunchTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_container)
        public View rootContainer;
        @BindView(R.id.rank_num_txt)
        public TextView rankNumTxt;
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.rank_days)
        public TextView rankDays;

        public PunchTaskViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(
                    parent, R.layout.punch_rank_item, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(UserPunchRanking item) {
            // The current user's row gets the highlight background and name colour; every other
            // row is reset to the plain ones, which matters because holders are recycled between
            // users.
            if (item.userInfo.id == UserManager.getInstance().getUserIdOrZero()) {
                rootContainer.setBackgroundResource(R.color.punch_fff5e9);
                name.setTextColor(itemView.getContext().getResources().getColor(R.color.punch_ff8800));
            } else {
                rootContainer.setBackgroundResource(R.color.white);
                name.setTextColor(itemView.getContext().getResources().getColor(R.color.punch_3c464f));
            }
            int realRank = item.rank;
            // Ranks up to 100 show their number; anything above, such as 101, shows "--".
            if (realRank <= 100) {
                rankNumTxt.setText(String.valueOf(realRank));
            } else {
                rankNumTxt.setText("--");
            }
            Glide.with(itemView)
                    .load(item.userInfo.avatarUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.user_avatar_default))
                    .into(avatar);
            name.setText(UserNameUtils.getUserName(item.userInfo));
            // The day count is followed directly by the punch_day_unit text.
            rankDays.setText(item.punchClockDays
                    + itemView.getResources().getString(R.string.punch_day_unit));
        }
    }

}
