/*
 * Gives typed access to the video_toast_dialog layout: a ConstraintLayout root holding a
 * NestedScrollView, a title, content and a wrapper. inflate creates the tree and passes its root
 * to bind, which finds the four children by id or throws, naming the first missing one.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoToastDialogBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView content;
    /**
     * A NestedScrollView found under the id root_view. It is a different view from root, and
     * getRoot does not return it.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout wrapper;

    /**
     * Stores the arguments without checks. root and wrapper share a type, so swapping them still
     * compiles.
     */
    public VideoToastDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView content,
                                    @NonNull NestedScrollView rootView, @NonNull TextView title,
                                    @NonNull ConstraintLayout wrapper) {
        this.root = root;
        this.content = content;
        this.rootView = rootView;
        this.title = title;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoToastDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_toast_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoToastDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.content;
        TextView content = rootView.findViewById(R.id.content);
        if (content != null) {
            id = R.id.root_view;
            // The local is named rootView_ because the parameter already uses rootView. The
            // parameter stays the starting point of every lookup.
            NestedScrollView rootView_ = rootView.findViewById(R.id.root_view);
            if (rootView_ != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(R.id.title);
                if (title != null) {
                    id = R.id.wrapper;
                    ConstraintLayout wrapper = rootView.findViewById(R.id.wrapper);
                    if (wrapper != null) {
                        // The cast applies to the parameter, so the layout's top element must be a
                        // ConstraintLayout. A NestedScrollView is not a ConstraintLayout, so
                        // root_view can only match a descendant, not the root itself.
                        return new VideoToastDialogBinding((ConstraintLayout) rootView, content, rootView_,
                                title, wrapper);
                    }
                }
            }
        }
        // Example: if title is absent, id holds R.id.title when the nesting is left, the message
        // names it, and wrapper is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
