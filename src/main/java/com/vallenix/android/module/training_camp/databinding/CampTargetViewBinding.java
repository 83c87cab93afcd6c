/*
 * Provides typed access to the camp_target_view layout, a ConstraintLayout root holding a
 * FrameLayout and two TextViews. The inflate overloads build the tree and pass its root to bind,
 * which finds the three children in order and throws a NullPointerException naming the first
 * missing ID, so a returned binding always has all three.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampTargetViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout centerView;

    @NonNull
    public final TextView leftView;

    @NonNull
    public final TextView rightView;

    /**
     * Assigns the given views without checking them; bind is the path that ensures they are
     * non-null.
     */
    public CampTargetViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout centerView, @NonNull TextView leftView,
            @NonNull TextView rightView) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampTargetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the root later and supplies its
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampTargetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the layout's root, which bind then casts.
        View root = inflater.inflate(R.layout.camp_target_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampTargetViewBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor call; for example, a missing left_view
        // stops after center_view and the error reports left_view.
        missingId: {
            id = R.id.center_view;
            FrameLayout centerView = rootView.findViewById(id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.left_view;
            TextView leftView = rootView.findViewById(id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.right_view;
            TextView rightView = rootView.findViewById(id);
            if (rightView == null) {
                break missingId;
            }

            // The root cast only fits a ConstraintLayout root; another type fails with a
            // ClassCastException.
            return new CampTargetViewBinding((ConstraintLayout) rootView, centerView, leftView,
                    rightView);
        }
        // The resource name makes the error readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
