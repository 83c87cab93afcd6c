/*
 * Binds the menu_filter layout. It exposes the LinearLayout root under two names and one inner
 * content LinearLayout. inflate loads the resource and forwards it to bind. bind casts the root,
 * finds the content area by id, and throws with the resource name if the content area is missing.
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

public final class MenuFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, assigned from the cast in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout contentArea;

    public MenuFilterBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout rootContainer,
                             @NonNull LinearLayout contentArea) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.contentArea = contentArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only. It receives the view below when attachToParent is
        // true, and that needs parent to be non-null.
        View root = inflater.inflate(R.layout.menu_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFilterBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        missingId:
        {
            // Reused from the root by cast, so no lookup can fail for it. menu_filter_content_area
            // is therefore the only id this method can report.
            LinearLayout rootContainer = (LinearLayout) rootView;

            LinearLayout contentArea = rootView.findViewById(R.id.menu_filter_content_area);
            if (contentArea == null) {
                id = R.id.menu_filter_content_area;
                break missingId;
            }

            // rootView and rootContainer are passed as the same reference.
            return new MenuFilterBinding((LinearLayout) rootView, rootContainer, contentArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
