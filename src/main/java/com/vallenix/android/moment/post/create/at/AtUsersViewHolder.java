/*
 * Inflates one user row and fills it from the inner UserInfo of a UserMainPageInfo, using shared
 * helpers for the avatar and the role icon.
 */
package com.vallenix.android.moment.post.create.at;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.R;

import unnamed.UserAvatarHelper;
import unnamed.UserRoleViewHelper;

/**
 * A user row of the @-user list: avatar, role icon and name.
 */
public class AtUsersViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final ImageView vipIcon;
    public final TextView name;

    public AtUsersViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView adds item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_at_user_item, parent, false));
        avatar = itemView.findViewById(R.id.avatar);
        vipIcon = itemView.findViewById(R.id.vip_icon);
        name = itemView.findViewById(R.id.name);
    }

    /**
     * The argument must not be null, because getUserInfo is called on it before any check.
     */
    public void bind(UserMainPageInfo userMainPageInfo) {
        UserInfo info = userMainPageInfo.getUserInfo();
        // When UserInfo is missing, only the name is cleared and the avatar and role views are
        // left untouched.
        if (info == null) {
            name.setText("");
            return;
        }
        UserAvatarHelper.loadUserAvatar(info, avatar);
        UserRoleViewHelper.bindRoleIcon(vipIcon, info.getUserRole());
        name.setText(info.getDisplayName());
    }
}
