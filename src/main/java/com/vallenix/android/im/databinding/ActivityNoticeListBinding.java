/*
 * Gives typed access to the views of the notice list layout. inflate loads the layout and passes
 * its root to bind. bind finds the ListViewWithLoadMore list, the list container and the title bar
 * by id and stores them with the root LinearLayout. The lookups stop at the first id that is
 * missing and throw a NullPointerException naming it, so a returned instance always holds every
 * view.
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

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ListViewWithLoadMore list;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TitleBar titleBar;

  public ActivityNoticeListBinding(@NonNull LinearLayout root,
      @NonNull ListViewWithLoadMore list, @NonNull FrameLayout listContainer,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.list = list;
    this.listContainer = listContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run list, then container, then title bar. If list and title_bar are both absent,
      // list is the one reported.
      id = R.id.list;
      ListViewWithLoadMore list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ActivityNoticeListBinding((LinearLayout) rootView, list, listContainer, titleBar);
    }
    // id still holds the value that failed, which getResourceName turns into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
