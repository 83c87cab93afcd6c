/*
 * Binds a screen layout made of a root ConstraintLayout, a generic list container view and the
 * app's TitleBar. inflate creates the tree and hands it to bind. bind looks up the two children by
 * id and either returns a binding with every field set or throws naming the first id it could not
 * find.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomOrderActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View listContainer;

    @NonNull
    public final TitleBar titleBar;

    public StudyroomOrderActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull View listContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the returned root is this layout's own
        // root. A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.studyroom_order_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomOrderActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The list container is checked first, so if both views are absent the message names
        // list_container.
        missingId: {
            id = R.id.list_container;
            View listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast fails.
            return new StudyroomOrderActivityBinding((ConstraintLayout) rootView, listContainer,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
