/*
 * Binds one jpb_word_weight_item row, a ConstraintLayout root carrying two TextView and UbbView
 * pairs: left with left_desc, and right with right_desc. The inflate overloads create the row and
 * defer to bind. bind finds the four children in a fixed order and either returns a binding
 * holding them all or throws, naming the first one it could not find.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordWeightItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView left;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ubb.UbbView leftDesc;

  @androidx.annotation.NonNull
  public final android.widget.TextView right;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ubb.UbbView rightDesc;

  public JpbWordWeightItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView left, @androidx.annotation.NonNull com.vallenix.android.ubb.UbbView leftDesc, @androidx.annotation.NonNull android.widget.TextView right, @androidx.annotation.NonNull com.vallenix.android.ubb.UbbView rightDesc) {
    this.rootView = rootView;
    this.left = left;
    this.leftDesc = leftDesc;
    this.right = right;
    this.rightDesc = rightDesc;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordWeightItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordWeightItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is the row root
    // that bind casts. Adding it to the parent afterwards needs a non-null parent when
    // attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.jpb_word_weight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordWeightItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is left, left_desc, right, right_desc. For example, with right and right_desc
      // both absent, the error names right.
      id = R.id.left;
      android.widget.TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_desc;
      com.vallenix.android.ubb.UbbView leftDesc = rootView.findViewById(id);
      if (leftDesc == null) {
        break missingId;
      }

      id = R.id.right;
      android.widget.TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_desc;
      com.vallenix.android.ubb.UbbView rightDesc = rootView.findViewById(id);
      if (rightDesc == null) {
        break missingId;
      }

      // Only reached with all four children non-null. The root must itself be a ConstraintLayout
      // for this cast to succeed.
      return new JpbWordWeightItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          left, leftDesc, right, rightDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
