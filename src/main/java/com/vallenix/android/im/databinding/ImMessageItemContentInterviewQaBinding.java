/*
 * Inflates the interview QA message-item layout, or wraps a given root, and keeps references to
 * its three text views. bind searches for each text view by id in order and throws a
 * NullPointerException naming the first id not found. Both inflate overloads pass the inflated
 * root to bind, so every instance they return has all three fields set.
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

public final class ImMessageItemContentInterviewQaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to the view with id action. The field names add a Text suffix that the ids lack.
     */
    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores references only. bind is where the views' presence is checked.
     */
    public ImMessageItemContentInterviewQaBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionText, @NonNull TextView detailText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentInterviewQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentInterviewQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets the parent provide layout params while the root, not the parent,
        // goes to bind.
        View root = inflater.inflate(R.layout.im_message_item_content_interview_qa, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentInterviewQaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is updated before each of the three lookups, so after a break it names the missing
        // view.
        missingId: {
            id = R.id.action;
            TextView actionText = (TextView) rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detailText = (TextView) rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            // The id here is title, which maps to the titleText field.
            id = R.id.title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ImMessageItemContentInterviewQaBinding((ConstraintLayout) rootView,
                    actionText, detailText, titleText);
        }
        // For example, a layout with action but no detail reports the full resource name of
        // detail, and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
