/*
 * Wraps a layout whose root is a single TextView, so callers get that view typed without any id
 * lookups. Both inflate overloads lead into bind, which checks the root for null and casts it; the
 * one-argument form inflates with no parent and does not attach.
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

public final class StudyroomMySiteItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public StudyroomMySiteItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyroomMySiteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomMySiteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added by hand, because inflating with
        // attach set to true would return the parent instead of the new TextView. The parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.studyroom_my_site_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyroomMySiteItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's root is not a TextView, this cast throws ClassCastException.
        return new StudyroomMySiteItemBinding((TextView) rootView);
    }
}
