/*
 * Binds the activity's five view fields from a source view and clears them again. The constructor
 * looks each id up with findRequiredViewAsType, which throws when a view is missing or of the
 * wrong type. unbind nulls the fields and drops the target.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;

import butterknife.internal.Utils;

public class VIPLectureBuyProductSelectActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear. It becomes null after the first unbind.
   */
  public VIPLectureBuyProductSelectActivity target;

  @UiThread
  public VIPLectureBuyProductSelectActivity_ViewBinding(VIPLectureBuyProductSelectActivity target,
      View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    target.saleTitleView = Utils.findRequiredViewAsType(source, R.id.sale_title, "field 'saleTitleView'", TextView.class);
    target.productSelectGroup = Utils.findRequiredViewAsType(source, R.id.product_select_group, "field 'productSelectGroup'", RecyclerView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay, "field 'payView'", TextView.class);
  }

  @Override
  public void unbind() {
    VIPLectureBuyProductSelectActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.contentContainer = null;
    target.saleTitleView = null;
    target.productSelectGroup = null;
    target.payView = null;
  }
}
