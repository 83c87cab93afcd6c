/*
 * Holds the header of the rewarded task list: two card background images, the title, description
 * and hint texts, an integral text, an exchange text and the list title. inflate creates the
 * header layout and hands its root to bind. bind resolves the eight children in a fixed order and
 * either builds the object or throws an exception naming the first absent view. The fields are
 * final, so a binding is tied to the one view tree it was built from.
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

import androidx.viewbinding.ViewBinding;

public final class JpbRewardedTaskHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ImageView cardBottomBg;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView title;

  /**
   * Takes views that bind has already checked and performs no validation itself, so direct callers
   * must pass real, non-null views.
   */
  public JpbRewardedTaskHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBg, @NonNull ImageView cardBottomBg, @NonNull TextView desc,
      @NonNull TextView exchange, @NonNull TextView hint, @NonNull TextView integral,
      @NonNull TextView listTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.cardBottomBg = cardBottomBg;
    this.desc = desc;
    this.exchange = exchange;
    this.hint = hint;
    this.integral = integral;
    this.listTitle = listTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbRewardedTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbRewardedTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for matching layout params but not attached; addView
    // handles attaching, so a null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.jpb_rewarded_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbRewardedTaskHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the error path; the constructor call is reached only
    // when all eight lookups have found a view.
    missingId: {
      id = R.id.card_bg;
      ImageView cardBg = rootView.findViewById(id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.card_bottom_bg;
      ImageView cardBottomBg = rootView.findViewById(id);
      if (cardBottomBg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      // R.id.hint also appears in other layouts, but findViewById searches only this root and its
      // descendants, so the header's own hint view is the one found.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new JpbRewardedTaskHeaderBinding((ConstraintLayout) rootView, cardBg, cardBottomBg,
          desc, exchange, hint, integral, listTitle, title);
    }
    // The search stops at the first gap, so a header missing both desc and title reports desc,
    // because desc is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
