/*
 * Binds the jpb_word_category_word_item layout, a LinearLayout root with a word TextView and a
 * word_desc UbbView. inflate builds the view tree and hands it to bind. bind checks that both
 * children exist and returns a binding whose final fields expose them and whose getRoot returns
 * the root.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordCategoryWordItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView word;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ubb.UbbView wordDesc;

  public JpbWordCategoryWordItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView word, @androidx.annotation.NonNull com.vallenix.android.ubb.UbbView wordDesc) {
    this.rootView = rootView;
    this.word = word;
    this.wordDesc = wordDesc;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryWordItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryWordItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.jpb_word_category_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryWordItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.word;
      // findViewById searches the root and its descendants, so a word view anywhere under the root
      // satisfies this check.
      android.widget.TextView word = rootView.findViewById(id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_desc;
      com.vallenix.android.ubb.UbbView wordDesc = rootView.findViewById(id);
      if (wordDesc == null) {
        break missingId;
      }

      return new JpbWordCategoryWordItemBinding((android.widget.LinearLayout) rootView, word,
          wordDesc);
    }
    // Only the first missing child is named. If word and word_desc are both absent, the message
    // reports word, because the lookup order is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
