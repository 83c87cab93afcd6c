/*
 * Wraps a list header layout that has no ID'd child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads end in bind, which does no lookups.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ViewListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ViewListHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root itself is returned; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListHeaderBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard against a null root.
        // The cast below then requires a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewListHeaderBinding((LinearLayout) rootView);
    }
}
