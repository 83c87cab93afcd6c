/*
 * Binds a layout whose root is a LinearLayout with no looked-up children: the content field and
 * rootView refer to the same view, so bind makes no findViewById calls and only checks for null
 * and casts.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class KetangNotePdfViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, since bind casts the root itself to LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    public KetangNotePdfViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangNotePdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangNotePdfViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ketang_note_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangNotePdfViewBinding bind(@NonNull View rootView) {
        // Without this check a null view would pass both casts, since casting null succeeds, and
        // would yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout content = (LinearLayout) rootView;

        return new KetangNotePdfViewBinding((LinearLayout) rootView, content);
    }
}
