/*
 * Inflates the one-to-one prompt message-item layout, or wraps a given root, and keeps references
 * to two text views. bind looks up the view with id action and then the one with id detail. If
 * either is absent it throws a NullPointerException with that id's resource name. Both inflate
 * overloads hand their root to bind.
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

public final class ImMessageItemContentO2oPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view with id action. The Text suffix exists only in the field name.
     */
    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView detailText;

    /**
     * Does no checking. bind verifies that both views exist before constructing.
     */
    public ImMessageItemContentO2oPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentO2oPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentO2oPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root stays detached here so that parent only affects its layout params, and bind
        // receives the root rather than the parent.
        View root = inflater.inflate(R.layout.im_message_item_content_o2o_prompt, parent, false);
        // When attachToParent is true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentO2oPromptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is reassigned before each lookup, so after a break it holds the missing view's id.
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

            // Both views were found. The root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ImMessageItemContentO2oPromptBinding((ConstraintLayout) rootView, actionText,
                    detailText);
        }
        // For example, if detail is absent, the message ends with detail's full resource name. The
        // action view was already found, but no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
