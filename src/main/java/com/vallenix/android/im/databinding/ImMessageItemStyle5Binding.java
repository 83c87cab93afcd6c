/*
 * Binds a message item layout made of a ConstraintLayout root holding a message text and a time
 * text. Callers reach bind through either inflate overload, or call it directly on an existing
 * tree. bind checks message before time and builds the binding only when both are present.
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

public final class ImMessageItemStyle5Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView time;

    public ImMessageItemStyle5Binding(@NonNull ConstraintLayout root,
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
    public static ImMessageItemStyle5Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and false, so root layout params from
        // the layout are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemStyle5Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. A true attachToParent is handled by the
        // addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.im_message_item_style5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemStyle5Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
        // If both views are missing, only message is named, because the check on message breaks
        // out first.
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

            return new ImMessageItemStyle5Binding((ConstraintLayout) rootView, message, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
