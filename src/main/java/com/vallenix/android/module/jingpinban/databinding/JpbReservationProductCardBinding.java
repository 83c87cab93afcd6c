/*
 * Binds a reservation product card, a ConstraintLayout root with a card title, a RecyclerView held
 * as noTitleContent and a select hint. Both inflate overloads funnel into bind, which resolves
 * card_title, no_title_content and select_hint in that order. The binding is built only after all
 * three are found; otherwise bind throws a NullPointerException naming the first absent id.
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

public final class JpbReservationProductCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RecyclerView noTitleContent;

  @NonNull
  public final TextView selectHint;

  public JpbReservationProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTitle, @NonNull RecyclerView noTitleContent,
      @NonNull TextView selectHint) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.noTitleContent = noTitleContent;
    this.selectHint = selectHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root, not the parent, is returned to bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.jpb_reservation_product_card, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card_title is also looked up by the titled product card binding, but each bind searches
      // only below its own root, so the shared id does not clash.
      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.no_title_content;
      RecyclerView noTitleContent = rootView.findViewById(id);
      if (noTitleContent == null) {
        break missingId;
      }

      id = R.id.select_hint;
      TextView selectHint = rootView.findViewById(id);
      if (selectHint == null) {
        break missingId;
      }

      return new JpbReservationProductCardBinding((ConstraintLayout) rootView, cardTitle,
          noTitleContent, selectHint);
    }
    // If card_title and no_title_content resolve but select_hint does not, id still equals
    // R.id.select_hint and the message ends with id/select_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
