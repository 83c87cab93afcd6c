/*
 * Binds the im_edit_friend_group_dialog layout: a FrameLayout root with a title, a
 * HeightLimitRecyclerView for the group list, and cancel and confirm RoundCornerButtons. Inflating
 * reads the layout into views and passes the root to bind. bind finds the children in the order
 * cancel, confirm, group_list, title and throws on the first one that is missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImEditFriendGroupDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerButton cancel;

  @NonNull
  public final RoundCornerButton confirm;

  /**
   * Declared as HeightLimitRecyclerView, so the view with ID group_list must be of that class. A
   * view of another class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final HeightLimitRecyclerView groupList;

  @NonNull
  public final TextView title;

  public ImEditFriendGroupDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerButton cancel, @NonNull RoundCornerButton confirm,
      @NonNull HeightLimitRecyclerView groupList, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.groupList = groupList;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImEditFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImEditFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without attaching it. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.im_edit_friend_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImEditFriendGroupDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break always leaves it naming the view that was not
    // found. For example, with cancel present and confirm absent, the error names confirm and
    // group_list is never searched.
    missingId: {
      id = R.id.cancel;
      RoundCornerButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundCornerButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.group_list;
      HeightLimitRecyclerView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ImEditFriendGroupDialogBinding((FrameLayout) rootView, cancel, confirm, groupList,
          title);
    }
    // getResourceName expands the numeric ID into its "package:type/entry" form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
