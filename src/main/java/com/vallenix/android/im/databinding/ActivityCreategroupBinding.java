/*
 * Binds the activity_creategroup layout, a LinearLayout root, to fields for an add-member
 * TextView, a TitleBar, a group-name EditText and a TextView under the id textview. Both inflate
 * methods inflate the layout detached, attach it to parent only on request, and delegate to bind.
 * bind resolves each child by id in the order of its fields and throws NullPointerException with
 * the resource name of the first id not found.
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

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCreategroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddGroupMember;

  @NonNull
  public final TitleBar createGroupActionbar;

  @NonNull
  public final EditText inputGroupName;

  @NonNull
  public final TextView textview;

  /**
   * Performs no checks of its own; only bind verifies that each reference came from a successful
   * lookup.
   */
  public ActivityCreategroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddGroupMember, @NonNull TitleBar createGroupActionbar,
      @NonNull EditText inputGroupName, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnAddGroupMember = btnAddGroupMember;
    this.createGroupActionbar = createGroupActionbar;
    this.inputGroupName = inputGroupName;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreategroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreategroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are built for the root; false keeps the returned view
    // as the layout root.
    View root = inflater.inflate(R.layout.activity_creategroup, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreategroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is updated before each lookup, a missing input_group_name, for example, leaves
      // id at R.id.input_group_name when the block is left.
      id = R.id.btn_add_group_member;
      TextView btnAddGroupMember = rootView.findViewById(id);
      if (btnAddGroupMember == null) {
        break missingId;
      }

      id = R.id.create_group_actionbar;
      // The value is cast to TitleBar on assignment, so a different view class under this id
      // throws ClassCastException.
      TitleBar createGroupActionbar = rootView.findViewById(id);
      if (createGroupActionbar == null) {
        break missingId;
      }

      id = R.id.input_group_name;
      EditText inputGroupName = rootView.findViewById(id);
      if (inputGroupName == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCreategroupBinding((LinearLayout) rootView, btnAddGroupMember,
          createGroupActionbar, inputGroupName, textview);
    }
    // The message carries the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
