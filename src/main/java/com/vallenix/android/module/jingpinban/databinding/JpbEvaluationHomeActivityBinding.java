/*
 * Holds typed references to the home activity layout: a title bar with a back image and two text
 * views, plus a list container view, all under a ConstraintLayout root. The inflate overloads load
 * the layout and pass its root to bind. bind looks up back, load_list_container, title_bar,
 * title_bar_right_title and title_bar_title in that order, and throws NullPointerException naming
 * the first missing id. rootAlias and rootView refer to the same root object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationHomeActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout rootAlias;

    /**
     * Typed as plain View, so a layout element of any class with this id satisfies the lookup.
     * Callers must cast to reach methods of a subclass.
     */
    @NonNull
    public final View loadListContainer;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView titleBarRightTitle;

    @NonNull
    public final TextView titleBarTitle;

    public JpbEvaluationHomeActivityBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ConstraintLayout rootAlias, @NonNull View loadListContainer,
            @NonNull ConstraintLayout titleBar,
            @NonNull TextView titleBarRightTitle, @NonNull TextView titleBarTitle) {
        this.rootView = rootView;
        this.back = back;
        this.rootAlias = rootAlias;
        this.loadListContainer = loadListContainer;
        this.titleBar = titleBar;
        this.titleBarRightTitle = titleBarRightTitle;
        this.titleBarTitle = titleBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a detached root whose layout params come from the layout alone, since no
        // container is supplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to shape layout params. Attaching is done on the next line,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationHomeActivityBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries the id of the failed lookup to the code after it.
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // This cast uses no id, so it can never lead to the missing-id path. It runs after the
            // back lookup: if back is missing, the NullPointerException comes first; otherwise a
            // root that is not a ConstraintLayout throws ClassCastException here, before the
            // remaining lookups.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            id = R.id.load_list_container;
            View loadListContainer = rootView.findViewById(id);
            if (loadListContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_right_title;
            TextView titleBarRightTitle = rootView.findViewById(id);
            if (titleBarRightTitle == null) {
                break missingId;
            }

            id = R.id.title_bar_title;
            TextView titleBarTitle = rootView.findViewById(id);
            if (titleBarTitle == null) {
                break missingId;
            }

            return new JpbEvaluationHomeActivityBinding((ConstraintLayout) rootView, back, rootAlias,
                    loadListContainer, titleBar, titleBarRightTitle, titleBarTitle);
        }
        // The failed id is turned into its package:type/entry name. For example, if title_bar is
        // absent, the message names the title_bar entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
