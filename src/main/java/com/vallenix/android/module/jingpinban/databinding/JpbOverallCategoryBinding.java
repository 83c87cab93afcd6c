/*
 * Wraps the jpb_overall_category layout: a ConstraintLayout root holding a data TextView, an icon
 * ImageView and a title TextView. The root is also exposed a second time through the field named
 * root. inflate builds the tree and passes it to bind. bind looks up the three children by id and
 * throws on the first one that is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbOverallCategoryBinding implements ViewBinding {
    @NonNull
    public final TextView data;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView: bind fills it by casting the root, not by searching for an id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout rootView;

    public JpbOverallCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView data,
            @NonNull ImageView icon, @NonNull ConstraintLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.data = data;
        this.icon = icon;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbOverallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbOverallCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment happens after inflation and only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_overall_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbOverallCategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Children are checked in the order data, icon, title, so for a tree missing both data
            // and title only data is named.
            id = R.id.data;
            TextView data = rootView.findViewById(id);
            if (data == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // root cannot be missing, so it has no null check. A root that is not a
            // ConstraintLayout throws ClassCastException here, before title is looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // rootView and root receive the same cast object, so getRoot() and the root field
            // return one view.
            return new JpbOverallCategoryBinding((ConstraintLayout) rootView, data, icon, root, title);
        }
        // getResourceName turns the stored int id into its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
