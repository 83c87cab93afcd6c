/*
 * Binds a filter item whose layout is a single TextView, so the root is the only view and no child
 * lookups happen.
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

public final class KeFilterItemBinding implements ViewBinding {
    @NonNull
    public final TextView a;

    @NonNull
    public final TextView b;

    /**
     * bind passes the same TextView for a and b, so both fields point at the root.
     */
    public KeFilterItemBinding(@NonNull TextView a, @NonNull TextView b) {
        this.a = a;
        this.b = b;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return a;
    }

    @NonNull
    public static KeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeFilterItemBinding bind(@NonNull View rootView) {
        // The only check bind makes: a null view throws a NullPointerException with the message
        // rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView rootView2 = (TextView) rootView;
        return new KeFilterItemBinding(rootView2, rootView2);
    }
}
