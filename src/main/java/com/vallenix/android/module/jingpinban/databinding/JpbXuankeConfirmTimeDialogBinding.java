/*
 * Binds the confirm-time dialog layout's views to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller holding an already inflated
 * root can call bind directly. bind checks all five required views in turn and builds the binding
 * only if every one exists; otherwise it throws, naming the first id it could not find.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeConfirmTimeDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RoundCornerButton cancel;
    @NonNull
    public final RoundCornerButton confirm;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView title;

    public JpbXuankeConfirmTimeDialogBinding(@NonNull FrameLayout rootView, @NonNull RoundCornerButton cancel, @NonNull RoundCornerButton confirm, @NonNull TextView content, @NonNull TextView tip, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeConfirmTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and no container supplies its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeConfirmTimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build layout params from it
        // while attaching is left to the next step. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.jpb_xuanke_confirm_time_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeConfirmTimeDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first missing view ends the block, so the
            // exception names that id even if later ones are missing too.
            id = R.id.cancel;
            RoundCornerButton cancel = (RoundCornerButton) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            RoundCornerButton confirm = (RoundCornerButton) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new JpbXuankeConfirmTimeDialogBinding((FrameLayout) rootView, cancel, confirm,
                    content, tip, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
