/*
 * Binds a layout whose root is itself a RoundCornerButton, so there are no child views to look up.
 * bind only checks for null and casts. The constructor receives the same button twice, which makes
 * rootView and button one object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueGroupExpandViewBinding implements ViewBinding {
    @NonNull
    public final RoundCornerButton rootView;
    @NonNull
    public final RoundCornerButton button;

    public JpbXuankeYuyueGroupExpandViewBinding(@NonNull RoundCornerButton rootView, @NonNull RoundCornerButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public RoundCornerButton getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueGroupExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueGroupExpandViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand only when asked, so bind sees the button
        // itself rather than the parent the inflater would return when attaching.
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_group_expand_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeYuyueGroupExpandViewBinding bind(@NonNull View rootView) {
        // A null check stands in for the id lookups of the other bindings. A root that is not a
        // button fails instead at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RoundCornerButton button = (RoundCornerButton) rootView;

        return new JpbXuankeYuyueGroupExpandViewBinding(button, button);
    }
}
