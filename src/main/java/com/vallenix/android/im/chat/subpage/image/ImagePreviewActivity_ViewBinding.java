/*
 * Binds the four views that ImagePreviewActivity declares, looking each up by id in the source
 * view when the binding is built. unbind clears them again and can run only once.
 */
package com.vallenix.android.im.chat.subpage.image;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  public ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    // A view that is missing, or of the wrong type, fails here with an exception that quotes the
    // given field description.
    target.touchImageView = Utils.findRequiredViewAsType(source, R.id.touch_image_view, "field 'touchImageView'", TouchImageView.class);
    target.oriImage = Utils.findRequiredViewAsType(source, R.id.ori_image_checkbox, "field 'oriImage'", CheckBox.class);
    target.oriImageSizeView = Utils.findRequiredViewAsType(source, R.id.ori_image_size_view, "field 'oriImageSizeView'", TextView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // target is nulled just below, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchImageView = null;
    target.oriImage = null;
    target.oriImageSizeView = null;
    target.sendBtn = null;
  }
}
