/*
 * Binds one row of the daily report ranking: a ConstraintLayout with an avatar and its background,
 * a crown image, an order text and an order image, and user name, time and finish ratio texts.
 * Besides standalone use through inflate, JpbDailyReportListFragmentBinding.bind calls this bind
 * on its included view with id daily_report_self_order, so the same eight children must exist
 * there. bind looks them up in declaration order and returns a binding only when all eight are
 * found; otherwise it throws NullPointerException with the first missing id's resource name.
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
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbDailyReportListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from a third-party image view library; bind requires the view under
   * daily_report_item_avatar to be this class, not a plain ImageView.
   */
  @NonNull
  public final SelectableRoundedImageView dailyReportItemAvatar;

  @NonNull
  public final ImageView dailyReportItemAvatarBg;

  @NonNull
  public final ImageView dailyReportItemCrown;

  @NonNull
  public final TextView dailyReportItemFinishRatio;

  @NonNull
  public final TextView dailyReportItemOrder;

  /**
   * Kept apart from dailyReportItemOrder, so the layout carries both a text and an image for the
   * order.
   */
  @NonNull
  public final ImageView dailyReportItemOrderImage;

  @NonNull
  public final TextView dailyReportItemTime;

  @NonNull
  public final TextView dailyReportItemUserName;

  public JpbDailyReportListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView dailyReportItemAvatar,
      @NonNull ImageView dailyReportItemAvatarBg, @NonNull ImageView dailyReportItemCrown,
      @NonNull TextView dailyReportItemFinishRatio, @NonNull TextView dailyReportItemOrder,
      @NonNull ImageView dailyReportItemOrderImage, @NonNull TextView dailyReportItemTime,
      @NonNull TextView dailyReportItemUserName) {
    this.rootView = rootView;
    this.dailyReportItemAvatar = dailyReportItemAvatar;
    this.dailyReportItemAvatarBg = dailyReportItemAvatarBg;
    this.dailyReportItemCrown = dailyReportItemCrown;
    this.dailyReportItemFinishRatio = dailyReportItemFinishRatio;
    this.dailyReportItemOrder = dailyReportItemOrder;
    this.dailyReportItemOrderImage = dailyReportItemOrderImage;
    this.dailyReportItemTime = dailyReportItemTime;
    this.dailyReportItemUserName = dailyReportItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDailyReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDailyReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a parent supplies only layout params; attachToParent true adds the row
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.jpb_daily_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDailyReportListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when the block breaks it still holds the failing id;
    // e.g. a row missing only daily_report_item_time passes six lookups and reports that id.
    missingId: {
      id = R.id.daily_report_item_avatar;
      SelectableRoundedImageView dailyReportItemAvatar = rootView.findViewById(id);
      if (dailyReportItemAvatar == null) {
        break missingId;
      }

      id = R.id.daily_report_item_avatar_bg;
      ImageView dailyReportItemAvatarBg = rootView.findViewById(id);
      if (dailyReportItemAvatarBg == null) {
        break missingId;
      }

      id = R.id.daily_report_item_crown;
      ImageView dailyReportItemCrown = rootView.findViewById(id);
      if (dailyReportItemCrown == null) {
        break missingId;
      }

      id = R.id.daily_report_item_finish_ratio;
      TextView dailyReportItemFinishRatio = rootView.findViewById(id);
      if (dailyReportItemFinishRatio == null) {
        break missingId;
      }

      id = R.id.daily_report_item_order;
      TextView dailyReportItemOrder = rootView.findViewById(id);
      if (dailyReportItemOrder == null) {
        break missingId;
      }

      id = R.id.daily_report_item_order_image;
      ImageView dailyReportItemOrderImage = rootView.findViewById(id);
      if (dailyReportItemOrderImage == null) {
        break missingId;
      }

      id = R.id.daily_report_item_time;
      TextView dailyReportItemTime = rootView.findViewById(id);
      if (dailyReportItemTime == null) {
        break missingId;
      }

      id = R.id.daily_report_item_user_name;
      TextView dailyReportItemUserName = rootView.findViewById(id);
      if (dailyReportItemUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which also
      // applies to the included self order view.
      return new JpbDailyReportListItemBinding((ConstraintLayout) rootView, dailyReportItemAvatar,
          dailyReportItemAvatarBg, dailyReportItemCrown, dailyReportItemFinishRatio,
          dailyReportItemOrder, dailyReportItemOrderImage, dailyReportItemTime,
          dailyReportItemUserName);
    }
    // Reached only after a break, when id names a view the root does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
