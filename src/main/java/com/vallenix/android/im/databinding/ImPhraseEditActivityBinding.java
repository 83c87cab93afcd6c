/*
 * Holds direct references to the views of the im_phrase_edit_activity layout: a ConstraintLayout
 * root, a confirm TextView, EditTexts for the title and the content, a TitleBar, and two plain
 * Views found by R.id.divider and R.id.dot. Both inflate overloads end in bind, which looks up the
 * six children in a fixed order and builds an instance only if all are present. Otherwise it
 * throws with the name of the first one missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImPhraseEditActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.confirm and stored as a TextView, so any TextView subclass under that ID is
   * accepted.
   */
  @NonNull
  public final TextView confirm;

  /**
   * divider and dot are declared as plain View, so bind accepts any view class under those IDs and
   * checks only that they are present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dot;

  /**
   * editContent and editTitle must be EditText instances. A plain TextView under R.id.edit_content
   * or R.id.edit_title makes bind fail with a ClassCastException.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TitleBar titleBar;

  public ImPhraseEditActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull View divider, @NonNull View dot, @NonNull EditText editContent,
      @NonNull EditText editTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.divider = divider;
    this.dot = dot;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImPhraseEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without LayoutParams from a parent. Callers add it
    // themselves or use it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPhraseEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies the LayoutParams type. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.im_phrase_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPhraseEditActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. For example, if confirm and
      // title_bar are both absent, the error names confirm.
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout throws a
      // ClassCastException here, after every child was found.
      return new ImPhraseEditActivityBinding((ConstraintLayout) rootView, confirm, divider, dot,
          editContent, editTitle, titleBar);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
