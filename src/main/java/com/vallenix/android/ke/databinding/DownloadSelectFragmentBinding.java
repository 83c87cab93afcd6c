/*
 * Binds the download_select_fragment layout: a list container, a bottom bar with a divider, a
 * count text and a download button, plus a title bar and its shade. inflate builds the tree and
 * hands it to bind. bind finds six children by id and reuses the root as rootContainer. The first
 * missing child stops the lookups and raises an exception naming its id, so a returned binding
 * never holds a null reference.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class DownloadSelectFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * This is the same ConstraintLayout object as rootView, taken from the root rather than found by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout selectedBar;

  @NonNull
  public final View selectedBarDivider;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final Button selectedDownload;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleBarShade;

  public DownloadSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout listContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull LinearLayout selectedBar, @NonNull View selectedBarDivider,
      @NonNull TextView selectedCount, @NonNull Button selectedDownload,
      @NonNull TitleBar titleBar, @NonNull View titleBarShade) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.rootContainer = rootContainer;
    this.selectedBar = selectedBar;
    this.selectedBarDivider = selectedBarDivider;
    this.selectedCount = selectedCount;
    this.selectedDownload = selectedDownload;
    this.titleBar = titleBar;
    this.titleBarShade = titleBarShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation, so passing true
    // for attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.download_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one. When several children
      // are missing, the first one in this order is reported. For example, if both selected_count
      // and title_bar are absent, the error names selected_count.
      id = R.id.load_list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // The cast sits between lookups. If load_list_container is missing, that error comes first.
      // Otherwise a root that is not a ConstraintLayout throws ClassCastException here, before any
      // selected-bar view is searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.selected_bar;
      LinearLayout selectedBar = rootView.findViewById(id);
      if (selectedBar == null) {
        break missingId;
      }

      id = R.id.selected_bar_divider;
      View selectedBarDivider = rootView.findViewById(id);
      if (selectedBarDivider == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = rootView.findViewById(id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selected_download;
      Button selectedDownload = rootView.findViewById(id);
      if (selectedDownload == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_shade;
      View titleBarShade = rootView.findViewById(id);
      if (titleBarShade == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and rootContainer refer to one object.
      return new DownloadSelectFragmentBinding((ConstraintLayout) rootView, listContainer,
          rootContainer, selectedBar, selectedBarDivider, selectedCount, selectedDownload, titleBar,
          titleBarShade);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
