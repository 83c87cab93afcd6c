/*
 * Binds the page row layout, whose root is itself the SubsamplingScaleImageView that
 * PdfPageViewHolder casts its itemView to. With no child views, bind only checks the root for null
 * and casts it.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.pdf.viewer.R;

import androidx.viewbinding.ViewBinding;

public final class PdfViewerItemBinding implements ViewBinding {
    @NonNull
    public final SubsamplingScaleImageView rootView;

    public PdfViewerItemBinding(@NonNull SubsamplingScaleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SubsamplingScaleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdf_viewer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerItemBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, there is no view id to report, so the message names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new PdfViewerItemBinding((SubsamplingScaleImageView) rootView);
    }
}
