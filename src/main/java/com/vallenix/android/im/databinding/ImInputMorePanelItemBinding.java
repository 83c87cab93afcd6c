/*
 * Wraps the im_input_more_panel_item layout, whose root is a single TextView. No child lookups
 * take place, and both fields refer to that same view.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImInputMorePanelItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView textView;

    /**
     * rootView and textView receive the same object from bind.
     */
    public ImInputMorePanelItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImInputMorePanelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImInputMorePanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_input_more_panel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImInputMorePanelItemBinding bind(@NonNull View rootView) {
        // Unlike the other bind methods, this one has no ids to report. A null root fails here
        // with the message "rootView", and a root that is not a TextView fails on the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new ImInputMorePanelItemBinding(textView, textView);
    }
}
