/*
 * Binds the app chooser layout: a ConstraintLayout root holding a RecyclerView with the id apps.
 * inflate always inflates without attaching and adds the root to the parent itself when asked, so
 * attachToParent needs a non-null parent. bind then looks up the list and, if it is absent, fails
 * with the missing id's resource name.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pdf.viewer.R;

import androidx.viewbinding.ViewBinding;

public final class PdfAppChooserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView apps;

    @NonNull
    public final ConstraintLayout container;

    public PdfAppChooserBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView apps,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.apps = apps;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfAppChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfAppChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdf_app_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfAppChooserBinding bind(@NonNull View rootView) {
        int id;
        // The id is assigned before each lookup, so breaking out of the block leaves the id of the
        // failing view for the message below.
        missingId: {
            id = R.id.apps;
            RecyclerView apps = rootView.findViewById(id);
            if (apps == null) {
                break missingId;
            }

            // container is the root itself, not a child lookup. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new PdfAppChooserBinding((ConstraintLayout) rootView, apps, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
