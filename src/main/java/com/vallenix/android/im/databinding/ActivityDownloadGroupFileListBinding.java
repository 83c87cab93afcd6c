/*
 * Binds the activity_download_group_file_list layout, a LinearLayout root with a divider, a tab
 * container, a TitleBar and a ViewPager, to final fields. Both inflate methods inflate the layout
 * and call bind. bind checks divider, tab_container, title_bar and view_pager in that order, and
 * throws NullPointerException with the resource name of the first one absent. rootLayout is the
 * root itself and is never looked up.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityDownloadGroupFileListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Keeps the references as passed; bind is the path that checks that each lookup succeeded.
   */
  public ActivityDownloadGroupFileListBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout rootLayout, @NonNull LinearLayout tabContainer,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.tabContainer = tabContainer;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadGroupFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadGroupFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from it while returning the layout root for
    // bind.
    View root = inflater.inflate(R.layout.activity_download_group_file_list, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadGroupFileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Taken between the divider and tab_container lookups with no null check, because the root
      // always exists; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Checked last, so if every earlier view exists but view_pager does not, id ends as
      // R.id.view_pager and the message names it.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDownloadGroupFileListBinding((LinearLayout) rootView, divider, rootLayout,
          tabContainer, titleBar, viewPager);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
