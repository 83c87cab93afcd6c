/*
 * Binds the goods fragment layout: a ConstraintLayout root plus two children found by ID,
 * list_container and tab_shade. inflate builds ke_goods_fragment and hands it to bind, which
 * throws naming the first missing ID.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

/**
 * bind fills a with the root, b with list_container and c with tab_shade.
 */
public final class KeGoodsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;

    /**
     * b and c are typed as plain View, so their lookups accept any view class and fail only when
     * an ID is missing.
     */
    @NonNull
    public final View b;

    @NonNull
    public final View c;

    public KeGoodsFragmentBinding(@NonNull ConstraintLayout a, @NonNull View b, @NonNull View c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }

    @NonNull
    public static KeGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_goods_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips to the throw with id holding the failed ID; list_container is checked
        // before tab_shade.
        missingId: {
            id = R.id.list_container;
            View listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.tab_shade;
            View tabShade = rootView.findViewById(id);
            if (tabShade == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new KeGoodsFragmentBinding((ConstraintLayout) rootView, listContainer, tabShade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
