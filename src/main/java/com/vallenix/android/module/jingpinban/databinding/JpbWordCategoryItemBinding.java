/*
 * Holds the views of one jpb_word_category_item row: a ConstraintLayout root with a
 * RoundCornerButton category and a LinearLayout words. Either inflate overload funnels into bind,
 * the only place the two children are found and checked. The binding then keeps them in final
 * fields for the caller to fill.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordCategoryItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton category;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout words;

  public JpbWordCategoryItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton category, @androidx.annotation.NonNull android.widget.LinearLayout words) {
    this.rootView = rootView;
    this.category = category;
    this.words = words;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the value returned is always the item root, not the
    // parent. With attachToParent true, the parent must be non-null for addView.
    android.view.View root = inflater.inflate(R.layout.jpb_word_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordCategoryItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the child that was searched
    // for. For example, a missing words view leaves id at R.id.words, which the message below then
    // names.
    missingId: {
      id = R.id.category;
      com.vallenix.android.ui.RoundCornerButton category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.words;
      android.widget.LinearLayout words = rootView.findViewById(id);
      if (words == null) {
        break missingId;
      }

      return new JpbWordCategoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          category, words);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
