/*
 * Binds the jpb_yard_part_header_space_view layout, exposing just its root view. inflate builds
 * the view and defers to bind. bind performs no ID lookups and fails only when given a null root.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbYardPartHeaderSpaceViewBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;

    public JpbYardPartHeaderSpaceViewBinding(
            @NonNull View rootView
    ) {
        rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardPartHeaderSpaceViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardPartHeaderSpaceViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardPartHeaderSpaceViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params. Attaching is done separately below
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_part_header_space_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardPartHeaderSpaceViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardPartHeaderSpaceViewBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView, so
        // rootLayout is never set to null through bind.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JpbYardPartHeaderSpaceViewBinding(rootView);
    }
}
