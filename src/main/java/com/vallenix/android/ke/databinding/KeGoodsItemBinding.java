/*
 * Wraps one inflated goods-item layout and exposes its root plus fifteen child views as final
 * fields, so callers do not repeat lookups. Either inflate overload turns the layout resource into
 * a view tree and hands the root to bind. bind looks up each required child by ID in a fixed order
 * and builds the instance only when every one is present. The instance holds no state beyond these
 * references, which are fixed at construction.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.DotsIndicator;
import com.vallenix.android.ui.FbFlowLayout;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class KeGoodsItemBinding implements ViewBinding {
  /**
   * Outer view of the layout: bind casts rootView to this type, and getRoot returns it.
   */
  @NonNull
  public final ShadowLayout root;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView guidesArrow;

  @NonNull
  public final ImageView guidesBackground;

  @NonNull
  public final DotsIndicator guidesDotsIndicator;

  @NonNull
  public final Group guidesGroup;

  @NonNull
  public final ViewPager2 guidesViewpager;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView saleInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FbFlowLayout tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trial;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null.
   */
  public KeGoodsItemBinding(@NonNull ShadowLayout root, @NonNull ImageView avatar1,
      @NonNull ImageView avatar2, @NonNull ImageView avatar3,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView guidesArrow,
      @NonNull ImageView guidesBackground, @NonNull DotsIndicator guidesDotsIndicator,
      @NonNull Group guidesGroup, @NonNull ViewPager2 guidesViewpager, @NonNull TextView priceInfo,
      @NonNull TextView saleInfo, @NonNull TextView subtitle, @NonNull FbFlowLayout tags,
      @NonNull TextView title, @NonNull TextView trial) {
    this.root = root;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.contentContainer = contentContainer;
    this.guidesArrow = guidesArrow;
    this.guidesBackground = guidesBackground;
    this.guidesDotsIndicator = guidesDotsIndicator;
    this.guidesGroup = guidesGroup;
    this.guidesViewpager = guidesViewpager;
    this.priceInfo = priceInfo;
    this.saleInfo = saleInfo;
    this.subtitle = subtitle;
    this.tags = tags;
    this.title = title;
    this.trial = trial;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as the
   * three-argument overload with null and false.
   */
  @NonNull
  public static KeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent. The returned View is then the layout root rather than parent, and any attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.ke_goods_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeGoodsItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Each lookup searches rootView and its descendants, and the first null result leaves the
    // block, so this order decides which missing ID is reported. If avatar1 and avatar2 are found
    // but avatar3 is not, id holds R.id.avatar3 at the break.
    missingId: {
      id = R.id.avatar1;
      ImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guides_arrow;
      ImageView guidesArrow = rootView.findViewById(id);
      if (guidesArrow == null) {
        break missingId;
      }

      id = R.id.guides_background;
      ImageView guidesBackground = rootView.findViewById(id);
      if (guidesBackground == null) {
        break missingId;
      }

      id = R.id.guides_dots_indicator;
      DotsIndicator guidesDotsIndicator = rootView.findViewById(id);
      if (guidesDotsIndicator == null) {
        break missingId;
      }

      id = R.id.guides_group;
      Group guidesGroup = rootView.findViewById(id);
      if (guidesGroup == null) {
        break missingId;
      }

      id = R.id.guides_viewpager;
      ViewPager2 guidesViewpager = rootView.findViewById(id);
      if (guidesViewpager == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = rootView.findViewById(id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.sale_info;
      TextView saleInfo = rootView.findViewById(id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tags;
      FbFlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trial;
      TextView trial = rootView.findViewById(id);
      if (trial == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a ShadowLayout.
      return new KeGoodsItemBinding((ShadowLayout) rootView, avatar1, avatar2, avatar3,
          contentContainer, guidesArrow, guidesBackground, guidesDotsIndicator, guidesGroup,
          guidesViewpager, priceInfo, saleInfo, subtitle, tags, title, trial);
    }
    // Turns the numeric ID into its resource name, so the exception text names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
