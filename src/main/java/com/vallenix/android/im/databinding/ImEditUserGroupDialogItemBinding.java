/*
 * Holds references for one entry of the im_edit_user_group_dialog_item layout: a ConstraintLayout
 * root with a check image and a group name text. inflate builds the view tree from the layout and
 * passes the root to bind. bind finds the two children by ID and either returns the holder or
 * throws naming the first absent one.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImEditUserGroupDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView groupName;

  public ImEditUserGroupDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.check = check;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImEditUserGroupDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImEditUserGroupDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields layout params that suit it without attaching the root; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.im_edit_user_group_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImEditUserGroupDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The check view is searched first, so when both IDs are absent the error names check and
    // group_name is never looked up.
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout's root is
      // some other class.
      return new ImEditUserGroupDialogItemBinding((ConstraintLayout) rootView, check, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
