/*
 * Gives typed access to the im_chat_message_multi_choice_view_top layout, whose root is itself a
 * TitleBar with no other bound children. inflate creates the tree and passes it to bind. bind
 * stores the root as both root and titleBar, so the two fields are one object.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImChatMessageMultiChoiceViewTopBinding implements ViewBinding {
    @NonNull
    public final TitleBar root;

    @NonNull
    public final TitleBar titleBar;

    public ImChatMessageMultiChoiceViewTopBinding(@NonNull TitleBar root, @NonNull TitleBar titleBar) {
        this.root = root;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public TitleBar getRoot() {
        return root;
    }

    @NonNull
    public static ImChatMessageMultiChoiceViewTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatMessageMultiChoiceViewTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.im_chat_message_multi_choice_view_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatMessageMultiChoiceViewTopBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, the only check is on rootView itself, which gives a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TitleBar titleBar = (TitleBar) rootView;

        return new ImChatMessageMultiChoiceViewTopBinding((TitleBar) rootView, titleBar);
    }
}
