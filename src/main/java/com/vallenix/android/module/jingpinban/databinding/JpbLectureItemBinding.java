/*
 * Binds the jpb_lecture_item layout, whose root element is itself a TextView. The binding
 * therefore holds only that root and makes no id lookups. inflate builds the view and passes it to
 * bind.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbLectureItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public JpbLectureItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbLectureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately from inflation, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_lecture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbLectureItemBinding bind(@NonNull View rootView) {
        // With no children to find, the root is the only thing checked. A null root gives a
        // NullPointerException whose message is just "rootView", not the missing-id message the
        // other bindings use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView makes this cast throw ClassCastException.
        return new JpbLectureItemBinding((TextView) rootView);
    }
}
