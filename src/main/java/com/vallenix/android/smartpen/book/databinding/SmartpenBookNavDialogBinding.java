/*
 * Gives typed access to the views of the smartpen_book_nav_dialog layout: a background, close
 * icon, title and title background, a ViewPager for content, and a tab area with chapter and
 * preview icons, a tab background and a Group. The inflate overloads create the tree and call
 * bind. bind checks nine children by ID in a fixed order and builds the instance only when all are
 * present. The first absent one ends the call with an exception naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class SmartpenBookNavDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Only the ViewPager reference is kept here; nothing in this class sets its adapter or current
   * page.
   */
  @NonNull
  public final ViewPager dialogContent;

  @NonNull
  public final RoundCornerButton dialogTabBg;

  @NonNull
  public final ImageView dialogTabChapter;

  /**
   * The ConstraintLayout Group is looked up and required like any other child, even though it is a
   * layout helper rather than visible content.
   */
  @NonNull
  public final Group dialogTabGroup;

  @NonNull
  public final ImageView dialogTabPreview;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dialogTitleBg;

  public SmartpenBookNavDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogBg,
      @NonNull ImageView dialogClose, @NonNull ViewPager dialogContent,
      @NonNull RoundCornerButton dialogTabBg, @NonNull ImageView dialogTabChapter,
      @NonNull Group dialogTabGroup, @NonNull ImageView dialogTabPreview,
      @NonNull TextView dialogTitle, @NonNull View dialogTitleBg) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogTabBg = dialogTabBg;
    this.dialogTabChapter = dialogTabChapter;
    this.dialogTabGroup = dialogTabGroup;
    this.dialogTabPreview = dialogTabPreview;
    this.dialogTitle = dialogTitle;
    this.dialogTitleBg = dialogTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container layout params, no attaching.
   */
  @NonNull
  public static SmartpenBookNavDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenBookNavDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a given parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.smartpen_book_nav_dialog, parent, false);
    // Attaching needs a non-null parent; true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup whose ID matches a view of a different type throws ClassCastException at its
   * assignment; the root itself is cast only at construction, after all children are found.
   */
  @NonNull
  public static SmartpenBookNavDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before every lookup, so after a break it holds the failing ID; with
    // dialog_tab_chapter missing, id equals R.id.dialog_tab_chapter.
    missingId: {
      id = R.id.dialog_bg;
      View dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ViewPager dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_tab_bg;
      RoundCornerButton dialogTabBg = rootView.findViewById(id);
      if (dialogTabBg == null) {
        break missingId;
      }

      id = R.id.dialog_tab_chapter;
      ImageView dialogTabChapter = rootView.findViewById(id);
      if (dialogTabChapter == null) {
        break missingId;
      }

      id = R.id.dialog_tab_group;
      Group dialogTabGroup = rootView.findViewById(id);
      if (dialogTabGroup == null) {
        break missingId;
      }

      id = R.id.dialog_tab_preview;
      ImageView dialogTabPreview = rootView.findViewById(id);
      if (dialogTabPreview == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_bg;
      View dialogTitleBg = rootView.findViewById(id);
      if (dialogTitleBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new SmartpenBookNavDialogBinding((ConstraintLayout) rootView, dialogBg, dialogClose,
          dialogContent, dialogTabBg, dialogTabChapter, dialogTabGroup, dialogTabPreview,
          dialogTitle, dialogTitleBg);
    }
    // The package:type/entry name from getResourceName makes the message name the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
