/*
 * Wraps the jpb_word_category_activity layout, whose LinearLayout root must contain a
 * save_contents LinearLayout and a titleBar TitleBar. Both inflate methods end in bind, which
 * looks the children up once and stores them in final fields, so a caller can also bind a view it
 * already inflated.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordCategoryActivityBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout saveContents;

  @androidx.annotation.NonNull
  public final com.vallenix.android.app.ui.titlebar.TitleBar titleBar;

  public JpbWordCategoryActivityBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout saveContents, @androidx.annotation.NonNull com.vallenix.android.app.ui.titlebar.TitleBar titleBar) {
    this.rootView = rootView;
    this.saveContents = saveContents;
    this.titleBar = titleBar;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view equal to the layout root. Attaching is
    // done by hand afterwards, so a non-null parent is needed whenever attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.jpb_word_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.save_contents;
      android.widget.LinearLayout saveContents = rootView.findViewById(id);
      if (saveContents == null) {
        break missingId;
      }

      id = R.id.titleBar;
      com.vallenix.android.app.ui.titlebar.TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Another root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new JpbWordCategoryActivityBinding((android.widget.LinearLayout) rootView, saveContents,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
