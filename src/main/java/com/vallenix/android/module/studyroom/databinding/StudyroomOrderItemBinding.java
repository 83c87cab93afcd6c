/*
 * Binds a list-item layout: a root ConstraintLayout holding title, subtitle and content text, a
 * divider, a flow layout for labels and a rounded status image. inflate creates the tree and
 * passes it to bind. bind resolves the six children in a fixed order and only builds the binding
 * once all of them are found. Because of this, callers can use any field without null checks, but
 * must not reuse an instance across different layouts.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class StudyroomOrderItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final View divideLine;

    @NonNull
    public final FbFlowLayout labelList;

    @NonNull
    public final SelectableRoundedImageView status;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    public StudyroomOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull View divideLine, @NonNull FbFlowLayout labelList,
            @NonNull SelectableRoundedImageView status, @NonNull TextView subTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.divideLine = divideLine;
        this.labelList = labelList;
        this.status = status;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the returned view is the item root, then attached by
        // hand when requested. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.studyroom_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomOrderItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The first id that returns null ends the block. For example, if both divide_line and
        // status are absent, only divide_line is named because it is checked earlier.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.divide_line;
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.label_list;
            // findViewById infers its type from the assignment, so a view of another class under
            // this id throws ClassCastException here instead of being reported as missing.
            FbFlowLayout labelList = rootView.findViewById(id);
            if (labelList == null) {
                break missingId;
            }

            id = R.id.status;
            SelectableRoundedImageView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast rather than found by id, so it must be a ConstraintLayout.
            return new StudyroomOrderItemBinding((ConstraintLayout) rootView, content, divideLine,
                    labelList, status, subTitle, title);
        }
        // The stored id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
