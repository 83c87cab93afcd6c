/*
 * Holds typed references to the views of the im_chat_search_item_message layout: a
 * ConstraintLayout root with an avatar image, a bottom line view and text views for the message
 * summary, the time and the user name. Both inflate overloads build the view tree from the layout
 * and hand its root to bind, which finds each child by ID and builds the holder. bind can also be
 * called on its own with a root that was inflated elsewhere. A holder is returned only when all
 * five children are found; otherwise bind throws.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImChatSearchItemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView msgSummary;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView userName;

  public ImChatSearchItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bottomLine, @NonNull TextView msgSummary,
      @NonNull TextView msgTime, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomLine = bottomLine;
    this.msgSummary = msgSummary;
    this.msgTime = msgTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatSearchItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater creates no layout params for the root and the
    // root's own layout attributes from the XML are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatSearchItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without adding the root to it. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.im_chat_search_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatSearchItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, and id is left on the ID
    // that failed. For example, if avatar is found but bottom_line is not, id still equals
    // R.id.bottom_line when the exception is built.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.msg_summary;
      TextView msgSummary = rootView.findViewById(id);
      if (msgSummary == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ImChatSearchItemMessageBinding((ConstraintLayout) rootView, avatar, bottomLine,
          msgSummary, msgTime, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
