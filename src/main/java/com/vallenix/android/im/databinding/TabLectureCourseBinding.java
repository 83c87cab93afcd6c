/*
 * Binds tab_lecture_course, a layout whose root is itself a TabLayout, so there are no children to
 * look up. bind checks only that the root is not null and casts it. Both fields then refer to the
 * same object.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabLectureCourseBinding implements ViewBinding {
    @NonNull
    public final TabLayout rootView;

    /**
     * Same instance as rootView; no separate child view exists behind it.
     */
    @NonNull
    public final TabLayout tab;

    public TabLectureCourseBinding(@NonNull TabLayout rootView, @NonNull TabLayout tab) {
        this.rootView = rootView;
        this.tab = tab;
    }

    @Override
    @NonNull
    public TabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLectureCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLectureCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_lecture_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLectureCourseBinding bind(@NonNull View rootView) {
        // With no findViewById step, this check is where a null argument becomes a
        // NullPointerException, carrying just the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TabLayout; no ID is checked.
        TabLayout tab = (TabLayout) rootView;

        return new TabLectureCourseBinding((TabLayout) rootView, tab);
    }
}
