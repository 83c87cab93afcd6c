/*
 * Binds R.layout.jpb_training_activity, a ConstraintLayout root with a text hint and a
 * RecyclerView, to final fields. inflate turns the layout into views, and bind looks up the two
 * children by id. If both are there the constructor stores them; otherwise the first missing id is
 * reported in a NullPointerException.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTrainingActivityBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView hint;

  @NonNull public final RecyclerView recycler;

  public JpbTrainingActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView hint,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.hint = hint;
    this.recycler = recycler;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTrainingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTrainingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_training_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTrainingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hint is checked first, so when hint is missing, recycler is never searched.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // recycler is only located here. Setting its adapter and layout manager is up to the caller.
      return new JpbTrainingActivityBinding((ConstraintLayout) rootView, hint, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
