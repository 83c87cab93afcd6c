/*
 * Binds the book detail activity's view fields to views found by id under a source view, and
 * clears them again on unbind. The constructor fills every field, throwing if a required view is
 * missing or has the wrong type. unbind nulls the target and each field, and a second call throws
 * because the target is already gone.
 */
package com.vallenix.android.smartpen.book.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.smartpen.book.R;

import butterknife.internal.Utils;

/**
 * Holds the target only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class BookDetailActivity_ViewBinding implements Unbinder {
  public BookDetailActivity target;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view cannot be found or cast.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.book_root, "field 'rootView'", ViewGroup.class);
    target.backView = Utils.findRequiredView(source, R.id.title_bar_back_img, "field 'backView'");
    target.modeSwitchView = Utils.findRequiredViewAsType(source, R.id.note_switch_bg, "field 'modeSwitchView'", TextView.class);
    target.modeSwitchGroup = Utils.findRequiredView(source, R.id.note_switch_group, "field 'modeSwitchGroup'");
    target.modeSwitchAllView = Utils.findRequiredViewAsType(source, R.id.note_switch_all, "field 'modeSwitchAllView'", TextView.class);
    target.modeSwitchNoteView = Utils.findRequiredViewAsType(source, R.id.note_switch_note, "field 'modeSwitchNoteView'", TextView.class);
    target.modeSwitchFocusView = Utils.findRequiredView(source, R.id.note_switch_focus, "field 'modeSwitchFocusView'");
    target.configView = Utils.findRequiredView(source, R.id.title_bar_config, "field 'configView'");
    target.menuView = Utils.findRequiredView(source, R.id.title_bar_menu, "field 'menuView'");
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PdfView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.pdf_index, "field 'indexView'", TextView.class);
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    target.rootView = null;
    target.backView = null;
    target.modeSwitchView = null;
    target.modeSwitchGroup = null;
    target.modeSwitchAllView = null;
    target.modeSwitchNoteView = null;
    target.modeSwitchFocusView = null;
    target.configView = null;
    target.menuView = null;
    target.pdfView = null;
    target.indexView = null;
  }
}
