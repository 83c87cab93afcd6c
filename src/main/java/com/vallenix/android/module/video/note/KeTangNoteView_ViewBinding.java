/*
 * Looks up the five KeTangNoteView children by id with Butter Knife and assigns them to its
 * fields, throwing if any is missing or has the wrong type. pdfSlideBar is taken as a plain View,
 * so it needs no type check.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import butterknife.internal.Utils;

public class KeTangNoteView_ViewBinding implements Unbinder {
    public KeTangNoteView target;

    @UiThread
    public KeTangNoteView_ViewBinding(KeTangNoteView target, View source) {
        this.target = target;

        target.pdfContainer = Utils.findRequiredViewAsType(source, R.id.pdf_container, "field 'pdfContainer'", ViewGroup.class);
        target.pdfCloseView = Utils.findRequiredViewAsType(source, R.id.pdf_close, "field 'pdfCloseView'", ImageView.class);
        target.keTangPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'keTangPdfView'", KeTangPdfView.class);
        target.keTangPdfIndicator = Utils.findRequiredViewAsType(source, R.id.pdf_indicator, "field 'keTangPdfIndicator'", KeTangPdfIndicator.class);
        target.pdfSlideBar = Utils.findRequiredView(source, R.id.pdf_slide_bar, "field 'pdfSlideBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        KeTangNoteView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw instead of quietly succeeding, and
        // the field clears below drop the view's references to its children.
        this.target = null;

        target.pdfContainer = null;
        target.pdfCloseView = null;
        target.keTangPdfView = null;
        target.keTangPdfIndicator = null;
        target.pdfSlideBar = null;
    }
}
