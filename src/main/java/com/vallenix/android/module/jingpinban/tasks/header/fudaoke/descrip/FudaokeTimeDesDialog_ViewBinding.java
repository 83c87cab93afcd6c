/*
 * Assigns the dialog's view fields by looking up each id in the given content view. If a required
 * view is missing, the error reports the quoted field name.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.lihang.ShadowLayout;

import butterknife.internal.Utils;

public class FudaokeTimeDesDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the looked-up views.
   */
  public FudaokeTimeDesDialog target;

  @UiThread
  public FudaokeTimeDesDialog_ViewBinding(FudaokeTimeDesDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.during = Utils.findRequiredViewAsType(source, R.id.during, "field 'during'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.goLecture = Utils.findRequiredView(source, R.id.go_lecture, "field 'goLecture'");
    target.emptyDivider = Utils.findRequiredView(source, R.id.empty_divider, "field 'emptyDivider'");
    target.shadowContainer = Utils.findRequiredViewAsType(source, R.id.shadow_container, "field 'shadowContainer'", ShadowLayout.class);
  }

  @Override
  public void unbind() {

  }
}
