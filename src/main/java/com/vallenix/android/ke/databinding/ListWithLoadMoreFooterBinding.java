/*
 * Binds the list_with_load_more_footer layout and exposes nothing but its LinearLayout root.
 * inflate loads the resource and hands it to bind, which only null-checks and casts it before
 * wrapping.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ListWithLoadMoreFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ListWithLoadMoreFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters unless attachToParent is true. In that case
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.list_with_load_more_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithLoadMoreFooterBinding bind(@NonNull View rootView) {
        // There are no child views to resolve, so rootView itself is the only thing checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new ListWithLoadMoreFooterBinding((LinearLayout) rootView);
    }
}
