/*
 * Binds the four child views of MessageInputView by resource id when constructed from its inflated
 * layout, and nulls the same four fields on unbind. The required-view lookups expect every id to
 * be present in the layout.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class MessageInputView_ViewBinding implements Unbinder {
  public MessageInputView target;

  @UiThread
  public MessageInputView_ViewBinding(MessageInputView target, View source) {
    this.target = target;

    // inputMask is stored as a plain View, so no class cast is applied to it.
    target.inputMask = Utils.findRequiredView(source, R.id.input_mask, "field 'inputMask'");
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputView'", EditText.class);
    target.inputCountView = Utils.findRequiredViewAsType(source, R.id.input_count, "field 'inputCountView'", TextView.class);
    target.inputSendView = Utils.findRequiredViewAsType(source, R.id.input_bar_send, "field 'inputSendView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageInputView target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMask = null;
    target.inputView = null;
    target.inputCountView = null;
    target.inputSendView = null;
  }
}
