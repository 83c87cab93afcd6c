/*
 * Fills the title, desc and startChallenge fields of a CramPageAdapter.ItemHolder with the
 * TextViews found by id in the row view. unbind does nothing, so these fields stay set after it.
 */
package com.vallenix.android.module.vip.cram.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public final class CramPageAdapter$ItemHolder_ViewBinding implements Unbinder {
  @UiThread
  public CramPageAdapter$ItemHolder_ViewBinding(CramPageAdapter.ItemHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.startChallenge = Utils.findRequiredViewAsType(source, R.id.startChallenge, "field 'startChallenge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
