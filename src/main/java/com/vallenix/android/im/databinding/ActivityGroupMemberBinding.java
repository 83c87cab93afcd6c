/*
 * Gives typed access to the views of the group member layout. inflate loads the layout and hands
 * its root to bind. bind looks up the title bar, index label, list and side index bar by id and
 * stores them next to the root. Both inflate and binding an existing view end in bind, so a layout
 * that lacks any of these ids fails with a NullPointerException that names the id, rather than
 * leaving a null field behind.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.SideBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final ListView list;

  @NonNull
  public final SideBar sideIndexBar;

  public ActivityGroupMemberBinding(@NonNull LinearLayout root, @NonNull TitleBar titleBar,
      @NonNull TextView indexLabel, @NonNull ListView list, @NonNull SideBar sideIndexBar) {
    this.root = root;
    this.titleBar = titleBar;
    this.indexLabel = indexLabel;
    this.list = list;
    this.sideIndexBar = sideIndexBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout params
    // and sits outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still shapes the root's
    // layout params. Attaching happens below instead, and true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_mem_title;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = rootView.findViewById(id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.side_index_bar;
      SideBar sideIndexBar = rootView.findViewById(id);
      if (sideIndexBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityGroupMemberBinding((LinearLayout) rootView, titleBar, indexLabel, list,
          sideIndexBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
