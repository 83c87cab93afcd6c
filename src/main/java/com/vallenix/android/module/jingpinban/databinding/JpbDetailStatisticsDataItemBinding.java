/*
 * Binds the small jpb_detail_statistics_data_item layout: an icon ImageView and two TextViews
 * under a ConstraintLayout root. bind fetches the three by id and either returns the filled
 * binding or throws, naming the first absent id. Both inflate overloads end in bind.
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

public final class JpbDetailStatisticsDataItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  /**
   * Assigns only, so a caller constructing directly skips bind's lookups and their null checks.
   */
  public JpbDetailStatisticsDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemTitle, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailStatisticsDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailStatisticsDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_detail_statistics_data_item, parent, false);
    // With true, parent must be non-null, and the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailStatisticsDataItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // If item_value alone is missing, item_icon and item_title resolve, the third check sets id to
    // R.id.item_value, and control jumps past the return.
    missingId: {
      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        id = R.id.item_icon;
        break missingId;
      }

      TextView itemTitle = rootView.findViewById(R.id.item_title);
      if (itemTitle == null) {
        id = R.id.item_title;
        break missingId;
      }

      TextView itemValue = rootView.findViewById(R.id.item_value);
      if (itemValue == null) {
        id = R.id.item_value;
        break missingId;
      }

      // Casts the root only after all three children are found.
      return new JpbDetailStatisticsDataItemBinding((ConstraintLayout) rootView, itemIcon,
          itemTitle, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
