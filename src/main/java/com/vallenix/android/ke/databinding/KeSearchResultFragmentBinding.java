/*
 * Binds the ke_search_result_fragment layout under a ConstraintLayout root, exposing a list
 * container, a tab divider and a tab shade as plain Views. bind also requires the
 * filter_type_container view and passes it to KeCatFilterTypeBinding.bind before resolving the
 * rest. If any of the four IDs cannot be found, it throws an exception naming that ID.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View listContainer;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final View tabShade;

  public KeSearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeCatFilterTypeBinding filterTypeContainer, @NonNull View listContainer,
      @NonNull View tabDivider, @NonNull View tabShade) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.tabDivider = tabDivider;
    this.tabShade = tabShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.ke_search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeSearchResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_type_container;
      // Fetched as a plain View so it can be passed to KeCatFilterTypeBinding.bind, which binds
      // the views inside that subtree.
      View filterTypeContainer = rootView.findViewById(id);
      if (filterTypeContainer == null) {
        break missingId;
      }
      KeCatFilterTypeBinding binding_filterTypeContainer = KeCatFilterTypeBinding.bind(filterTypeContainer);

      id = R.id.list_container;
      // listContainer is typed only as View, so callers that need a specific container type must
      // cast it.
      View listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tab_shade;
      View tabShade = rootView.findViewById(id);
      if (tabShade == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new KeSearchResultFragmentBinding((ConstraintLayout) rootView,
          binding_filterTypeContainer, listContainer, tabDivider, tabShade);
    }
    // For example, if tab_divider is absent, id holds R.id.tab_divider at the break and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
