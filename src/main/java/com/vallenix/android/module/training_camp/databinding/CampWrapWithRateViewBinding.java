/*
 * Binds the camp_wrap_with_rate_view layout, whose root must be a ConstraintLayout, to typed final
 * fields. inflate hands the new tree to bind, which looks up the five child views by ID. bind
 * stops at the first missing one with a NullPointerException naming it and otherwise builds the
 * binding; the root is stored twice, as rootLayout and wrapLayout.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CampWrapWithRateViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout centerView;

    /**
     * Same object as rootLayout, since bind assigns both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout wrapLayout;

    @NonNull
    public final ImageView leftView;

    /**
     * Both SVGAImageView fields play animations from the svgaplayer library and, like the other
     * views, must exist in the layout.
     */
    @NonNull
    public final SVGAImageView on;

    @NonNull
    public final ImageView rightView;

    @NonNull
    public final SVGAImageView starsBling;

    public CampWrapWithRateViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout centerView,
            @NonNull ConstraintLayout wrapLayout,
            @NonNull ImageView leftView,
            @NonNull SVGAImageView on,
            @NonNull ImageView rightView,
            @NonNull SVGAImageView starsBling) {
        this.rootLayout = rootLayout;
        this.centerView = centerView;
        this.wrapLayout = wrapLayout;
        this.leftView = leftView;
        this.on = on;
        this.rightView = rightView;
        this.starsBling = starsBling;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampWrapWithRateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampWrapWithRateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the root keeps its layout_ attributes, then
        // adds it only when asked; attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.camp_wrap_with_rate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampWrapWithRateViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.center_view;
            FrameLayout centerView = rootView.findViewById(id);
            if (centerView == null) {
                break missingId;
            }

            // Cast after the center_view lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException only once center_view was found.
            ConstraintLayout wrapLayout = (ConstraintLayout) rootView;

            id = R.id.left_view;
            ImageView leftView = rootView.findViewById(id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.on;
            SVGAImageView on = rootView.findViewById(id);
            if (on == null) {
                break missingId;
            }

            id = R.id.right_view;
            ImageView rightView = rootView.findViewById(id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.stars_bling;
            SVGAImageView starsBling = rootView.findViewById(id);
            if (starsBling == null) {
                break missingId;
            }

            return new CampWrapWithRateViewBinding((ConstraintLayout) rootView, centerView, wrapLayout,
                    leftView, on, rightView, starsBling);
        }
        // id still holds the first unresolved ID in lookup order, for example R.id.on when that
        // view is absent, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
