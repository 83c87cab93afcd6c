/*
 * Binds the ke_cat_filter_type layout, a ConstraintLayout holding three text views for the course,
 * price and teaching filters. inflate creates the tree and forwards its root to bind. bind finds
 * the three children by id and then uses the root as both rootLayout and container.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeCatFilterTypeBinding implements ViewBinding {
    @NonNull
    public final TextView catCourse;

    @NonNull
    public final TextView catPrice;

    @NonNull
    public final TextView catTeaching;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout rootLayout;

    public KeCatFilterTypeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView catCourse, @NonNull TextView catPrice, @NonNull TextView catTeaching,
            @NonNull ConstraintLayout container) {
        this.rootLayout = rootLayout;
        this.catCourse = catCourse;
        this.catPrice = catPrice;
        this.catTeaching = catTeaching;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeCatFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeCatFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.ke_cat_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeCatFilterTypeBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in order and stop at the first missing one. If cat_price is
        // absent, id is R.id.cat_price when the block exits and cat_teaching is never searched.
        missingId: {
            id = R.id.cat_course;
            TextView catCourse = rootView.findViewById(id);
            if (catCourse == null) {
                break missingId;
            }

            id = R.id.cat_price;
            TextView catPrice = rootView.findViewById(id);
            if (catPrice == null) {
                break missingId;
            }

            id = R.id.cat_teaching;
            TextView catTeaching = rootView.findViewById(id);
            if (catTeaching == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a wrong root type could raise ClassCastException. container and rootLayout
            // end up as the same object.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new KeCatFilterTypeBinding((ConstraintLayout) rootView, catCourse, catPrice,
                    catTeaching, container);
        }
        // Reached only on a failed lookup. getResourceName turns id into a name like
        // package:id/cat_price for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
