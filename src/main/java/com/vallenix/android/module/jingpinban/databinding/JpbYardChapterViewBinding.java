/*
 * Wraps the view tree of the jpb_yard_chapter_view layout and exposes its required children as
 * final fields. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up each required child by ID and either builds the binding or throws a NullPointerException
 * naming the first ID it could not find. The root ConstraintLayout is stored twice, as rootLayout
 * and as container.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbYardChapterViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;

    public JpbYardChapterViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout container,
            @NonNull TextView title1,
            @NonNull TextView title2
    ) {
        // bind passes the same root view for both rootView and container, so rootLayout and
        // container refer to one view.
        rootLayout = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title1 = title1;
        this.title2 = title2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardChapterViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent, so the root gets no layout params from a parent and is
        // never attached.
        return JpbYardChapterViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardChapterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from parent without adding it. The addView below does the attaching, and only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_chapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardChapterViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardChapterViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the labelled block is left it holds the ID of the
        // first view not found. For example, if recycler_view and title1 resolve but title2 does
        // not, the exception names title2.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // The root itself must be a ConstraintLayout. Any other root type makes this cast
                // throw ClassCastException instead of the missing-view exception.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.title1;
                TextView title1 = rootView.findViewById(id);
                if (title1 != null) {
                    id = R.id.title2;
                    TextView title2 = rootView.findViewById(id);
                    if (title2 != null) {
                        return new JpbYardChapterViewBinding(container, recyclerView, container, title1, title2);
                    }
                }
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
