/*
 * Holds typed references to an evaluation item layout: a ConstraintLayout root with a
 * finished-flag image and two text views. The inflate overloads load the layout and pass its root
 * to bind. bind finds finished_flag, name and subtitle in that order and throws
 * NullPointerException naming the first id it cannot find. rootAlias is the same object as
 * rootView.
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

public final class JpbEvaluationItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView finishedFlag;

    /**
     * Not looked up by id. bind assigns the root view itself here, through a cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subtitle;

    public JpbEvaluationItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView finishedFlag,
            @NonNull ConstraintLayout rootAlias, @NonNull TextView name,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.finishedFlag = finishedFlag;
        this.rootAlias = rootAlias;
        this.name = name;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means the root is neither attached nor given container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with false keeps its layout params but leaves attaching to
        // the check below. That check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.finished_flag;
            ImageView finishedFlag = rootView.findViewById(id);
            if (finishedFlag == null) {
                break missingId;
            }

            // The cast sits between lookups. A missing finished_flag raises the
            // NullPointerException before it; otherwise a root of another class throws
            // ClassCastException here.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            return new JpbEvaluationItemBinding((ConstraintLayout) rootView, finishedFlag, rootAlias,
                    name, subtitle);
        }
        // Only reachable by break, with id still naming the lookup that returned null;
        // getResourceName renders it readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
