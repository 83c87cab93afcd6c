/*
 * Holds the ConstraintLayout root of one message item layout together with its message and time
 * text views. The inflate overloads create the view tree and end in bind. bind finds both children
 * by id and throws an error naming the id if either is missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemRichTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView time;

    public ImMessageItemRichTextBinding(@NonNull ConstraintLayout root,
            @NonNull TextView message, @NonNull TextView time) {
        this.root = root;
        this.message = message;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImMessageItemRichTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the inflater drops the layout params written on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemRichTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. attachToParent true adds the view
        // below and so needs a non-null parent.
        View root = inflater.inflate(R.layout.im_message_item_rich_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemRichTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
        missingId: {
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // If message and time are both found but the root is not a ConstraintLayout, this cast
            // throws ClassCastException.
            return new ImMessageItemRichTextBinding((ConstraintLayout) rootView, message, time);
        }
        // If time is absent, id holds R.id.time and the message ends with ':id/time'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
