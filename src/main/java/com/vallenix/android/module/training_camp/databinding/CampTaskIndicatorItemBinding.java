/*
 * Inflates the camp_task_indicator_item layout, or wraps a view already inflated from it, and
 * exposes its ConstraintLayout root and the foot_icon image as public final fields. Callers either
 * use inflate, which ends in bind, or call bind directly on such a view.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampTaskIndicatorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView footIcon;

    public CampTaskIndicatorItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView footIcon) {
        this.rootView = rootView;
        this.footIcon = footIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampTaskIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampTaskIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params while attaching stays under the
        // explicit addView below; with attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.camp_task_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampTaskIndicatorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the lookup so that, on failure, the code after the block can
            // name exactly the view that was absent.
            id = R.id.foot_icon;
            ImageView footIcon = rootView.findViewById(id);
            if (footIcon == null) {
                break missingId;
            }

            return new CampTaskIndicatorItemBinding((ConstraintLayout) rootView, footIcon);
        }
        // Reached only through the break; the resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
