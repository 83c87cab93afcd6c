/*
 * Wraps the views of the im_relation_friend_list_fragment layout in one object with a final field
 * per view. The inflate overloads create the layout and hand its root to bind. bind finds three
 * required ids, casts them and passes them, with the root cast to ConstraintLayout, to the
 * constructor. A missing id ends binding with a NullPointerException naming the resource.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImRelationFriendListFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView allFriendsCount;
    /**
     * Typed as plain View, so the divider id may sit on any widget type without breaking the
     * binding.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView friendList;

    public ImRelationFriendListFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView allFriendsCount,
            @NonNull View divider,
            @NonNull RecyclerView friendList)
    {
        this.rootView = rootView;
        this.allFriendsCount = allFriendsCount;
        this.divider = divider;
        this.friendList = friendList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImRelationFriendListFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ImRelationFriendListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root for bind; parent only lends layout
        // params here.
        View root = inflater.inflate(R.layout.im_relation_friend_list_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, as addView is called on it with
            // no check.
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Checks all_friends_count, divider and friend_list in that order; the first absent id ends
     * binding, and a friend_list that is not a RecyclerView fails its cast.
     */
    @NonNull
    public static ImRelationFriendListFragmentBinding bind(@NonNull View rootView) {
        int id;
        View viewBinding;

        // 绑定 all_friends_count
        id = R.id.all_friends_count;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView allFriendsCount = (TextView) viewBinding;

        // 绑定 divider
        id = R.id.divider;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        View divider = viewBinding;

        // 绑定 friend_list
        id = R.id.friend_list;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        RecyclerView friendList = (RecyclerView) viewBinding;

        // 根视图为 ConstraintLayout
        return new ImRelationFriendListFragmentBinding(
                (ConstraintLayout) rootView,
                allFriendsCount,
                divider,
                friendList
        );
    }

    // 缺少必需视图时的异常
    private static NullPointerException missingView(View rootView, int id) {
        // The message is the fixed prefix plus the package:type/entry name, for example ending in
        // id/friend_list; it is returned for the caller to throw.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
