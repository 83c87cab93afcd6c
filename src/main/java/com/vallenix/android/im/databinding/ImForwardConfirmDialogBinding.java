/*
 * Inflates or wraps the im_forward_confirm_dialog layout and exposes its title, list, two buttons
 * and containers as final fields. Both inflate overloads pass their result to bind. bind looks up
 * each required child by id and builds the holder only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it did not find. The fields are set once in
 * the constructor, so a holder stays tied to the one view tree it was bound to.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ImForwardConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final RoundCornerButton dialogNegativeBtn;

    @NonNull
    public final RoundCornerButton dialogPositiveBtn;

    /**
     * Same object as rootView: bind fills both from the one root cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public ImForwardConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer,
            @NonNull RoundCornerButton dialogNegativeBtn, @NonNull RoundCornerButton dialogPositiveBtn,
            @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.dialogNegativeBtn = dialogNegativeBtn;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImForwardConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImForwardConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, and that root is what bind needs. parent still supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.im_forward_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImForwardConfirmDialogBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when a lookup returns null and control leaves the
        // labelled block, id names exactly the missing view. For example, if content_container is
        // present but dialog_negative_btn is absent, the exception names dialog_negative_btn.
        int id;
        missingId: {
            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer != null) {
                id = R.id.dialog_negative_btn;
                RoundCornerButton dialogNegativeBtn = rootView.findViewById(id);
                if (dialogNegativeBtn != null) {
                    id = R.id.dialog_positive_btn;
                    RoundCornerButton dialogPositiveBtn = rootView.findViewById(id);
                    if (dialogPositiveBtn != null) {
                        // Casting the root throws ClassCastException if the layout's root is not a
                        // ConstraintLayout. findViewById also matches the root itself, so each id
                        // is searched across the whole tree.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(id);
                            if (title != null) {
                                return new ImForwardConfirmDialogBinding((ConstraintLayout) rootView, contentContainer,
                                        dialogNegativeBtn, dialogPositiveBtn, rootLayout, recyclerView, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
