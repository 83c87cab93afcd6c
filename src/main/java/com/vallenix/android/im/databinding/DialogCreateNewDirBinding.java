/*
 * Binds the dialog_create_new_dir layout, a RelativeLayout root with an EditText and a title
 * TextView, into a holder with one final field per view. Both inflate overloads end in bind, which
 * looks up the two children and throws if either is absent.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCreateNewDirBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editDirName;

  @NonNull
  public final TextView textTitle;

  public DialogCreateNewDirBinding(@NonNull RelativeLayout rootView, @NonNull EditText editDirName,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editDirName = editDirName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNewDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns this layout's root, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_create_new_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewDirBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // edit_dir_name is looked up before text_title; if both are missing, only edit_dir_name is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.edit_dir_name;
      EditText editDirName = rootView.findViewById(id);
      if (editDirName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even after both
      // children were found.
      return new DialogCreateNewDirBinding((RelativeLayout) rootView, editDirName, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
