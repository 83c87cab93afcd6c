/*
 * Binds the jpb_yard_part_divider_view layout, a LinearLayout root holding one child with ID
 * divider. inflate produces the tree and hands it to bind. bind finds the divider and builds the
 * binding, or throws a NullPointerException naming the divider ID when it is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbYardPartDividerViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;

    public JpbYardPartDividerViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull View view
    ) {
        rootLayout = rootView;
        this.divider = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardPartDividerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardPartDividerViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardPartDividerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params. The root is added to parent below, and only
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_part_divider_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardPartDividerViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardPartDividerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This block has no explicit break. If divider is null, control falls out of the block
            // to the throw with id still set to R.id.divider.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider != null) {
                // The root is cast to LinearLayout, so a layout whose root is another type throws
                // ClassCastException here.
                return new JpbYardPartDividerViewBinding((LinearLayout) rootView, divider);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
