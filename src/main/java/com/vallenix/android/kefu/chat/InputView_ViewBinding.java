/*
 * Looks up the four InputView child views by id, failing if any is absent, and assigns them to its
 * fields; unbind clears them again.
 */
package com.vallenix.android.kefu.chat;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.kefu.R;

import butterknife.internal.Utils;

public class InputView_ViewBinding implements Unbinder {
  public InputView target;

  @UiThread
  public InputView_ViewBinding(InputView target, View source) {
    this.target = target;

    target.inputEditView = Utils.findRequiredViewAsType(source, R.id.edit, "field 'inputEditView'", EditText.class);
    target.emoticonView = Utils.findRequiredView(source, R.id.input_emoticon, "field 'emoticonView'");
    target.sendView = Utils.findRequiredView(source, R.id.send, "field 'sendView'");
    target.sendImageView = Utils.findRequiredView(source, R.id.input_image, "field 'sendImageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.inputEditView = null;
    target.emoticonView = null;
    target.sendView = null;
    target.sendImageView = null;
  }
}
