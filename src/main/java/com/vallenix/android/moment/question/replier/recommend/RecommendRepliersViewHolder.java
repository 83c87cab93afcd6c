/*
 * Shows up to four recommended repliers in a four-column grid and routes taps either to a
 * replier's home page or to the full replier list. The constructor inflates or receives the item
 * view, binds it, then configures the SelectableGroup once. After that, bindUsers can be called on
 * each bind to feed users into the group. The group's click callback leads to onUserClick and then
 * openUserHome.
 */
package com.vallenix.android.moment.question.replier.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.UserInfoHolderFactory;

public class RecommendRepliersViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.selectable_group)
    public SelectableGroup<UserInfo> selectableGroup;


    public RecommendRepliersViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_question_replier_recommend_view, parent, false));
    }

    public RecommendRepliersViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Four columns match the four-user cap in bindUsers, so the capped list fits in one row of
        // the grid.
        SelectableGroup.LayoutConfig config = new SelectableGroup.LayoutConfig.LayoutConfigBuilder()
                .setSpanCount(4)
                .setHorizontalSpacing(DensityUtils.dpToPx(10))
                .setVerticalSpacing(DensityUtils.dpToPx(10))
                .setMultiple(false).setCancelable(false)
                .build();
        selectableGroup.setup(new UserInfoHolderFactory(R.layout.moment_question_replier_recommend_item), this::onUserClick, config);
    }

    /**
     * Null or empty input returns without calling setData, so the group keeps whatever it held
     * before. With six repliers, only indices 0 to 3 are copied into a new list. With three, the
     * caller's own list is handed to the group as is.
     */
    public void bindUsers(List<UserInfo> repliers) {
        if (CollectionUtils.isEmpty(repliers)) {
            return;
        }
        List<UserInfo> data = new ArrayList<>();
        // show at most the first four repliers
        if (repliers.size() > 4) {
            CollectionUtils.copyRange(repliers, data, 0, 4);
        } else {
            data = repliers;
        }
        selectableGroup.setData(data);
    }

    /**
     * The second argument is not used; only the tapped user's id matters here.
     */
    public void onUserClick(UserInfo userInfo, List<UserInfo> selectableItems) {
        StatisticsLogger.trackWithId(30090001L);
        openUserHome(userInfo.getUserId());
    }

    /**
     * For user id 42 this builds the path /moment/home/42 and adds initTabType 3 as an extra, then
     * routes from the item view's context.
     */
    public final void openUserHome(long userId) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path(String.format("/moment/home/%s", userId))
                .extra("initTabType", 3)
                .build();
        Router.getInstance().route(itemView.getContext(), request);
    }

    /**
     * The binding class wires this to both the all_replier and all_replier_arrow views; it logs an
     * event before opening the full list.
     */
    @OnClick
    public void toAllReplier() {
        StatisticsLogger.trackWithId(30090002L);

        Router.getInstance().route(itemView.getContext(), "/moment/replier/list/all");
    }

}
