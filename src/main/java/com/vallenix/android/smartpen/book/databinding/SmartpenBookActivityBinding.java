/*
 * Gives typed access to the views of the smartpen_book_activity layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through an inflate overload, which
 * hands the new tree to bind, or pass an existing tree straight to bind. bind casts the root,
 * looks up each required child by resource ID in a fixed order, and builds the instance only if
 * every lookup succeeds. After that the object just exposes its final fields and the root.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * Instances normally come from inflate or bind, which ensure every field is non-null; the public
 * constructor stores whatever it is given without checking.
 */
public final class SmartpenBookActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself into this field, so contentLayout and
   * rootView refer to the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundCornerButton noteSwitchAll;

  @NonNull
  public final RoundCornerButton noteSwitchBg;

  @NonNull
  public final RoundCornerButton noteSwitchFocus;

  @NonNull
  public final Group noteSwitchGroup;

  @NonNull
  public final RoundCornerButton noteSwitchNote;

  @NonNull
  public final TextView pdfIndex;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final ImageView titleBarBackImg;

  @NonNull
  public final View titleBarBg;

  @NonNull
  public final ImageView titleBarConfig;

  @NonNull
  public final ImageView titleBarMenu;

  public SmartpenBookActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundCornerButton noteSwitchAll,
      @NonNull RoundCornerButton noteSwitchBg, @NonNull RoundCornerButton noteSwitchFocus,
      @NonNull Group noteSwitchGroup, @NonNull RoundCornerButton noteSwitchNote,
      @NonNull TextView pdfIndex, @NonNull PdfView pdfView, @NonNull ImageView titleBarBackImg,
      @NonNull View titleBarBg, @NonNull ImageView titleBarConfig,
      @NonNull ImageView titleBarMenu) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noteSwitchAll = noteSwitchAll;
    this.noteSwitchBg = noteSwitchBg;
    this.noteSwitchFocus = noteSwitchFocus;
    this.noteSwitchGroup = noteSwitchGroup;
    this.noteSwitchNote = noteSwitchNote;
    this.pdfIndex = pdfIndex;
    this.pdfView = pdfView;
    this.titleBarBackImg = titleBarBackImg;
    this.titleBarBg = titleBarBg;
    this.titleBarConfig = titleBarConfig;
    this.titleBarMenu = titleBarMenu;
  }

  /**
   * Returns the ConstraintLayout root, narrowed from the plain View that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static SmartpenBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; a given
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.smartpen_book_activity, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, and the first match for an ID wins; its result is
   * cast at each assignment, so a view of the wrong type with a matching ID throws
   * ClassCastException.
   */
  @NonNull
  public static SmartpenBookActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup so that, after an early break, it still holds the ID that was
    // not found; for example, if note_switch_all exists but note_switch_bg does not, the second
    // check breaks with id equal to R.id.note_switch_bg.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.note_switch_all;
      RoundCornerButton noteSwitchAll = rootView.findViewById(id);
      if (noteSwitchAll == null) {
        break missingId;
      }

      id = R.id.note_switch_bg;
      RoundCornerButton noteSwitchBg = rootView.findViewById(id);
      if (noteSwitchBg == null) {
        break missingId;
      }

      id = R.id.note_switch_focus;
      RoundCornerButton noteSwitchFocus = rootView.findViewById(id);
      if (noteSwitchFocus == null) {
        break missingId;
      }

      id = R.id.note_switch_group;
      Group noteSwitchGroup = rootView.findViewById(id);
      if (noteSwitchGroup == null) {
        break missingId;
      }

      id = R.id.note_switch_note;
      RoundCornerButton noteSwitchNote = rootView.findViewById(id);
      if (noteSwitchNote == null) {
        break missingId;
      }

      id = R.id.pdf_index;
      TextView pdfIndex = rootView.findViewById(id);
      if (pdfIndex == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PdfView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title_bar_back_img;
      ImageView titleBarBackImg = rootView.findViewById(id);
      if (titleBarBackImg == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      View titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_config;
      ImageView titleBarConfig = rootView.findViewById(id);
      if (titleBarConfig == null) {
        break missingId;
      }

      id = R.id.title_bar_menu;
      ImageView titleBarMenu = rootView.findViewById(id);
      if (titleBarMenu == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new SmartpenBookActivityBinding((ConstraintLayout) rootView, contentLayout,
          noteSwitchAll, noteSwitchBg, noteSwitchFocus, noteSwitchGroup, noteSwitchNote, pdfIndex,
          pdfView, titleBarBackImg, titleBarBg, titleBarConfig, titleBarMenu);
    }
    // getResourceName gives the package:type/entry form of the ID, so the exception message names
    // the absent layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
