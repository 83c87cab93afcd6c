/*
 * Holds references to the views of the dialog_addgroup layout: a LinearLayout root with cancel and
 * confirm TextViews, a group-name EditText and a title. inflate builds the tree and passes it to
 * bind, which returns a holder only after it finds all four children and throws otherwise.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAddgroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText groupNameEditText;

  @NonNull
  public final TextView textTitle;

  public DialogAddgroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText groupNameEditText,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.groupNameEditText = groupNameEditText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the layout root
    // itself; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_addgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddgroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Field names differ from the layout ids here: btnCancel comes from cancel_btn, btnConfirm
    // from confirm_btn, groupNameEditText from input_group_name and textTitle from title_addgroup.
    // If an id is renamed in the layout, the constant here must change, not the field.
    missingId: {
      id = R.id.cancel_btn;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_group_name;
      EditText groupNameEditText = rootView.findViewById(id);
      if (groupNameEditText == null) {
        break missingId;
      }

      id = R.id.title_addgroup;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogAddgroupBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          groupNameEditText, textTitle);
    }
    // id still holds the constant set just before the failed lookup, so a missing confirm_btn
    // gives a message ending in id/confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
