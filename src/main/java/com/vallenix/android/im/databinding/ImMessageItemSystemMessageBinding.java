/*
 * Wraps a message item view tree with a ConstraintLayout root and two text views, message and
 * time, in final fields. inflate builds the tree from the layout and passes it to bind. bind can
 * also wrap a tree that is already built, and it throws when a required child is absent.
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

public final class ImMessageItemSystemMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView time;

    public ImMessageItemSystemMessageBinding(@NonNull ConstraintLayout root,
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
    public static ImMessageItemSystemMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without the layout params declared for it in the
        // layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemSystemMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the inflater builds fitting layout params without attaching. The addView
        // below attaches the view when asked, and for that it needs parent to be non-null.
        View root = inflater.inflate(R.layout.im_message_item_system_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemSystemMessageBinding bind(@NonNull View rootView) {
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

            // Requires the root of the tree to be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ImMessageItemSystemMessageBinding((ConstraintLayout) rootView, message,
                    time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
