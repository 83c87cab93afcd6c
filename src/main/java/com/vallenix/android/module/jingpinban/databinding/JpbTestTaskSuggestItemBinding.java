/*
 * Binds R.layout.jpb_test_task_suggest_item to final fields; its ConstraintLayout root holds a
 * rounded image, an icon and two text views. Inflation goes through bind, which checks the four
 * ids in order. A complete set becomes a binding, and the first absent id turns into a
 * NullPointerException whose message carries that id's resource name.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbTestTaskSuggestItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final SelectableRoundedImageView avatar;

  @NonNull public final ImageView icon;

  @NonNull public final TextView subjectName;

  @NonNull public final TextView suggest;

  public JpbTestTaskSuggestItemBinding(@NonNull ConstraintLayout root,
      @NonNull SelectableRoundedImageView avatar, @NonNull ImageView icon,
      @NonNull TextView subjectName, @NonNull TextView suggest) {
    this.root = root;
    this.avatar = avatar;
    this.icon = icon;
    this.subjectName = subjectName;
    this.suggest = suggest;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTestTaskSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTestTaskSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when the caller attaches.
    // Adding it to parent is done by hand next.
    View root = inflater.inflate(R.layout.jpb_test_task_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTestTaskSuggestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // SelectableRoundedImageView comes from an external library. The assignment casts the
      // result, so an avatar of another class throws ClassCastException.
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = rootView.findViewById(id);
      if (suggest == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails after all four children
      // were found.
      return new JpbTestTaskSuggestItemBinding((ConstraintLayout) rootView, avatar, icon,
          subjectName, suggest);
    }
    // Reached only through a break, when id holds the first unresolved lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
