/*
 * Binds the activity's listView field and clears it again on unbind, following the ButterKnife
 * binding pattern.
 */
package com.vallenix.android.module.vip.ebook.memberday;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.vip.R;
import butterknife.internal.Utils;

public class MemberDayEbookActivity_ViewBinding implements Unbinder {
  public MemberDayEbookActivity target;

  @UiThread
  public MemberDayEbookActivity_ViewBinding(MemberDayEbookActivity target, View source) {
    this.target = target;

    // Throws if ebook_list is missing from source or is not a ListViewWithLoadMore.
    target.listView = Utils.findRequiredViewAsType(source, R.id.ebook_list, "field \'listView\'", ListViewWithLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDayEbookActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
