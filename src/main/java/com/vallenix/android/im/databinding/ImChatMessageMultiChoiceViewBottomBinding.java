/*
 * Gives typed access to the im_chat_message_multi_choice_view_bottom layout: a FrameLayout root
 * holding a forward view of type RoundCornerButton. inflate creates the tree and forwards it to
 * bind, which confirms the button exists before the constructor keeps both references.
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

public final class ImChatMessageMultiChoiceViewBottomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundCornerButton forward;

    public ImChatMessageMultiChoiceViewBottomBinding(@NonNull FrameLayout root,
            @NonNull RoundCornerButton forward) {
        this.root = root;
        this.forward = forward;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImChatMessageMultiChoiceViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatMessageMultiChoiceViewBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the inflater can use parent for layout params alone.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.im_chat_message_multi_choice_view_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatMessageMultiChoiceViewBottomBinding bind(@NonNull View rootView) {
        int id = R.id.forward;
        RoundCornerButton forward = rootView.findViewById(id);
        // A null result means the layout has no forward view, and the exception names it by
        // resource name.
        if (forward == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new ImChatMessageMultiChoiceViewBottomBinding((FrameLayout) rootView, forward);
    }
}
