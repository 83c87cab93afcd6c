/*
 * Binds the landscape chat input bar layout, video_chat_message_input_bar_land, to typed fields
 * for the input container, send text, edit box, its background view and a size text. Inflation
 * runs through the two inflate overloads into bind. bind finds five children by ID and throws a
 * NullPointerException naming the first one missing. rootLayout is not looked up but taken from
 * the root itself, so in a binding built by bind, rootView and rootLayout are the same
 * ConstraintLayout.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoChatMessageInputBarLandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout inputBar;

    @NonNull
    public final TextView inputBarSend;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final View inputEditBg;

    /**
     * Set by bind from the root itself rather than from a child lookup. The constructor alone does
     * not enforce that it equals rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView inputSize;

    public VideoChatMessageInputBarLandBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout inputBar, @NonNull TextView inputBarSend,
            @NonNull EditText inputEdit, @NonNull View inputEditBg,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView inputSize) {
        this.rootView = rootView;
        this.inputBar = inputBar;
        this.inputBarSend = inputBarSend;
        this.inputEdit = inputEdit;
        this.inputEditBg = inputEditBg;
        this.rootLayout = rootLayout;
        this.inputSize = inputSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChatMessageInputBarLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatMessageInputBarLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take LayoutParams from parent,
        // while the check below decides whether it is attached.
        View root = inflater.inflate(R.layout.video_chat_message_input_bar_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatMessageInputBarLandBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order input_bar, input_bar_send, input_edit, input_edit_bg,
        // input_size. The first null breaks out with id on that view.
        missingId: {
            id = R.id.input_bar;
            ConstraintLayout inputBar = rootView.findViewById(id);
            if (inputBar == null) {
                break missingId;
            }

            id = R.id.input_bar_send;
            TextView inputBarSend = rootView.findViewById(id);
            if (inputBarSend == null) {
                break missingId;
            }

            id = R.id.input_edit;
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.input_edit_bg;
            View inputEditBg = rootView.findViewById(id);
            if (inputEditBg == null) {
                break missingId;
            }

            // rootLayout has no ID lookup, so it cannot trigger the missing-view path. A root of
            // another type fails with ClassCastException at this cast, before input_size is
            // checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.input_size;
            TextView inputSize = rootView.findViewById(id);
            if (inputSize == null) {
                break missingId;
            }

            return new VideoChatMessageInputBarLandBinding((ConstraintLayout) rootView, inputBar,
                    inputBarSend, inputEdit, inputEditBg, rootLayout, inputSize);
        }
        // id still holds the failed lookup, and getResourceName turns it into a package:id/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
