/*
 * Wraps the inflated studyroom_goods_item layout, exposing its icon, hint, title, subtitle, price,
 * label flow layout and barrier. Inflating always ends in bind. bind checks six children by id in
 * order and throws naming the first one missing. container is not looked up: it is the root
 * itself, so container and rootView refer to one object. Changes made through container, such as
 * click listeners or padding, act on the whole item root.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.FbFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class StudyroomGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; assigned from the root in bind, not from a child id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  /**
   * Flow layout from the app's ui package holding the item's labels.
   */
  @NonNull
  public final FbFlowLayout labelList;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Layout-only Barrier helper; it has no visible content of its own.
   */
  @NonNull
  public final Barrier topContentBarrier;

  public StudyroomGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView hint, @NonNull ImageView icon,
      @NonNull FbFlowLayout labelList, @NonNull TextView price, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull Barrier topContentBarrier) {
    this.rootView = rootView;
    this.container = container;
    this.hint = hint;
    this.icon = icon;
    this.labelList = labelList;
    this.price = price;
    this.subTitle = subTitle;
    this.title = title;
    this.topContentBarrier = topContentBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so bind sees the item root rather than the parent.
    View root = inflater.inflate(R.layout.studyroom_goods_item, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomGoodsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Made before any lookup, so container is never the cause of the missing-view exception. The
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups start from hint; the first null result ends the block with id still set to the
      // view that failed.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_list;
      FbFlowLayout labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content_barrier;
      Barrier topContentBarrier = rootView.findViewById(id);
      if (topContentBarrier == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as container.
      return new StudyroomGoodsItemBinding((ConstraintLayout) rootView, container, hint, icon,
          labelList, price, subTitle, title, topContentBarrier);
    }
    // Reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
