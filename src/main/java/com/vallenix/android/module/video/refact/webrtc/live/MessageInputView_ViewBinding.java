/*
 * Fills MessageInputView's four view fields from a source view by id. ButterKnife's required
 * lookups throw when a view is missing or of the wrong type. inflateForOrientation runs this on
 * each new layout.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.video.R;

public class MessageInputView_ViewBinding implements Unbinder {
  @UiThread
  public MessageInputView_ViewBinding(MessageInputView target, View source) {
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", ViewGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'editText'", EditText.class);
    target.editLengthView = Utils.findRequiredViewAsType(source, R.id.input_size, "field 'editLengthView'", TextView.class);
    target.sendView = Utils.findRequiredView(source, R.id.input_bar_send, "field 'sendView'");
  }

  /**
   * Does nothing, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
