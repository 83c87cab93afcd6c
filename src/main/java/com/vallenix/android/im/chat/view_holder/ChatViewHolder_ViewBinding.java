/*
 * Looks up the thirteen shared chat-row views by id, checks the type of each, and assigns them to
 * a ChatViewHolder's fields; unbind sets the same thirteen fields back to null. Every lookup is a
 * required one, so a row layout missing any of these ids, including the check mark, fails while
 * binding instead of leaving a field null.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import butterknife.internal.Utils;

public class ChatViewHolder_ViewBinding implements Unbinder {
  /**
   * Uses the raw ChatViewHolder type, so one binding serves holders for every message subtype.
   */
  private ChatViewHolder target;

  @UiThread
  public ChatViewHolder_ViewBinding(ChatViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent or the view has a
    // different type.
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ImageView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
    // Both side containers are bound for every row; bindMessage later shows one side and hides the
    // other per message.
    target.leftMessageContainer = Utils.findRequiredViewAsType(source, R.id.left_message_container, "field 'leftMessageContainer'", ConstraintLayout.class);
    target.leftImageAvatar = Utils.findRequiredViewAsType(source, R.id.left_image_avatar, "field 'leftImageAvatar'", ImageView.class);
    target.leftTextAvatar = Utils.findRequiredViewAsType(source, R.id.left_text_avatar, "field 'leftTextAvatar'", RoundTextView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.leftContentContainer = Utils.findRequiredViewAsType(source, R.id.left_content_container, "field 'leftContentContainer'", LinearLayout.class);
    target.rightMessageContainer = Utils.findRequiredViewAsType(source, R.id.right_message_container, "field 'rightMessageContainer'", ConstraintLayout.class);
    target.rightImageAvatar = Utils.findRequiredViewAsType(source, R.id.right_image_avatar, "field 'rightImageAvatar'", ImageView.class);
    target.rightTextAvatar = Utils.findRequiredViewAsType(source, R.id.right_text_avatar, "field 'rightTextAvatar'", RoundTextView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'rightName'", TextView.class);
    target.rightContentContainer = Utils.findRequiredViewAsType(source, R.id.right_content_container, "field 'rightContentContainer'", LinearLayout.class);
    // The time label is required in every row layout, even for messages that keep it hidden.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatViewHolder target = this.target;
    // The first unbind clears the target, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkView = null;
    target.messageContainer = null;
    target.leftMessageContainer = null;
    target.leftImageAvatar = null;
    target.leftTextAvatar = null;
    target.leftName = null;
    target.leftContentContainer = null;
    target.rightMessageContainer = null;
    target.rightImageAvatar = null;
    target.rightTextAvatar = null;
    target.rightName = null;
    target.rightContentContainer = null;
    target.time = null;
  }
}
