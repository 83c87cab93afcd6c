/*
 * Binds the activity_group_file layout, a RelativeLayout root, to seven children. These are a
 * RelativeLayout menu, two LinearLayout entries (create_dir and upload_file), a FrameLayout list
 * container, a TitleBar and two ListViewWithLoadMore lists. Both inflate methods inflate the
 * layout without attaching it, optionally add it to parent, and then call bind. bind finds the
 * children by id in alphabetical order of their field names. It either builds the binding or
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A RelativeLayout like rootView, but a separate child found by the add_group_file_menu id; it
   * is not the root.
   */
  @NonNull
  public final RelativeLayout addGroupFileMenu;

  @NonNull
  public final LinearLayout createDir;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Shares the ListViewWithLoadMore type with topLevelList, so the two can be passed in swapped
   * positions without a type error.
   */
  @NonNull
  public final ListViewWithLoadMore secondLevelList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Comes after secondLevelList in every parameter list because the order is alphabetical by field
   * name, not by level.
   */
  @NonNull
  public final ListViewWithLoadMore topLevelList;

  @NonNull
  public final LinearLayout uploadFile;

  /**
   * Stores the views without checks. The two ListViewWithLoadMore parameters are adjacent only by
   * alphabet; secondLevelList precedes titleBar and topLevelList, which bind reproduces.
   */
  public ActivityGroupFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addGroupFileMenu, @NonNull LinearLayout createDir,
      @NonNull FrameLayout listContainer, @NonNull ListViewWithLoadMore secondLevelList,
      @NonNull TitleBar titleBar, @NonNull ListViewWithLoadMore topLevelList,
      @NonNull LinearLayout uploadFile) {
    this.rootView = rootView;
    this.addGroupFileMenu = addGroupFileMenu;
    this.createDir = createDir;
    this.listContainer = listContainer;
    this.secondLevelList = secondLevelList;
    this.titleBar = titleBar;
    this.topLevelList = topLevelList;
    this.uploadFile = uploadFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params come from parent while the layout root is
    // returned for bind.
    View root = inflater.inflate(R.layout.activity_group_file, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup. If add_group_file_menu, create_dir and list_container
      // exist but second_level_list does not, id is R.id.second_level_list when the block is left.
      id = R.id.add_group_file_menu;
      RelativeLayout addGroupFileMenu = rootView.findViewById(id);
      if (addGroupFileMenu == null) {
        break missingId;
      }

      id = R.id.create_dir;
      LinearLayout createDir = rootView.findViewById(id);
      if (createDir == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.second_level_list;
      // The assignment casts to ListViewWithLoadMore, so a plain ListView under this id throws
      // ClassCastException instead of reporting a missing view.
      ListViewWithLoadMore secondLevelList = rootView.findViewById(id);
      if (secondLevelList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_level_list;
      ListViewWithLoadMore topLevelList = rootView.findViewById(id);
      if (topLevelList == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the six earlier views were all found.
      id = R.id.upload_file;
      LinearLayout uploadFile = rootView.findViewById(id);
      if (uploadFile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a RelativeLayout.
      return new ActivityGroupFileBinding((RelativeLayout) rootView, addGroupFileMenu, createDir,
          listContainer, secondLevelList, titleBar, topLevelList, uploadFile);
    }
    // Converts the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
