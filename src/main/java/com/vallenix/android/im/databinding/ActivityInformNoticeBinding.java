/*
 * Gives typed access to the views of the inform notice layout. inflate loads the layout and passes
 * its root to bind. bind finds the list container, the ListViewWithLoadMore member list and the
 * title bar by id and keeps them with the root LinearLayout. A missing id stops the lookups and
 * raises a NullPointerException that carries that id's resource name.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityInformNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ListViewWithLoadMore memberList;

  @NonNull
  public final TitleBar titleBar;

  public ActivityInformNoticeBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout listContainer, @NonNull ListViewWithLoadMore memberList,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.listContainer = listContainer;
    this.memberList = memberList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInformNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below, where attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_inform_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. Checks run container, then list, then
      // title bar, and the first absent one ends the block.
      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.member_list;
      ListViewWithLoadMore memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityInformNoticeBinding((LinearLayout) rootView, listContainer, memberList,
          titleBar);
    }
    // id holds the value that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
