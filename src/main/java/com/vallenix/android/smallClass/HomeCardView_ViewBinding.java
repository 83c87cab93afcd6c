/*
 * Fills and clears HomeCardView's view fields for ButterKnife. ButterKnife.bind on a HomeCardView
 * finds this class by its name, and the constructor looks up each field's view by id inside the
 * source view. unbind then nulls the same eight fields and drops the target, after which the
 * card's views must not be used.
 */
package com.vallenix.android.smallClass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HomeCardView_ViewBinding implements Unbinder {
  public HomeCardView target;

  @UiThread
  public HomeCardView_ViewBinding(HomeCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, so each id
    // here must exist in the card layout with the declared type.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.smallclass_card_icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.smallclass_card_title, "field 'titleView'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.smallclass_card_more, "field 'moreView'", TextView.class);
    target.contentArea = Utils.findRequiredViewAsType(source, R.id.smallclass_card_content, "field 'contentArea'", LinearLayout.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.smallclass_card_button, "field 'actionView'", ViewGroup.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'", ImageView.class);
    target.actionLabelView = Utils.findRequiredViewAsType(source, R.id.action_label, "field 'actionLabelView'", TextView.class);
    // The field is a plain View, so no type check is made.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardView target = this.target;
    // A second unbind throws instead of quietly passing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.moreView = null;
    target.contentArea = null;
    target.actionView = null;
    target.actionIcon = null;
    target.actionLabelView = null;
    target.bottomDivider = null;
  }
}
