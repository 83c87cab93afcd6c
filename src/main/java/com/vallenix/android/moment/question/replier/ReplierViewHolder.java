/*
 * RecyclerView row showing one replier: avatar, name coloured by VIP status, an optional auth
 * line, a VIP icon, a stats line and a price button. bind fills these views from a UserInfo and
 * installs two click handlers. One opens question creation for that user, unless it is the current
 * user. The other, on the whole row, opens the user's home page. Views are bound once in the
 * constructor, so bind can run again for each recycled position.
 */
package com.vallenix.android.moment.question.replier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserAvatarHelper;
import unnamed.UserManager;
import unnamed.VipIconBinder;

public class ReplierViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.auth_info)
    public TextView authInfoView;
    @BindView(R.id.replier_info)
    public TextView replierInfoView;
    @BindView(R.id.replier_ask)
    public TextView replierAsk;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;

    public ReplierViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_question_replier_item_view, parent, false));
    }

    public ReplierViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(UserInfo userInfo) {
        // A null user returns early, leaving text and click listeners from any earlier bind in
        // place.
        if (userInfo == null) {
            return;
        }
        UserAvatarHelper.loadUserAvatar(userInfo, avatarView);
        nameView.setText(userInfo.getDisplayName());
        // VIP users get the VIP name colour; all others get the default black name colour.
        nameView.setTextColor(nameView.getContext().getResources()
                .getColor(userInfo.isShowVip() ? R.color.moment_name_vip : R.color.moment_name_fb_black));

        // An empty auth line is hidden with GONE, so it takes no space in the row.
        if (!StringUtils.isEmpty(userInfo.getAuthInfo())) {
            authInfoView.setVisibility(View.VISIBLE);
            authInfoView.setText(userInfo.getAuthInfo());
        } else {
            authInfoView.setVisibility(View.GONE);
        }
        // Passes the member info along with a fixed statistics id.
        VipIconBinder.bindVipIcon(vipIcon, userInfo.getMemberInfo(), 10012931L);

        // Example: 12 replies give "12 回答 · ", then "30 获赞" is appended for 30 likes when the
        // label is empty; a non-empty label replaces the like count.
        String replierInfo = String.format("%s 回答 · ",
                userInfo.getReplyNum());

        if (StringUtils.isEmpty(userInfo.getReplierLabel())) {
            replierInfo += String.format("%s 获赞", userInfo.getAnswerLikeNum());
        } else {
            replierInfo += userInfo.getReplierLabel();
        }

        replierInfoView.setText(replierInfo);

        // "#.##" drops trailing zeros and keeps at most two decimals: a price of 10.0 shows as
        // "￥10提问" and 9.5 as "￥9.5提问".
        String askText = String.format("￥%s提问", new DecimalFormat("#.##").format(userInfo.getPrice()));
        replierAsk.setText(askText);

        replierAsk.setOnClickListener(
                v -> {
                    // Compares the row's user id with the id the user manager returns, or zero; a
                    // match only shows a toast and opens nothing.
                    boolean isSelf = (userInfo.getUserId() == UserManager.getInstance().getUserIdOrZero());
                    if (isSelf) {
                        ToastUtils.showShort("不可以向自己提问哦～");
                    } else {
                        StatisticsLogger.trackWithId(30090007L);
                        // Passes the target's id and display name so the question screen knows
                        // whom the question is for.
                        RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                                .path("/moment/question/create")
                                .addParam("targetUserId", userInfo.getUserId())
                                .addParam("targetUserName", userInfo.getDisplayName())
                                .build();
                        Router.getInstance().open(itemView.getContext(), routeRequest);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

        itemView.setOnClickListener(
                v -> {
                    StatisticsLogger.trackWithId(30090006L);
                    // The home page path embeds the user id, e.g. "/moment/home/42", and carries
                    // initTabType 3 as a fixed parameter.
                    RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                            .path(String.format("/moment/home/%s", userInfo.getUserId()))
                            .addParam("initTabType", 3)
                            .build();
                    Router.getInstance().open(itemView.getContext(), routeRequest);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

    }
}
