/*
 * Wraps the device_test_camera_fragment layout: a card, two text actions, a spacer and a tips
 * title and body under a ConstraintLayout root. Inflation and binding follow one path: inflate
 * builds the tree and then calls bind. bind finds every child by ID and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is resolved once in bind and is never reassigned.
 */
public final class DeviceTestCameraFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tipsContent;

    @NonNull
    public final TextView tipsTitle;

    /**
     * Views are stored exactly as given; the constructor itself does no null or type checks.
     */
    public DeviceTestCameraFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull TextView negative, @NonNull TextView positive, @NonNull View space,
            @NonNull TextView tipsContent, @NonNull TextView tipsTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.negative = negative;
        this.positive = positive;
        this.space = space;
        this.tipsContent = tipsContent;
        this.tipsTitle = tipsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTestCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attaching, so the result is a
        // detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTestCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the code below decide on adding the view, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.device_test_camera_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTestCameraFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, so if both negative and tips_title are missing, the
        // exception names negative.
        missingId: {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.negative;
            TextView negative = rootView.findViewById(id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            TextView positive = rootView.findViewById(id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.space;
            // space is kept as a plain View, so any view type carrying this ID satisfies the
            // lookup.
            View space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tips_content;
            TextView tipsContent = rootView.findViewById(id);
            if (tipsContent == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = rootView.findViewById(id);
            if (tipsTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // child has already been found.
            return new DeviceTestCameraFragmentBinding((ConstraintLayout) rootView, cardView, negative, positive,
                    space, tipsContent, tipsTitle);
        }
        // The message carries the resource name rather than the raw integer, which is easier to
        // match to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
