/*
 * Wraps a label layout whose root is a single TextView. Both inflate overloads pass through bind,
 * which rejects a null root and casts it; the one-argument form inflates with no parent.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomSalesLabelItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public StudyroomSalesLabelItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomSalesLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomSalesLabelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the TextView itself is returned, and it is added by
        // hand only when asked. This requires a non-null parent.
        View root = inflater.inflate(R.layout.studyroom_sales_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomSalesLabelItemBinding bind(@NonNull View rootView) {
        // This check still runs despite the annotation, so a null root fails with a named
        // NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StudyroomSalesLabelItemBinding((TextView) rootView);
    }
}
