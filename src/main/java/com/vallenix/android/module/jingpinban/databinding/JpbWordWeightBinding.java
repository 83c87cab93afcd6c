/*
 * Binds the jpb_word_weight layout: a LinearLayout root holding two LinearLayouts, contents and
 * save_contents, plus a titleBar TitleBar. The inflate overloads build the tree and hand it to
 * bind. bind checks all three children and stores them in final fields, so a binding exists only
 * when the whole layout matched.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordWeightBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Resolved from R.id.contents and checked first in bind. saveContents comes from a different id,
   * R.id.save_contents.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contents;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout saveContents;

  @androidx.annotation.NonNull
  public final com.vallenix.android.app.ui.titlebar.TitleBar titleBar;

  public JpbWordWeightBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout contents, @androidx.annotation.NonNull android.widget.LinearLayout saveContents, @androidx.annotation.NonNull com.vallenix.android.app.ui.titlebar.TitleBar titleBar) {
    this.rootView = rootView;
    this.contents = contents;
    this.saveContents = saveContents;
    this.titleBar = titleBar;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordWeightBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordWeightBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. Attaching is done manually and needs a non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.jpb_word_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordWeightBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // contents is checked before save_contents and titleBar, so when several are absent the
      // error names contents.
      id = R.id.contents;
      android.widget.LinearLayout contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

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

      // Every child was found by this point. The cast expects a LinearLayout root and throws
      // ClassCastException for any other type.
      return new JpbWordWeightBinding((android.widget.LinearLayout) rootView, contents, saveContents,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
