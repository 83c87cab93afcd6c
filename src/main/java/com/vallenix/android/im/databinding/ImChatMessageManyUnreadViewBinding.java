/*
 * Gives typed access to the im_chat_message_many_unread_view layout: a FrameLayout root and the
 * unread_num TextView inside it. inflate creates the tree and calls bind, which checks for
 * unread_num and then builds the binding. root and container receive the same FrameLayout, so
 * either field reaches the root view.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImChatMessageManyUnreadViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView unreadNum;

    @NonNull
    public final FrameLayout container;

    public ImChatMessageManyUnreadViewBinding(@NonNull FrameLayout root, @NonNull TextView unreadNum,
            @NonNull FrameLayout container) {
        this.root = root;
        this.unreadNum = unreadNum;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImChatMessageManyUnreadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatMessageManyUnreadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params without attaching it. A true attachToParent
        // then relies on a non-null parent for addView.
        View root = inflater.inflate(R.layout.im_chat_message_many_unread_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatMessageManyUnreadViewBinding bind(@NonNull View rootView) {
        int id = R.id.unread_num;
        TextView unreadNum = rootView.findViewById(id);
        // A missing unread_num throws at once with its resource name, before the root is cast.
        if (unreadNum == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container is the root itself, so it needs no lookup.
        FrameLayout container = (FrameLayout) rootView;

        return new ImChatMessageManyUnreadViewBinding((FrameLayout) rootView, unreadNum, container);
    }
}
