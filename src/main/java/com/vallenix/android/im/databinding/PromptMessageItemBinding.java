/*
 * Binds prompt_message_item, whose root is a ConstraintLayout, unlike the LinearLayout roots of
 * the other item bindings here. It holds that root plus the content and rebook TextViews. bind
 * finds content first and rebook second, throwing on the first missing ID. inflate creates the
 * tree unattached, optionally adds it to a parent, and then calls bind.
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

public final class PromptMessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView rebook;

    public PromptMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull TextView rebook) {
        this.rootView = rootView;
        this.content = content;
        this.rebook = rebook;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The optional addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.prompt_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptMessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.rebook;
            TextView rebook = (TextView) rootView.findViewById(id);
            if (rebook == null) {
                break missingId;
            }

            // Throws ClassCastException when bind is given a root that is not a ConstraintLayout.
            return new PromptMessageItemBinding((ConstraintLayout) rootView, content, rebook);
        }
        // id names the failed lookup. If only rebook is absent, the message carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
