/*
 * Binds the im_chat_title_bar layout. Its FrameLayout root holds a back icon, title and subtitle
 * texts in a title container, an action container with an icon and a text, a multi-choose cancel
 * text, and a RoundCornerButton for another unread count. inflate turns the layout into views and
 * passes the root to bind, which finds nine children by ID one at a time and stops at the first
 * that is absent. The root is not looked up by ID; bind casts it and stores it twice, in rootView
 * and in rootFrame.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ImChatTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final TextView barSubTitle;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final LinearLayout barTitleContainer;

  /**
   * Refers to the same FrameLayout object as rootView, so any change made through one field is
   * seen through the other.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView multiChooseCancelBtn;

  @NonNull
  public final RoundCornerButton otherUnreadCount;

  public ImChatTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionBtn,
      @NonNull LinearLayout actionContainer, @NonNull TextView actionText,
      @NonNull ImageView barBack, @NonNull TextView barSubTitle, @NonNull TextView barTitle,
      @NonNull LinearLayout barTitleContainer, @NonNull FrameLayout rootFrame,
      @NonNull TextView multiChooseCancelBtn, @NonNull RoundCornerButton otherUnreadCount) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionContainer = actionContainer;
    this.actionText = actionText;
    this.barBack = barBack;
    this.barSubTitle = barSubTitle;
    this.barTitle = barTitle;
    this.barTitleContainer = barTitleContainer;
    this.rootFrame = rootFrame;
    this.multiChooseCancelBtn = multiChooseCancelBtn;
    this.otherUnreadCount = otherUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The root is added to the parent
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_chat_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order written, and later views are never looked for once one
    // fails. For example, if bar_sub_title is found but bar_title is not, id still holds
    // R.id.bar_title when the exception is built.
    missingId: {
      id = R.id.action_btn;
      ImageView actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bar_back;
      ImageView barBack = rootView.findViewById(id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.bar_sub_title;
      TextView barSubTitle = rootView.findViewById(id);
      if (barSubTitle == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.bar_title_container;
      LinearLayout barTitleContainer = rootView.findViewById(id);
      if (barTitleContainer == null) {
        break missingId;
      }

      // The root frame serves as both the binding root and its own frame field.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The cast above runs before this lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException before a missing multi_choose_cancel_btn or other_unread_count could be
      // reported.
      id = R.id.multi_choose_cancel_btn;
      TextView multiChooseCancelBtn = rootView.findViewById(id);
      if (multiChooseCancelBtn == null) {
        break missingId;
      }

      id = R.id.other_unread_count;
      RoundCornerButton otherUnreadCount = rootView.findViewById(id);
      if (otherUnreadCount == null) {
        break missingId;
      }

      // The same rootFrame is passed as the first and the ninth argument, which is what makes
      // rootView and rootFrame equal.
      return new ImChatTitleBarBinding(rootFrame, actionBtn, actionContainer, actionText, barBack,
          barSubTitle, barTitle, barTitleContainer, rootFrame, multiChooseCancelBtn,
          otherUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
