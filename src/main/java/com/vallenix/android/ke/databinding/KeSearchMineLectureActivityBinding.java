/*
 * Binds the ke_search_mine_lecture_activity layout, exposing a LinearLayout root, a TextView
 * result header and a SearchBar. inflate produces the view tree and calls bind. bind looks up
 * result_header, then search_bar, and throws with the name of the first one missing.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeSearchMineLectureActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final SearchBar searchBar;

  public KeSearchMineLectureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultHeader, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.resultHeader = resultHeader;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeSearchMineLectureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeSearchMineLectureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the root as the return value; addView below performs any
    // requested attachment.
    View root = inflater.inflate(R.layout.ke_search_mine_lecture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeSearchMineLectureActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_header;
      // If result_header is missing, binding stops here and search_bar is never looked up, so the
      // error names only the first absent view.
      TextView resultHeader = rootView.findViewById(id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new KeSearchMineLectureActivityBinding((LinearLayout) rootView, resultHeader,
          searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
