/*
 * Binds the four views that KeTangStatisticsDialog uses, looking each one up by id in the source
 * view, and clears them on unbind.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class KeTangStatisticsDialog_ViewBinding implements Unbinder {
  public KeTangStatisticsDialog target;

  @UiThread
  public KeTangStatisticsDialog_ViewBinding(KeTangStatisticsDialog target, View source) {
    this.target = target;

    // Each lookup reports the named field if the id is missing from the source view. The typed
    // lookups below also check the view's class.
    target.contentView = Utils.findRequiredView(source, R.id.summary_bg,"field 'contentView'");
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeView'", ImageView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeTangStatisticsDialog target = this.target;
    // Unbinding a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to these views. Code that touches them
    // after unbind will hit null.
    target.contentView = null;
    target.closeView = null;
    target.viewPager2 = null;
    target.dotsIndicator = null;
  }
}
