/*
 * Inflates one list row and caches its child views once in the constructor. bind then fills those
 * views for each item and installs two click listeners. The row listener navigates to the user's
 * home path. The button listener passes the item to one of two predicates supplied by the caller,
 * chosen by the item's follow state at the moment of the tap.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.fans.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.fansfollow.fans.follow.data.FollowItem;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.FollowButtonHelper;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.UserAvatarHelper;
import unnamed.UserRoleViewHelper;

/**
 * A row of a follow or fans list: avatar, name, post count and the follow button. Tapping the
 * button follows through followPredicate, or unfollows a followed user through followedPredicate;
 * tapping the row opens the user's home page.
 */
public class UserFollowsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final ImageView vipIcon;
    public final TextView name;
    public final TextView postCount;
    public final FollowButton followButton;

    public UserFollowsViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches it
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_user_follows_item, parent, false));
        avatar = itemView.findViewById(R.id.avatar);
        vipIcon = itemView.findViewById(R.id.vip_icon);
        name = itemView.findViewById(R.id.name);
        postCount = itemView.findViewById(R.id.post_count);
        followButton = itemView.findViewById(R.id.follow_button);
    }

    public void bind(FollowItem item, ResultFunction<FollowItem, Boolean> followPredicate,
                     ResultFunction<FollowItem, Boolean> followedPredicate) {
        // A null item returns before any view is touched, so a recycled holder keeps the content
        // of the row it showed before.
        if (item == null) {
            return;
        }
        // When user info is null, the avatar, role icon, name and row click listener all keep
        // their previous values.
        if (item.getUserInfo() != null) {
            UserAvatarHelper.loadUserAvatar(item.getUserInfo(), avatar);
            UserRoleViewHelper.bindRoleIcon(vipIcon, item.getUserInfo().getUserRole());
            name.setText(item.getUserInfo().getDisplayName());
            itemView.setOnClickListener(v -> {
                // The path is built from the user id when the row is tapped, e.g. id 1024 gives
                // "/moment/home/1024".
                Router.getInstance().navigateByPath(v.getContext(), "/moment/home/" + item.getUserInfo().getUserId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Locale.CHINA fixes the number formatting, so 12 posts show as "12 动态".
        postCount.setText(String.format(Locale.CHINA, "%d 动态", item.getPostNum()));
        FollowButtonHelper.bindRelation(followButton, item.getUserRelation());
        followButton.setOnClickListener(v -> {
            // isFollow is read on the tap, not at bind time, and the Boolean returned by the
            // predicate is ignored. If the chosen predicate is null, the tap is only recorded for
            // tracking.
            if (item.isFollow()) {
                if (followedPredicate != null) {
                    followedPredicate.apply(item);
                }
            } else if (followPredicate != null) {
                followPredicate.apply(item);
            }
            // Every tap is reported for tracking, whichever branch ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
