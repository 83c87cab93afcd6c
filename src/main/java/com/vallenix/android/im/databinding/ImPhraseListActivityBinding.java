/*
 * Holds direct references to the views of the im_phrase_list_activity layout: a ConstraintLayout
 * root, a FrameLayout found by R.id.content, a SearchBar and a TitleBar. Both inflate overloads
 * end in bind, which looks up the three children in a fixed order and builds an instance only if
 * all are present, or else throws with the name of the first one missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImPhraseListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.content and stored as a FrameLayout. Any other class under that ID fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Must be a SearchBar or a subclass. It is required just like the TitleBar.
   */
  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TitleBar titleBar;

  public ImPhraseListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull SearchBar searchBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.searchBar = searchBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImPhraseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, and without a parent it gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPhraseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's LayoutParams. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.im_phrase_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPhraseListActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // content is looked up first, so when it and a later child are both absent, content is the
      // one reported.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. It runs only after all three
      // children are found.
      return new ImPhraseListActivityBinding((ConstraintLayout) rootView, content, searchBar,
          titleBar);
    }
    // The message ends with the full name of the failing ID, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
