/*
 * Finds the fragment's count header and list view by id in the inflated view, failing if either
 * one is missing.
 */
package com.vallenix.android.im.relation.conversition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class ConversationListFragment_ViewBinding implements Unbinder {
    @UiThread
    public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
        target.allFriendsCount = Utils.findRequiredViewAsType(source, R.id.all_friends_count, "field 'allFriendsCount'", TextView.class);
        target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendListView'", RecyclerView.class);
    }

    /**
     * No fields are cleared and no target is kept.
     */
    @Override
    public void unbind() {
    }
}
