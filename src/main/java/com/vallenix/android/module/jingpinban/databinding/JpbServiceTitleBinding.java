/*
 * Binds the service title layout, a ConstraintLayout root holding one indicator image found under
 * the ID service_title_indicator. inflate builds the tree and passes it to bind, which throws if
 * that image is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbServiceTitleBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Looked up by R.id.service_title_indicator, so the field name differs from the ID.
     */
    @NonNull public final ImageView indicator;

    public JpbServiceTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes get no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_service_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbServiceTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.service_title_indicator;
            ImageView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new JpbServiceTitleBinding((ConstraintLayout) rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
