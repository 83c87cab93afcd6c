/*
 * Binds the jpb_words_activity layout, a FrameLayout root that contains a back ImageView, a title
 * TextView and a title_bar FrameLayout. inflate produces the tree and calls bind. bind resolves
 * the three children, then reuses the root for both rootView and container, so those two fields
 * always refer to the same object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordsActivityBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView back;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout titleBar;

  /**
   * Not looked up by id: bind assigns the root view here, so views added to container are added to
   * the root FrameLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout container;

  public JpbWordsActivityBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.ImageView back, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.FrameLayout titleBar, @androidx.annotation.NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.titleBar = titleBar;
    this.container = container;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordsActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordsActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind needs to cast.
    // Adding it to the parent is done afterwards and needs a non-null parent when attachToParent
    // is true.
    android.view.View root = inflater.inflate(R.layout.jpb_words_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordsActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      android.widget.ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Here title_bar resolves to a plain FrameLayout. The view found under that id must be a
      // FrameLayout, or the assignment fails with ClassCastException.
      id = R.id.title_bar;
      android.widget.FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      android.widget.FrameLayout container = (android.widget.FrameLayout) rootView;

      // The root was already cast for container, so a root of another type fails there, before
      // this constructor runs.
      return new JpbWordsActivityBinding((android.widget.FrameLayout) rootView, back, title,
          titleBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
