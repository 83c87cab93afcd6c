/*
 * Looks up the long-text screen's three views by id and assigns them to the activity's fields, and
 * unbind clears those fields again.
 */
package com.vallenix.android.im.chat.subpage.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class ViewLongTextActivity_ViewBinding implements Unbinder {
  public ViewLongTextActivity target;

  @UiThread
  public ViewLongTextActivity_ViewBinding(ViewLongTextActivity target, View source) {
    this.target = target;

    // Only the text view is cast to a subtype; the two buttons stay plain Views because the
    // activity only sets click listeners on them.
    target.longTextContent = Utils.findRequiredViewAsType(source, R.id.long_text_content, "field 'longTextContent'", TextView.class);
    target.copyLongText = Utils.findRequiredView(source, R.id.copy_long_text, "field 'copyLongText'");
    target.saveAsImg = Utils.findRequiredView(source, R.id.save_as_img, "field 'saveAsImg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLongTextActivity target = this.target;
    // The first unbind drops the target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longTextContent = null;
    target.copyLongText = null;
    target.saveAsImg = null;
  }
}
