/*
 * Binds the im_forward_item_all layout: a title text with a top and a bottom divider inside a
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to parent, and then call bind. bind looks up bottom_divider, title and top_divider in that order
 * and throws a NullPointerException naming the first one missing.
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

public final class ImForwardItemAllBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topDivider;

    public ImForwardItemAllBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
            @NonNull TextView title, @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.title = title;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImForwardItemAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImForwardItemAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_forward_item_all, parent, false);
        // parent is dereferenced only on this branch. A null parent is therefore accepted as long
        // as attachToParent is false, as in the one-argument overload.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImForwardItemAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these lookups, not the order of the fields, decides which id an error
            // reports. With all three views absent, the message names bottom_divider.
            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    id = R.id.top_divider;
                    View topDivider = rootView.findViewById(id);
                    if (topDivider != null) {
                        return new ImForwardItemAllBinding((ConstraintLayout) rootView, bottomDivider, title,
                                topDivider);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
