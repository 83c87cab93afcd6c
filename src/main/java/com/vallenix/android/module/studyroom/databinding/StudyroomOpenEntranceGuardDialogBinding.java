/*
 * Holds typed references to a dialog layout's root ConstraintLayout and four of its children: two
 * text buttons, a close image and a title. inflate builds the view tree from the layout resource,
 * can add it to a parent, and passes it to bind. bind finds each child by id in a fixed order. It
 * either returns a fully populated binding or throws, so every field of an instance is non-null.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomOpenEntranceGuardDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    public StudyroomOpenEntranceGuardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancel, @NonNull ImageView closeBtn, @NonNull TextView submit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.closeBtn = closeBtn;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomOpenEntranceGuardDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomOpenEntranceGuardDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attach
        // stays false so that the layout's own root is returned rather than the parent, and the
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.studyroom_open_entrance_guard_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomOpenEntranceGuardDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // When a view is missing, the code breaks out of this labelled block with id still holding
        // that view's id. Only the first missing view in lookup order is reported.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other type throws
            // ClassCastException here.
            return new StudyroomOpenEntranceGuardDialogBinding((ConstraintLayout) rootView, cancel,
                    closeBtn, submit, title);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
