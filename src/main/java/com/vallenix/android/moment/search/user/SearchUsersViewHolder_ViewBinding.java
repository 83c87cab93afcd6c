/*
 * Fills each of SearchUsersViewHolder's six view fields from the row view by id, so the holder can
 * use them after inflation. findRequiredViewAsType throws if an id is missing or its view has
 * another type, so moment_search_user_item must hold all six views with matching types.
 */
package com.vallenix.android.moment.search.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import butterknife.internal.Utils;

public class SearchUsersViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchUsersViewHolder_ViewBinding(SearchUsersViewHolder target, View source) {
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.postCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
        target.authListView = Utils.findRequiredViewAsType(source, R.id.auth_list_view, "field 'authListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
