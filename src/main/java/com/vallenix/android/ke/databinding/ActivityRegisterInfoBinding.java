/*
 * Exposes the registration info layout's views under a LinearLayout root: bus, seat and phone
 * number text, two instruction containers and a load-error tip. Both inflate overloads end in
 * bind, which finds each child by ID and throws naming the first one not present. A returned
 * binding therefore holds six non-null child references plus the root.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRegisterInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView busNumber;

  @NonNull
  public final LinearLayout instructionItemContainer;

  @NonNull
  public final LinearLayout instructionTitleContainer;

  @NonNull
  public final TextView loadErrorTip;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView seatNumber;

  /**
   * Takes views that are already resolved and keeps them; bind is what checks that they exist.
   */
  public ActivityRegisterInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView busNumber,
      @NonNull LinearLayout instructionItemContainer,
      @NonNull LinearLayout instructionTitleContainer, @NonNull TextView loadErrorTip,
      @NonNull TextView phoneNumber, @NonNull TextView seatNumber) {
    this.rootView = rootView;
    this.busNumber = busNumber;
    this.instructionItemContainer = instructionItemContainer;
    this.instructionTitleContainer = instructionTitleContainer;
    this.loadErrorTip = loadErrorTip;
    this.phoneNumber = phoneNumber;
    this.seatNumber = seatNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the view handed to bind is this layout's root rather than the parent.
    // Any parent only informs layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    // A true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the throw below can name it.
    int id;
    // The six lookups run in order and any null breaks out here. For example, with load_error_tip
    // absent, id is R.id.load_error_tip, and phone_number and seat_number are never searched.
    missingId: {
      id = R.id.bus_number;
      TextView busNumber = rootView.findViewById(id);
      if (busNumber == null) {
        break missingId;
      }

      id = R.id.instruction_item_container;
      LinearLayout instructionItemContainer = rootView.findViewById(id);
      if (instructionItemContainer == null) {
        break missingId;
      }

      id = R.id.instruction_title_container;
      LinearLayout instructionTitleContainer = rootView.findViewById(id);
      if (instructionTitleContainer == null) {
        break missingId;
      }

      id = R.id.load_error_tip;
      TextView loadErrorTip = rootView.findViewById(id);
      if (loadErrorTip == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.seat_number;
      TextView seatNumber = rootView.findViewById(id);
      if (seatNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityRegisterInfoBinding((LinearLayout) rootView, busNumber,
          instructionItemContainer, instructionTitleContainer, loadErrorTip, phoneNumber,
          seatNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
