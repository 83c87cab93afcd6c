/*
 * Binds the jpb_words_item layout, whose root is itself a RoundCornerButton with no child views to
 * look up. inflate creates the button and passes it to bind, which only checks for null and casts.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordsItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton rootView;

  public JpbWordsItemBinding(@androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton rootView) {
    this.rootView = rootView;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public com.vallenix.android.ui.RoundCornerButton getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.jpb_words_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordsItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // With no children to find, this null check is the only validation. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundCornerButton fails here with ClassCastException.
    return new JpbWordsItemBinding((com.vallenix.android.ui.RoundCornerButton) rootView);
  }
}
