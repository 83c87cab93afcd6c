/*
 * Binds the studyroom date-picker dialog layout: a ConstraintLayout root holding a close button, a
 * DateTimePicker, a pick-date text, a title and the divider under the title. The inflate overloads
 * inflate the layout and hand the root to bind, which looks up all five children by ID and wraps
 * them. The first missing child stops binding with a NullPointerException naming its ID.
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
import com.vallenix.android.ui.DateTimePicker;

import androidx.viewbinding.ViewBinding;

public final class StudyroomDatePickerDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final DateTimePicker dataPicker;

    @NonNull
    public final TextView pickDate;

    @NonNull
    public final TextView title;

    @NonNull
    public final View titleDivideLine;

    /**
     * Holds the views exactly as passed; no null or type checks are made here.
     */
    public StudyroomDatePickerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeBtn, @NonNull DateTimePicker dataPicker,
            @NonNull TextView pickDate, @NonNull TextView title, @NonNull View titleDivideLine) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.dataPicker = dataPicker;
        this.pickDate = pickDate;
        this.title = title;
        this.titleDivideLine = titleDivideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and attachToParent false.
     */
    @NonNull
    public static StudyroomDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached in every case; when attachToParent is true the root is then added to
        // parent, which must not be null.
        View root = inflater.inflate(R.layout.studyroom_date_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up close_btn, data_picker, pick_date, title and title_divide_line in order. Because id
     * is updated before each lookup, a break leaves it on the first missing view's ID.
     */
    @NonNull
    public static StudyroomDatePickerDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.data_picker;
            DateTimePicker dataPicker = rootView.findViewById(id);
            if (dataPicker == null) {
                break missingId;
            }

            id = R.id.pick_date;
            TextView pickDate = rootView.findViewById(id);
            if (pickDate == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_divide_line;
            View titleDivideLine = rootView.findViewById(id);
            if (titleDivideLine == null) {
                break missingId;
            }

            // With every child present, the root is cast to ConstraintLayout, and another root
            // type throws ClassCastException here.
            return new StudyroomDatePickerDialogBinding((ConstraintLayout) rootView, closeBtn,
                    dataPicker, pickDate, title, titleDivideLine);
        }
        // The resource name of the missing ID is appended to the message, for example the name of
        // R.id.pick_date if that text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
