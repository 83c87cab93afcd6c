/*
 * Binds the row's content TextView into MessageViewHolder.contentView on construction and clears
 * it on unbind. Unbinding a second time throws IllegalStateException because target is already
 * null.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Unlike the message view bindings, this field is private, and nulling it marks the binding as
   * used up.
   */
  private MessageViewHolder target;

  @UiThread
  public MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
