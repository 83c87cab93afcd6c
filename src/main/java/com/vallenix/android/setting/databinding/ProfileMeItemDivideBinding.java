/*
 * Turns the profile_me_item_divide layout into a view tree whose FrameLayout root is the only view
 * held. inflate builds the tree and bind wraps it without looking up any children.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileMeItemDivideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ProfileMeItemDivideBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMeItemDivideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMeItemDivideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. The view is added next only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_me_item_divide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMeItemDivideBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would fail early on a null root, so this check gives
        // a named failure up front.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a FrameLayout.
        return new ProfileMeItemDivideBinding((FrameLayout) rootView);
    }
}
