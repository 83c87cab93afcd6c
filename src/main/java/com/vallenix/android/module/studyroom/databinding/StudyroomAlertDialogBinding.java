/*
 * View binding for the studyroom alert dialog layout. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up every required child by ID and wraps them, with the root,
 * in one object of final fields. If any child is missing, bind throws a NullPointerException
 * naming the missing ID. A layout change that drops or renames one of these views therefore fails
 * at binding time rather than on first use.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class StudyroomAlertDialogBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout dialogContent;

    /**
     * The same object as rootView: bind casts the root instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout dialogRoot;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final RoundCornerButton dialogNegativeBtn;

    @NonNull
    public final RoundCornerButton dialogPositiveBtn;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final View divideLine;

    /**
     * Stores the views as given without checks; bind is the path that verifies them first.
     */
    public StudyroomAlertDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout dialogContent, @NonNull RelativeLayout dialogRoot,
            @NonNull TextView dialogMessage, @NonNull RoundCornerButton dialogNegativeBtn,
            @NonNull RoundCornerButton dialogPositiveBtn, @NonNull TextView dialogTitle,
            @NonNull View divideLine) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogRoot = dialogRoot;
        this.dialogMessage = dialogMessage;
        this.dialogNegativeBtn = dialogNegativeBtn;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.dialogTitle = dialogTitle;
        this.divideLine = divideLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static StudyroomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. When attachToParent is
        // true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.studyroom_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before searching, so a break out of the labelled block
     * leaves id naming the missing view. The checks run in the order shown, and only the first
     * missing one is reported.
     */
    @NonNull
    public static StudyroomAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_content;
            ConstraintLayout dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            // The root doubles as dialogRoot. A root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-ID error.
            RelativeLayout dialogRoot = (RelativeLayout) rootView;

            id = R.id.dialog_message;
            TextView dialogMessage = rootView.findViewById(id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_negative_btn;
            RoundCornerButton dialogNegativeBtn = rootView.findViewById(id);
            if (dialogNegativeBtn == null) {
                break missingId;
            }

            id = R.id.dialog_positive_btn;
            RoundCornerButton dialogPositiveBtn = rootView.findViewById(id);
            if (dialogPositiveBtn == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.divide_line;
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            // All six children were found, so the root is cast once more and every view is wrapped
            // together.
            return new StudyroomAlertDialogBinding((RelativeLayout) rootView, dialogContent,
                    dialogRoot, dialogMessage, dialogNegativeBtn, dialogPositiveBtn, dialogTitle,
                    divideLine);
        }
        // getResourceName returns the full package:type/entry name, for example one ending in
        // "id/dialog_title" when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
