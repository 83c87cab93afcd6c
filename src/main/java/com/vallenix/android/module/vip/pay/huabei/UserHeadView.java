/*
 * Draws the buyer block at the top of the member pay page. The constructor inflates the layout and
 * keeps its four child views in public fields. UserHeadRender fills those fields: it attaches the
 * head to a container, sets the display name and loads the avatar asynchronously. showVipIcon is
 * called separately with the member state and config to pick the icon and the status text.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.data.MemberConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.AvatarUrlManager;
import unnamed.DateFormatUtils;
import unnamed.UserManager;
import unnamed.ViewContextUtils;

/**
 * The buyer's head on the member pay page: avatar, name, the member icon (grey when not a member)
 * and the membership state.
 */
public class UserHeadView extends FrameLayout {

    public ImageView avatarView;
    public TextView nameView;
    public ImageView vipIconView;
    public TextView statusView;

    public UserHeadView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.vip_pay_user_head_view, this);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        vipIconView = findViewById(R.id.vip_icon);
        statusView = findViewById(R.id.status);
    }

    public void showVipIcon(UserMemberState state, MemberConfig config) {
        // A null state counts as not a member, so the grey icon is chosen.
        boolean member = state != null && state.isMember();
        String icon = member ? config.getIcon() : config.getGrayIcon();
        // The context check keeps Glide from loading into a view whose screen is gone; an empty
        // URL leaves the previous image in place.
        if (!TextUtils.isEmpty(icon) && ViewContextUtils.isContextValid(this)) {
            Glide.with(vipIconView).load(icon).into(vipIconView);
        }
        if (member) {
            // The expire time is read as epoch millis and shown as a yyyy-MM-dd date followed by a
            // fixed suffix, in the default time zone.
            statusView.setText(DateFormatUtils.format(new Date(state.getExpireTime()), new SimpleDateFormat("yyyy-MM-dd")) + " 到期");
        } else {
            // Someone who was a member before gets the expired text; anyone else, including a null
            // state, gets the never-opened text.
            statusView.setText(state != null && state.isHasBeenMember() ? "已过期" : "未开通");
        }
    }

    /**
     * Puts a head into its place on the page and fills in the signed-in user.
     */
    public static class UserHeadRender {

        public final FbActivity activity;

        public UserHeadRender(FbActivity activity) {
            this.activity = activity;
        }

        public void render(ViewGroup container, UserHeadView headView) {
            // Old children are removed first, so rendering twice leaves one head rather than two.
            container.removeAllViews();
            container.addView(headView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headView.nameView.setText(UserManager.getInstance().getDisplayName());
            // The avatar URL arrives later, and the view may be gone by then, which is why onNext
            // checks the context before loading.
            BlockingApiClient.create(() -> AvatarUrlManager.getInstance().fetchAvatarUrl(false))
                    .subscribe(new ApiSubscriber<String>() {
                        @Override
                        public void onNext(String avatarUrl) {
                            super.onNext(avatarUrl);
                            if (ViewContextUtils.isContextValid(headView)) {
                                Glide.with(headView.avatarView).load(avatarUrl)
                                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                                        .into(headView.avatarView);
                            }
                        }
                    });
            // Made visible once the name is set; the avatar may still be loading at this point.
            headView.setVisibility(View.VISIBLE);
        }
    }
}
