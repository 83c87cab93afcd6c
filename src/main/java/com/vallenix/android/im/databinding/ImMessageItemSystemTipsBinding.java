/*
 * Holds direct references to the views of the im_message_item_system_tips layout: a
 * ConstraintLayout root and three TextViews looked up by R.id.label, R.id.message and R.id.time.
 * Both inflate overloads end in bind, which finds the three children under the root and builds an
 * instance only when all of them exist, or else throws. The fields are final, so one binding stays
 * tied to one inflated view tree.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImMessageItemSystemTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  public ImMessageItemSystemTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView message, @NonNull TextView time) {
    this.rootView = rootView;
    this.label = label;
    this.message = message;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageItemSystemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageItemSystemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so its LayoutParams type is applied to the root
    // without adding the root to it. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.im_message_item_system_tips, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so passing true with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageItemSystemTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ImMessageItemSystemTipsBinding((ConstraintLayout) rootView, label, message, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
