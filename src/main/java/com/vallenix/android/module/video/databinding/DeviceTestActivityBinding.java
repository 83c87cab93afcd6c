/*
 * Holds typed references to the views of the device_test_activity layout, with a ConstraintLayout
 * root. Both inflate methods build the view tree from that layout and pass it to bind. bind looks
 * up each required child by ID and fails on the first one it cannot find. Callers that already
 * have an inflated tree can call bind on it directly. The fields are final, so a binding keeps
 * pointing at the same view instances for as long as it exists.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class DeviceTestActivityBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout, and the value getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView step1Button;

    @NonNull
    public final ImageView step1Ok;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView step2Button;

    @NonNull
    public final TextView step2Text;

    @NonNull
    public final ConstraintLayout stepController;

    @NonNull
    public final View stepDivider;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views without checking them; bind is the path that ensures every argument was
     * actually found in the tree.
     */
    public DeviceTestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView step1Button,
            @NonNull ImageView step1Ok, @NonNull TextView step1Text, @NonNull TextView step2Button,
            @NonNull TextView step2Text, @NonNull ConstraintLayout stepController, @NonNull View stepDivider,
            @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.step1Button = step1Button;
        this.step1Ok = step1Ok;
        this.step1Text = step1Text;
        this.step2Button = step2Button;
        this.step2Text = step2Text;
        this.stepController = stepController;
        this.stepDivider = stepDivider;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so the root gets layout params that suit it.
        // Attaching is done by hand below, which keeps the layout root as the value passed to
        // bind. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.device_test_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTestActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // Each lookup either continues or breaks out to the error path; only reaching the end of
        // the block returns a binding.
        missingId: {
            id = R.id.step_1_button;
            TextView step1Button = rootView.findViewById(id);
            if (step1Button == null) {
                break missingId;
            }

            id = R.id.step_1_ok;
            ImageView step1Ok = rootView.findViewById(id);
            if (step1Ok == null) {
                break missingId;
            }

            id = R.id.step_1_text;
            TextView step1Text = rootView.findViewById(id);
            if (step1Text == null) {
                break missingId;
            }

            id = R.id.step_2_button;
            TextView step2Button = rootView.findViewById(id);
            if (step2Button == null) {
                break missingId;
            }

            id = R.id.step_2_text;
            TextView step2Text = rootView.findViewById(id);
            if (step2Text == null) {
                break missingId;
            }

            id = R.id.step_controller;
            ConstraintLayout stepController = rootView.findViewById(id);
            if (stepController == null) {
                break missingId;
            }

            id = R.id.step_divider;
            View stepDivider = rootView.findViewById(id);
            if (stepDivider == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is not looked up by ID; it is cast, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            return new DeviceTestActivityBinding((ConstraintLayout) rootView, step1Button, step1Ok, step1Text,
                    step2Button, step2Text, stepController, stepDivider, titleBar, viewPager);
        }
        // Turns the numeric ID into its resource name, so a missing step_1_ok is reported in
        // package:id/step_1_ok form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
