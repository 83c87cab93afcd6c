/*
 * Binds the views of one inflated message-content layout to final fields: the ConstraintLayout
 * root, three text views and a ShadowLayout. The two inflate overloads build the tree and end in
 * bind, which can also be called alone on a tree built elsewhere. Each field is set once in the
 * constructor and never changed.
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
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentStyle2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView title;

    public ImMessageItemContentStyle2Binding(@NonNull ConstraintLayout root,
            @NonNull TextView action, @NonNull TextView detail,
            @NonNull ShadowLayout shadowLayout, @NonNull TextView title) {
        this.root = root;
        this.action = action;
        this.detail = detail;
        this.shadowLayout = shadowLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImMessageItemContentStyle2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params written on the layout's root element are not applied
        // to the inflated view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentStyle2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false, so the inflater uses parent only to
        // build layout params. The add is done by hand just below, and that needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.im_message_item_content_style2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentStyle2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
        // Views are looked up in the order action, detail, shadow_layout, title. Only the first
        // missing one is reported, even if several are absent.
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.shadow_layout;
            ShadowLayout shadowLayout = rootView.findViewById(id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout; any other type
            // throws ClassCastException here instead of the missing-view error.
            return new ImMessageItemContentStyle2Binding((ConstraintLayout) rootView, action,
                    detail, shadowLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
