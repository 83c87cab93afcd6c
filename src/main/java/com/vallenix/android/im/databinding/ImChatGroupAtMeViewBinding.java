/*
 * Gives typed access to the im_chat_group_at_me_view layout, whose only bound child is the
 * unread_at_num button under a FrameLayout root. inflate creates the tree and passes it to bind,
 * which checks that the button exists before the constructor stores both views.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ImChatGroupAtMeViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundCornerButton unreadAtNum;

    public ImChatGroupAtMeViewBinding(@NonNull FrameLayout root, @NonNull RoundCornerButton unreadAtNum) {
        this.root = root;
        this.unreadAtNum = unreadAtNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImChatGroupAtMeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatGroupAtMeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attachment is done by addView,
        // so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.im_chat_group_at_me_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatGroupAtMeViewBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed: a null result is reported at
        // once, named by its resource name.
        int id = R.id.unread_at_num;
        RoundCornerButton unreadAtNum = rootView.findViewById(id);
        if (unreadAtNum == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ImChatGroupAtMeViewBinding((FrameLayout) rootView, unreadAtNum);
    }
}
