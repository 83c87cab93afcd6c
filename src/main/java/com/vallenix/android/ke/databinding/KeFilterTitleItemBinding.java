/*
 * Binds a filter title item whose layout root is a single TextView, exposed as a and returned by
 * getRoot; there are no child lookups.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeFilterTitleItemBinding implements ViewBinding {
    @NonNull
    public final TextView a;

    public KeFilterTitleItemBinding(@NonNull TextView a) {
        this.a = a;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return a;
    }

    @NonNull
    public static KeFilterTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeFilterTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; the parent only supplies layout params, and attaching by
        // addView needs it to be non-null.
        View root = inflater.inflate(R.layout.ke_filter_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeFilterTitleItemBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException naming rootView; otherwise the cast
        // throws ClassCastException if the root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new KeFilterTitleItemBinding((TextView) rootView);
    }
}
