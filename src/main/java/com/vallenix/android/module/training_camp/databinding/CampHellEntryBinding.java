/*
 * Wraps the camp_hell_entry layout, exposing its ConstraintLayout root and two image views.
 * inflate produces the root, and bind finds abort and then image, throwing on the first one that
 * is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampHellEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView abort;

    @NonNull
    public final ImageView image;

    public CampHellEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView abort,
                                 @NonNull ImageView image) {
        this.rootView = rootView;
        this.abort = abort;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampHellEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampHellEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent; when attachToParent is true, parent must be
        // non-null for the manual addView.
        View root = inflater.inflate(R.layout.camp_hell_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampHellEntryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves it naming the missing view.
            id = R.id.abort;
            ImageView abort = rootView.findViewById(id);
            if (abort == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException here.
            return new CampHellEntryBinding((ConstraintLayout) rootView, abort, image);
        }
        // Only reachable through a break; the message holds the missing view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
