/*
 * Binds the im_forward_confirm_item layout, a ConstraintLayout root holding a divider view and a
 * title text, into a holder with one final field per view. The inflate overloads inflate without
 * attaching and pass the root to bind. bind checks divider first and title second, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ImForwardConfirmItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    public ImForwardConfirmItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImForwardConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImForwardConfirmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflating, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.im_forward_confirm_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImForwardConfirmItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    // Reached only once both lookups succeed. A root that is not a
                    // ConstraintLayout fails here with ClassCastException instead of the
                    // missing-id message.
                    return new ImForwardConfirmItemBinding((ConstraintLayout) rootView, divider, title);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
