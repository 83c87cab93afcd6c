/*
 * Holds direct references to the views of the im_message_item_view layout: a ConstraintLayout
 * root, a check image, a shared message container, a time text, and two matching groups of views
 * under left_ and right_ IDs. Each group has an avatar background, an image avatar, a
 * RoundTextView avatar, a name, a content container and a message container. Both inflate
 * overloads end in bind, which looks up all fifteen children in a fixed order and builds an
 * instance only if every one is present. Both the left and the right group are required, so the
 * layout must contain both even when a caller shows only one.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.check. The declared type decides the cast: a view of another class under that ID
   * makes bind fail with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ImageView check;

  /**
   * Declared as a plain View, so any view class under R.id.left_avatar_bg is accepted. The same
   * holds for rightAvatarBg.
   */
  @NonNull
  public final View leftAvatarBg;

  @NonNull
  public final LinearLayout leftContentContainer;

  @NonNull
  public final ImageView leftImageAvatar;

  @NonNull
  public final ConstraintLayout leftMessageContainer;

  @NonNull
  public final TextView leftName;

  /**
   * Must be a RoundTextView or a subclass. The image avatar on the same side is a separate
   * ImageView, and bind requires both.
   */
  @NonNull
  public final RoundTextView leftTextAvatar;

  /**
   * Found by its own ID, R.id.message_container. It is a different view from the root and from the
   * left and right message containers, although all four are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final View rightAvatarBg;

  @NonNull
  public final LinearLayout rightContentContainer;

  @NonNull
  public final ImageView rightImageAvatar;

  @NonNull
  public final ConstraintLayout rightMessageContainer;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final RoundTextView rightTextAvatar;

  @NonNull
  public final TextView time;

  public ImMessageItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull View leftAvatarBg, @NonNull LinearLayout leftContentContainer,
      @NonNull ImageView leftImageAvatar, @NonNull ConstraintLayout leftMessageContainer,
      @NonNull TextView leftName, @NonNull RoundTextView leftTextAvatar,
      @NonNull ConstraintLayout messageContainer, @NonNull View rightAvatarBg,
      @NonNull LinearLayout rightContentContainer, @NonNull ImageView rightImageAvatar,
      @NonNull ConstraintLayout rightMessageContainer, @NonNull TextView rightName,
      @NonNull RoundTextView rightTextAvatar, @NonNull TextView time) {
    this.rootView = rootView;
    this.check = check;
    this.leftAvatarBg = leftAvatarBg;
    this.leftContentContainer = leftContentContainer;
    this.leftImageAvatar = leftImageAvatar;
    this.leftMessageContainer = leftMessageContainer;
    this.leftName = leftName;
    this.leftTextAvatar = leftTextAvatar;
    this.messageContainer = messageContainer;
    this.rightAvatarBg = rightAvatarBg;
    this.rightContentContainer = rightContentContainer;
    this.rightImageAvatar = rightImageAvatar;
    this.rightMessageContainer = rightMessageContainer;
    this.rightName = rightName;
    this.rightTextAvatar = rightTextAvatar;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent type to be read against.
    // The caller must set LayoutParams before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's
    // LayoutParams. Attaching happens below.
    View root = inflater.inflate(R.layout.im_message_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true causes a NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. For example, if check and time are
      // both absent, the error names check, because it is looked up first.
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.left_avatar_bg;
      View leftAvatarBg = rootView.findViewById(id);
      if (leftAvatarBg == null) {
        break missingId;
      }

      id = R.id.left_content_container;
      LinearLayout leftContentContainer = rootView.findViewById(id);
      if (leftContentContainer == null) {
        break missingId;
      }

      id = R.id.left_image_avatar;
      ImageView leftImageAvatar = rootView.findViewById(id);
      if (leftImageAvatar == null) {
        break missingId;
      }

      id = R.id.left_message_container;
      ConstraintLayout leftMessageContainer = rootView.findViewById(id);
      if (leftMessageContainer == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = rootView.findViewById(id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_text_avatar;
      RoundTextView leftTextAvatar = rootView.findViewById(id);
      if (leftTextAvatar == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.right_avatar_bg;
      View rightAvatarBg = rootView.findViewById(id);
      if (rightAvatarBg == null) {
        break missingId;
      }

      id = R.id.right_content_container;
      LinearLayout rightContentContainer = rootView.findViewById(id);
      if (rightContentContainer == null) {
        break missingId;
      }

      id = R.id.right_image_avatar;
      ImageView rightImageAvatar = rootView.findViewById(id);
      if (rightImageAvatar == null) {
        break missingId;
      }

      id = R.id.right_message_container;
      ConstraintLayout rightMessageContainer = rootView.findViewById(id);
      if (rightMessageContainer == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = rootView.findViewById(id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_text_avatar;
      RoundTextView rightTextAvatar = rootView.findViewById(id);
      if (rightTextAvatar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root itself is never looked up by ID. It is cast, so a layout whose root is not a
      // ConstraintLayout throws a ClassCastException only after all fifteen children were found.
      return new ImMessageItemViewBinding((ConstraintLayout) rootView, check, leftAvatarBg,
          leftContentContainer, leftImageAvatar, leftMessageContainer, leftName, leftTextAvatar,
          messageContainer, rightAvatarBg, rightContentContainer, rightImageAvatar,
          rightMessageContainer, rightName, rightTextAvatar, time);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into a full name
    // in package:id/entry form, for example ending in id/time when only time is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
