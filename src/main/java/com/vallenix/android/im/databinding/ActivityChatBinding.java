/*
 * Binds the activity_chat layout, a LinearLayout root, and keeps the message RecyclerView and the
 * root as fields. bind looks up chat_input, chat_message_list and chat_title_bar in that order. It
 * hands the input and title bar views to the bind methods of ImInputViewBinding and
 * ImChatTitleBarBinding. When an id is absent it throws NullPointerException with that id's
 * resource name, and both inflate methods end in bind.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatMessageList;

  /**
   * The same object as rootView: bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImInputViewBinding chatInput,
      @NonNull RecyclerView chatMessageList, @NonNull ImChatTitleBarBinding chatTitleBar,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.chatMessageList = chatMessageList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is reassigned before every lookup, so if chat_input is found but chat_message_list
      // is not, the exception names chat_message_list.
      id = R.id.chat_input;
      View chatInput = rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }
      ImInputViewBinding binding_chatInput = ImInputViewBinding.bind(chatInput);

      id = R.id.chat_message_list;
      RecyclerView chatMessageList = rootView.findViewById(id);
      if (chatMessageList == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      View chatTitleBar = rootView.findViewById(id);
      if (chatTitleBar == null) {
        break missingId;
      }
      ImChatTitleBarBinding binding_chatTitleBar = ImChatTitleBarBinding.bind(chatTitleBar);

      // Needs no null check because it is the root itself, though the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityChatBinding((LinearLayout) rootView, binding_chatInput, chatMessageList,
          binding_chatTitleBar, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
