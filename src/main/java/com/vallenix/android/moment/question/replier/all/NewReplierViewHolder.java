/*
 * Binds one user row: avatar, a name coloured by VIP status, optional authentication text, a VIP
 * badge and a price-labelled ask button. The constructor inflates the row and lets ButterKnife
 * fill the view fields through the generated binding. bindUser sets every view and installs two
 * click handlers. The ask button routes to question creation for any user other than the signed-in
 * one, and the whole row routes to that user's home page.
 */
package com.vallenix.android.moment.question.replier.all;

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

import unnamed.StringUtils;
import unnamed.UserManager;
import unnamed.VipIconBinder;
import unnamed.ToastUtils;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.UserAvatarHelper;
import unnamed.Router;

public class NewReplierViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.auth_info)
    public TextView authInfoView;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.replier_info)
    public TextView replierInfoView;
    @BindView(R.id.replier_ask)
    public TextView replierAsk;

    public NewReplierViewHolder(ViewGroup parent) {
        // Inflates without attaching to parent, because RecyclerView attaches rows itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_question_replier_item_view, parent, false));
    }

    public NewReplierViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindUser(UserInfo user) {
        // A null user returns before any view or listener changes, so the row keeps whatever it
        // showed before.
        if (user == null) {
            return;
        }

        UserAvatarHelper.loadUserAvatar(user, avatarView);

        nameView.setText(user.getDisplayName());
        nameView.setTextColor(nameView.getContext()
                .getResources()
                .getColor(user.isShowVip() ? R.color.moment_name_vip : R.color.moment_name_fb_black));

        // When StringUtils.isEmpty reports the text empty, the view is set to GONE and takes no
        // space; otherwise it is shown and filled.
        if (StringUtils.isEmpty(user.getAuthInfo())) {
            authInfoView.setVisibility(View.GONE);
        } else {
            authInfoView.setVisibility(View.VISIBLE);
            authInfoView.setText(user.getAuthInfo());
        }

        VipIconBinder.bindVipIcon(vipIcon, user.getMemberInfo(), 10012931L);

        // The extra info line is hidden on every bind.
        replierInfoView.setVisibility(View.GONE);

        // The pattern keeps up to two decimals and drops trailing zeros: a price of 12.5 gives
        // "￥12.5提问", and 10 gives "￥10提问".
        String ask = String.format("￥%s提问", new DecimalFormat("#.##").format(user.getPrice()));
        replierAsk.setText(ask);
        // Each bind replaces both click listeners, so a recycled row never acts on a previously
        // bound user.
        replierAsk.setOnClickListener(v -> {
            // If the row's user id matches the signed-in user's id, a toast appears instead of the
            // question page opening.
            boolean me = user.getUserId() == UserManager.getInstance().getUserIdOrZero();
            if (!me) {
                StatisticsLogger.trackWithId(30090007L);

                // Passes both the id and the display name to the question-creation route.
                RouteRequest request =
                        new RouteRequest.RouteRequestBuilder()
                                .url("/moment/question/create")
                                .addParam("targetUserId", user.getUserId())
                                .addParam("targetUserName", user.getDisplayName())
                                .build();
                Router.getInstance().open(itemView.getContext(), request);
            } else {
                ToastUtils.show("不可以向自己提问哦～");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        itemView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(30090006L);
            RouteRequest request =
                    new RouteRequest.RouteRequestBuilder()
                            .url(String.format("/moment/home/%s", user.getUserId()))
                            .addParam("initTabType", 3)
                            .build();
            Router.getInstance().open(itemView.getContext(), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
