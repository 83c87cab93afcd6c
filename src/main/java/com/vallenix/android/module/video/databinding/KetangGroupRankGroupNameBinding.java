/*
 * Binds the ketang_group_rank_group_name layout, whose root is itself a single TextView. bind
 * casts that root and stores it twice, as rootView and as nameText. The inflate overloads create
 * the view and pass it to bind.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class KetangGroupRankGroupNameBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView nameText;

    /**
     * Both arguments are the same TextView when the binding comes from bind.
     */
    public KetangGroupRankGroupNameBinding(@NonNull TextView rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangGroupRankGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangGroupRankGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is false so bind receives the TextView itself rather than the parent.
        // Attaching below requires a non-null parent.
        View root = inflater.inflate(R.layout.ketang_group_rank_group_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangGroupRankGroupNameBinding bind(@NonNull View rootView) {
        // There is no child to look up, so the only check is that a view was passed at all.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no child with its own ID; the root view serves as the name text, and a
        // root of another type throws ClassCastException here.
        TextView nameText = (TextView) rootView;

        return new KetangGroupRankGroupNameBinding((TextView) rootView, nameText);
    }
}
