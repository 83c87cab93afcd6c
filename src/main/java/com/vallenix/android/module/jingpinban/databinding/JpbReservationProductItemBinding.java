/*
 * Binds one product row, a LinearLayout root with content, order and type TextViews. Callers can
 * inflate jpb_reservation_product_item with either inflate overload, both of which end in bind, or
 * call bind on an existing row. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbReservationProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView type;

  public JpbReservationProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView order, @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.order = order;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row root, which bind needs; the optional attach
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.jpb_reservation_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      // The type id is also looked up by the screen bindings here, but each lookup is scoped to
      // this root, so each binding gets its own view.
      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout.
      return new JpbReservationProductItemBinding((LinearLayout) rootView, content, order, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
