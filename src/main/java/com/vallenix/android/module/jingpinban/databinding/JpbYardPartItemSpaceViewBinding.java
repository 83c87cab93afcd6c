/*
 * Binds the jpb_yard_part_item_space_view layout, exposing its root view under two names,
 * rootLayout and itemSpace. inflate builds the view and passes it to bind. bind needs no child
 * lookups and fails only on a null root.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbYardPartItemSpaceViewBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View itemSpace;

    public JpbYardPartItemSpaceViewBinding(
            @NonNull View rootView,
            @NonNull View view
    ) {
        rootLayout = rootView;
        this.itemSpace = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardPartItemSpaceViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardPartItemSpaceViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardPartItemSpaceViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes its layout params from parent but is added to parent only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_part_item_space_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardPartItemSpaceViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardPartItemSpaceViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is passed for both rootLayout and itemSpace, so the two fields are one
        // view and no lookup can fail.
        return new JpbYardPartItemSpaceViewBinding(rootView, rootView);
    }
}
