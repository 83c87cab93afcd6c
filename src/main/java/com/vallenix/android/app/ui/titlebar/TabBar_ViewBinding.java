/*
 * Resolves TabBar's back button, title, tab strip, right text, right image and divider from a
 * source view, and nulls all six on unbind.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class TabBar_ViewBinding implements Unbinder {
  public TabBar target;

  @UiThread
  public TabBar_ViewBinding(TabBar target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredView(source, R.id.title_bar_back_btn, "field 'backBtn'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // The tab strip must be the project's TabLayout, and the title and right text must be
    // TextViews; a missing id or the wrong type fails with an exception naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text, "field 'rightTextView'", TextView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_img, "field 'rightImageView'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.title_bar_divider, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBar target = this.target;
    // A second call throws because the first one clears target, so each binding can unbind only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleView = null;
    target.tabLayout = null;
    target.rightTextView = null;
    target.rightImageView = null;
    target.dividerView = null;
  }
}
