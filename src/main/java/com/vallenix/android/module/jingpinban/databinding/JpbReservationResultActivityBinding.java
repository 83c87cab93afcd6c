/*
 * Binds the reservation result screen, a ConstraintLayout root with a TitleBar, a RecyclerView for
 * the result content and four TextViews. inflate builds the jpb_reservation_result_activity layout
 * and hands it to bind, which resolves hint, recycler_content, title, title_bar, type and
 * type_name in that order. The binding is returned only when all six are found. The first absent
 * id ends the search and is named in a NullPointerException.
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

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbReservationResultActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeName;

  public JpbReservationResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull RecyclerView recyclerContent, @NonNull TextView title,
      @NonNull TitleBar titleBar, @NonNull TextView type, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.hint = hint;
    this.recyclerContent = recyclerContent;
    this.title = title;
    this.titleBar = titleBar;
    this.type = type;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so bind gets the inflated root and not the parent; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.jpb_reservation_result_activity, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationResultActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A view under title_bar that is not a TitleBar fails with ClassCastException here, not with
      // the missing-id exception.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The cast assumes the screen root is a ConstraintLayout.
      return new JpbReservationResultActivityBinding((ConstraintLayout) rootView, hint,
          recyclerContent, title, titleBar, type, typeName);
    }
    // For example, with hint and recycler_content found but title absent, id still equals
    // R.id.title and the message names id/title; title_bar, type and type_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
