/*
 * Binds the adapter_lecture_search_box layout. Either of the two inflate methods builds the view
 * tree and passes it to bind, which finds the one required child and throws if it is absent. Every
 * instance therefore holds non-null references. rootView and rootContainer are the same
 * LinearLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterLectureSearchBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout searchBox;

  public AdapterLectureSearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout searchBox) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLectureSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLectureSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.adapter_lecture_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLectureSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup in this labeled block breaks out on null, with id still set to the view that was
    // missing. The code after the block turns that id into its resource name for the exception
    // message.
    missingId: {
      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the missing-view check is reached.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.searchView;
      LinearLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      return new AdapterLectureSearchBoxBinding((LinearLayout) rootView, rootContainer, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
