/*
 * Binds one user search result row: avatar, role icon, highlighted name, fan and post counts,
 * follow button and an auth list. The constructor inflates the row and fills the view fields
 * through ButterKnife. bind then sets the content and click handlers from a UserMainPageInfo.
 */
package com.vallenix.android.moment.search.user;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.AuthListHelper;
import unnamed.FollowButtonHelper;
import unnamed.ContentHighlighter;
import unnamed.ResultFunction;
import unnamed.UserAvatarHelper;
import unnamed.UserRoleViewHelper;

public class SearchUsersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.post_count)
    public TextView postCount;
    @BindView(R.id.follow_button)
    public FollowButton followButton;
    @BindView(R.id.auth_list_view)
    public RecyclerView authListView;

    public SearchUsersViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_search_user_item, parent, false));
        ButterKnife.bind(this, this.itemView);
    }


    public void bind(UserMainPageInfo userInfo, ResultFunction<UserMainPageInfo, Boolean> onFollow,
                   ResultFunction<UserMainPageInfo, Boolean> onAvatarClick) {

        // Avatar click, avatar image, role icon and name are set only when user info is present.
        if (userInfo.getUserInfo() != null) {
            UserInfo info = userInfo.getUserInfo();

            avatar.setOnClickListener(v -> {
                onAvatarClick.apply(userInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            UserAvatarHelper.loadUserAvatar(info, avatar);
            UserRoleViewHelper.bindRoleIcon(vipIcon, info.getUserRole());
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // The name text comes from the display name and its highlights, colored with
            // yellow_default.
            ContentHighlighter.appendHighlights(info.getHighlights(), name.getResources().getColor(R.color.yellow_default), sb, 0,
                    info.getDisplayName());
            name.setText(sb);
        }

        // Shows the fan count and then the post count; for example, 120 fans and 8 posts fill the
        // two %d fields in that order.
        postCount.setText(String.format(Locale.CHINA, "%d 粉丝 · %d 动态", userInfo.getFanNum(), userInfo.getPostNum()));

        FollowButtonHelper.bindRelation(followButton, userInfo.getUserRelation());
        followButton.setOnClickListener(v -> {
            // The button state is updated locally before onFollow sends the request, so the tap
            // shows at once.
            FollowButtonHelper.updateFollowState(followButton, userInfo.getUserRelation(), true);
            onFollow.apply(userInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // getUserInfo is passed here even when it is null, unlike in the block above.
        AuthListHelper.bindAuthList(userInfo.getUserInfo(), authListView);
    }
}
