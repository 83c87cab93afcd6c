/*
 * Holds typed references to the dialog_handle_user_advice layout. The root is a RelativeLayout
 * with a title, an avatar as both ImageView and RoundTextView, nickname, user info, timestamp and
 * advice content texts, and positive and negative TextViews, along with their LinearLayout
 * containers. inflate creates the tree and passes it to bind. bind looks up all twelve children by
 * id in a fixed order and builds the holder only when every one is present; otherwise it throws
 * with the first missing id. DialogHandleUserLeaveBinding uses the same ids for most of these
 * views.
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

public final class DialogHandleUserAdviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnContainer;

  @NonNull
  public final LinearLayout adviceContainer;

  @NonNull
  public final TextView adviceContent;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageAvatar;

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
   * Takes the views in the same order that bind passes them. Several TextView parameters sit side
   * by side, so swapping two arguments still compiles but wires the wrong views; bind is the path
   * that keeps them matched.
   */
  public DialogHandleUserAdviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnContainer, @NonNull LinearLayout adviceContainer,
      @NonNull TextView adviceContent, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView dialogTitle, @NonNull ImageView imageAvatar,
      @NonNull RoundTextView textAvatar, @NonNull TextView timeStamp, @NonNull TextView userInfo,
      @NonNull LinearLayout userInfoContainer, @NonNull TextView userNick) {
    this.rootView = rootView;
    this.actionBtnContainer = actionBtnContainer;
    this.adviceContainer = adviceContainer;
    this.adviceContent = adviceContent;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogTitle = dialogTitle;
    this.imageAvatar = imageAvatar;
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
  public static DialogHandleUserAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandleUserAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent. addView then attaches the root
    // only when attachToParent is true, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_handle_user_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandleUserAdviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets one break skip both the remaining lookups and the return; id always
    // holds the constant of the lookup in progress.
    missingId: {
      id = R.id.action_btn_container;
      LinearLayout actionBtnContainer = rootView.findViewById(id);
      if (actionBtnContainer == null) {
        break missingId;
      }

      id = R.id.advice_container;
      LinearLayout adviceContainer = rootView.findViewById(id);
      if (adviceContainer == null) {
        break missingId;
      }

      id = R.id.advice_content;
      TextView adviceContent = rootView.findViewById(id);
      if (adviceContent == null) {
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

      // image_avatar and text_avatar are separate required views of different types, and removing
      // either one from the layout makes bind throw.
      id = R.id.image_avatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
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

      // All twelve lookups passed; the cast to RelativeLayout is the last check and throws
      // ClassCastException for any other root type.
      return new DialogHandleUserAdviceBinding((RelativeLayout) rootView, actionBtnContainer,
          adviceContainer, adviceContent, btnNegative, btnPositive, dialogTitle, imageAvatar,
          textAvatar, timeStamp, userInfo, userInfoContainer, userNick);
    }
    // Example: if user_info is missing, the nine lookups before it succeed, the break leaves id at
    // R.id.user_info, and the message ends in id/user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
