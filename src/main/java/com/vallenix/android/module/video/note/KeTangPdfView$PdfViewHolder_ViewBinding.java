/*
 * Binds a page row's image and stroke views by finding each id in the inflated item view and
 * casting it to the field's type, failing when a view is missing.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.StrokeView;

import butterknife.internal.Utils;

public class KeTangPdfView$PdfViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public KeTangPdfView$PdfViewHolder_ViewBinding(KeTangPdfView.PdfViewHolder target, View source) {

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.strokeView = Utils.findRequiredViewAsType(source, R.id.stroke_view, "field 'strokeView'", StrokeView.class);
  }

  /**
   * Empty, so unbinding leaves both holder fields pointing at their views.
   */
  @Override
  public void unbind() {

  }
}
