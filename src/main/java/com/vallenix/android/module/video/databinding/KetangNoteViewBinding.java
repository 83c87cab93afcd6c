/*
 * Binds the note panel layout: a close image, a KeTangPdfView, a KeTangPdfIndicator and a slide
 * bar view, all under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which resolves the four looked-up children in order and throws naming the first absent ID.
 * pdfContainer is not looked up; it is the root itself.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.note.KeTangPdfIndicator;
import com.vallenix.android.module.video.note.KeTangPdfView;

import androidx.viewbinding.ViewBinding;

public final class KetangNoteViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView pdfClose;

    /**
     * Refers to the same view as rootView; bind assigns it from the root cast rather than from a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout pdfContainer;

    @NonNull
    public final KeTangPdfIndicator pdfIndicator;

    /**
     * Plain View type, so any view class with ID pdf_slide_bar satisfies the lookup.
     */
    @NonNull
    public final View pdfSlideBar;

    @NonNull
    public final KeTangPdfView pdfView;

    public KetangNoteViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView pdfClose,
            @NonNull ConstraintLayout pdfContainer,
            @NonNull KeTangPdfIndicator pdfIndicator,
            @NonNull View pdfSlideBar,
            @NonNull KeTangPdfView pdfView) {
        this.rootView = rootView;
        this.pdfClose = pdfClose;
        this.pdfContainer = pdfContainer;
        this.pdfIndicator = pdfIndicator;
        this.pdfSlideBar = pdfSlideBar;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangNoteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout parameters; attaching is done below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ketang_note_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangNoteViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pdf_close;
            ImageView pdfClose = rootView.findViewById(id);
            if (pdfClose == null) {
                break missingId;
            }

            // No lookup and no null check here: the container is the root cast to
            // ConstraintLayout, which throws ClassCastException for any other root type before the
            // remaining lookups run.
            ConstraintLayout pdfContainer = (ConstraintLayout) rootView;

            id = R.id.pdf_indicator;
            KeTangPdfIndicator pdfIndicator = rootView.findViewById(id);
            if (pdfIndicator == null) {
                break missingId;
            }

            id = R.id.pdf_slide_bar;
            View pdfSlideBar = rootView.findViewById(id);
            if (pdfSlideBar == null) {
                break missingId;
            }

            id = R.id.pdf_view;
            KeTangPdfView pdfView = rootView.findViewById(id);
            if (pdfView == null) {
                break missingId;
            }

            return new KetangNoteViewBinding((ConstraintLayout) rootView, pdfClose, pdfContainer,
                    pdfIndicator, pdfSlideBar, pdfView);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
