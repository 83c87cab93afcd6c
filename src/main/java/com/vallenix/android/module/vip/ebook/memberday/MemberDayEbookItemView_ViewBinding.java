/*
 * Binds the five child views of MemberDayEbookItemView to its fields and clears them again on
 * unbind, following the ButterKnife binding pattern.
 */
package com.vallenix.android.module.vip.ebook.memberday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class MemberDayEbookItemView_ViewBinding implements Unbinder {
  public MemberDayEbookItemView target;

  @UiThread
  public MemberDayEbookItemView_ViewBinding(MemberDayEbookItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type. The
    // row layout must therefore contain all five ids with these types.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field \'tag\'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field \'name\'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field \'viewCount\'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field \'download\'", RoundCornerButton.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field \'cover\'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDayEbookItemView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the row's references to its child views once it is unbound.
    target.tag = null;
    target.name = null;
    target.viewCount = null;
    target.download = null;
    target.cover = null;
  }
}
