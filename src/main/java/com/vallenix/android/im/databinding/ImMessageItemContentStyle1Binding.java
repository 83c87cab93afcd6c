/*
 * Holds typed references to the views of one inflated message-content layout: its ConstraintLayout
 * root, two text views and a ShadowLayout. An instance comes either from an inflate overload,
 * which builds the view tree and then passes it to bind, or from bind alone for a tree built
 * elsewhere. bind is where the code checks that the children exist.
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

public final class ImMessageItemContentStyle1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ShadowLayout shadowLayout;

    public ImMessageItemContentStyle1Binding(@NonNull ConstraintLayout root, @NonNull TextView action,
            @NonNull TextView detail, @NonNull ShadowLayout shadowLayout) {
        this.root = root;
        this.action = action;
        this.detail = detail;
        this.shadowLayout = shadowLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImMessageItemContentStyle1Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to make layout params for, so params
        // declared on the layout's root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentStyle1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params of the
        // parent's type. attachToParent true then adds the view here, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.im_message_item_content_style1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentStyle1Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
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

            return new ImMessageItemContentStyle1Binding((ConstraintLayout) rootView, action, detail,
                    shadowLayout);
        }
        // getResourceName returns the package:type/entry form, so a missing detail view gives a
        // message ending in ':id/detail'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
