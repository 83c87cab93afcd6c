/*
 * Binds the titled product card, a ConstraintLayout root holding a hint, a title, a RecyclerView
 * for the content, a LinearLayout title wrapper and a view-other TextView. inflate creates the
 * jpb_reservation_product_title_card layout and passes its root to bind, which finds the five
 * children in a fixed order. A binding exists only when every child was found. The first absent id
 * stops the search and is named in a NullPointerException.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbReservationProductTitleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardHint;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * Held as a LinearLayout, so the view under title_wrapper must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout titleWrapper;

  @NonNull
  public final TextView viewOther;

  public JpbReservationProductTitleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardHint, @NonNull TextView cardTitle,
      @NonNull RecyclerView recyclerContent, @NonNull LinearLayout titleWrapper,
      @NonNull TextView viewOther) {
    this.rootView = rootView;
    this.cardHint = cardHint;
    this.cardTitle = cardTitle;
    this.recyclerContent = recyclerContent;
    this.titleWrapper = titleWrapper;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationProductTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationProductTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the card root rather than the parent; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.jpb_reservation_product_title_card, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationProductTitleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_hint;
      TextView cardHint = rootView.findViewById(id);
      if (cardHint == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // titleWrapper is looked up after recyclerContent, so if both are absent the error names
      // recycler_content.
      id = R.id.title_wrapper;
      LinearLayout titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.view_other;
      TextView viewOther = rootView.findViewById(id);
      if (viewOther == null) {
        break missingId;
      }

      // The cast assumes the card root is a ConstraintLayout.
      return new JpbReservationProductTitleCardBinding((ConstraintLayout) rootView, cardHint,
          cardTitle, recyclerContent, titleWrapper, viewOther);
    }
    // For example, if the first four ids resolve and view_other does not, id still equals
    // R.id.view_other and the message ends with id/view_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
