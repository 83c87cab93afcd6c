/*
 * Binds the viewer screen layout, whose ConstraintLayout root holds the PdfView and the TitleBar
 * that PdfViewActivity also finds by the same ids. inflate attaches the root only when the
 * caller's flag asks for it and then delegates to bind, which requires both views and reports the
 * first missing one by resource name.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.pdf.viewer.R;

import androidx.viewbinding.ViewBinding;

public final class PdfViewerActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PdfView pdfView;

    @NonNull
    public final TitleBar titleBar;

    public PdfViewerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull PdfView pdfView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null, as it is when called from inflate(inflater), and then the root gets
        // no layout params from a parent.
        View root = inflater.inflate(R.layout.pdf_viewer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // pdf_view is checked before title_bar, so if both are absent the error names
            // pdf_view.
            id = R.id.pdf_view;
            PdfView pdfView = rootView.findViewById(id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new PdfViewerActivityBinding((ConstraintLayout) rootView, pdfView, titleBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
