/*
 * Binds the jpb_yard_part_header_view layout, whose root is itself a TextView and is exposed
 * twice, as rootLayout and as textView. inflate creates the view and defers to bind. bind performs
 * no ID lookups; it only checks the root for null and casts it.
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

public final class JpbYardPartHeaderViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootLayout;
    @NonNull
    public final TextView textView;

    public JpbYardPartHeaderViewBinding(
            @NonNull TextView rootView,
            @NonNull TextView textView
    ) {
        rootLayout = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardPartHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardPartHeaderViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardPartHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params to the inflated root. The root joins parent below only if
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_part_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardPartHeaderViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardPartHeaderViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView, or this cast throws ClassCastException. Both fields then
        // hold this one instance, so text set through textView shows on the view returned by
        // getRoot.
        TextView textView = (TextView) rootView;
        return new JpbYardPartHeaderViewBinding(textView, textView);
    }
}
