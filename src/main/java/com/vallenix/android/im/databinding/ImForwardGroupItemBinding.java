/*
 * Binds the im_forward_group_item layout: a ConstraintLayout root with a friend_list RecyclerView
 * and an included group_title block. bind resolves the list, then hands the group_title view to
 * ImForwardGroupItemTitleBinding.bind. So a missing check, divide_line, expand_arrow or group_name
 * inside that block also fails here, and the message names that inner id. Only the root and the
 * list are kept, so the title views cannot be reached through this holder's fields.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImForwardGroupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView friendList;

    // The included title binding is taken but not kept as a field.
    public ImForwardGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView friendList,
            @NonNull ImForwardGroupItemTitleBinding groupTitle) {
        this.rootView = rootView;
        this.friendList = friendList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImForwardGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImForwardGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done with addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.im_forward_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImForwardGroupItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.friend_list;
            RecyclerView friendList = rootView.findViewById(id);
            if (friendList != null) {
                // The nested bind throws its own exception before this method's labelled block is
                // left. The id recorded here is therefore reported only when the group_title view
                // itself is absent.
                id = R.id.group_title;
                View groupTitleView = rootView.findViewById(id);
                if (groupTitleView != null) {
                    ImForwardGroupItemTitleBinding binding = ImForwardGroupItemTitleBinding.bind(groupTitleView);
                    return new ImForwardGroupItemBinding((ConstraintLayout) rootView, friendList, binding);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
