/*
 * Holds typed references to the dialog_handle_user_leave layout. The root is a RelativeLayout with
 * a title, an avatar as both ImageView and RoundTextView, nickname, user info, timestamp, leave
 * period and reason texts, and positive and negative TextViews, along with their containers. It
 * mirrors DialogHandleUserAdviceBinding with the same ids for the shared views, but replaces
 * advice_content with leave_period and leave_reason, for thirteen required children. inflate
 * builds the tree and passes it to bind, which returns a holder only once all thirteen are found.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogHandleUserLeaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnContainer;

  @NonNull
  public final LinearLayout adviceContainer;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView leavePeriod;

  @NonNull
  public final TextView leaveReason;

  @NonNull
  public final RoundTextView textAvatar;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final TextView userNick;

  /**
   * Parameter order follows the return statement in bind; leavePeriod and leaveReason are adjacent
   * TextViews, so swapping them compiles without warning.
   */
  public DialogHandleUserLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnContainer, @NonNull LinearLayout adviceContainer,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull TextView dialogTitle,
      @NonNull ImageView imageAvatar, @NonNull TextView leavePeriod, @NonNull TextView leaveReason,
      @NonNull RoundTextView textAvatar, @NonNull TextView timeStamp, @NonNull TextView userInfo,
      @NonNull LinearLayout userInfoContainer, @NonNull TextView userNick) {
    this.rootView = rootView;
    this.actionBtnContainer = actionBtnContainer;
    this.adviceContainer = adviceContainer;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogTitle = dialogTitle;
    this.imageAvatar = imageAvatar;
    this.leavePeriod = leavePeriod;
    this.leaveReason = leaveReason;
    this.textAvatar = textAvatar;
    this.timeStamp = timeStamp;
    this.userInfo = userInfo;
    this.userInfoContainer = userInfoContainer;
    this.userNick = userNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandleUserLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout parameters from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandleUserLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attaching is a separate
    // addView step, so bind receives the layout root.
    View root = inflater.inflate(R.layout.dialog_handle_user_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandleUserLeaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the field order; each sets id first, so a break leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.action_btn_container;
      LinearLayout actionBtnContainer = rootView.findViewById(id);
      if (actionBtnContainer == null) {
        break missingId;
      }

      // advice_container is required here too, even though this layout has no advice_content view.
      id = R.id.advice_container;
      LinearLayout adviceContainer = rootView.findViewById(id);
      if (adviceContainer == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // leave_period and leave_reason are the two views this binding adds over the advice dialog;
      // a layout without leave_period fails here before leave_reason is checked.
      id = R.id.leave_period;
      TextView leavePeriod = rootView.findViewById(id);
      if (leavePeriod == null) {
        break missingId;
      }

      id = R.id.leave_reason;
      TextView leaveReason = rootView.findViewById(id);
      if (leaveReason == null) {
        break missingId;
      }

      id = R.id.text_avatar;
      RoundTextView textAvatar = rootView.findViewById(id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = rootView.findViewById(id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      LinearLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.user_nick;
      TextView userNick = rootView.findViewById(id);
      if (userNick == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; throws ClassCastException if the root is not a
      // RelativeLayout.
      return new DialogHandleUserLeaveBinding((RelativeLayout) rootView, actionBtnContainer,
          adviceContainer, btnNegative, btnPositive, dialogTitle, imageAvatar, leavePeriod,
          leaveReason, textAvatar, timeStamp, userInfo, userInfoContainer, userNick);
    }
    // Example: if leave_reason is missing, seven lookups succeed first and id stays at
    // R.id.leave_reason; getResourceName turns it into a package:id/leave_reason string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
