/*
 * Connects MyQuotaSubjectItemView's five text views (title, quota, reserve, expiry and buy) to its
 * inflated layout. The constructor finds each required id and casts it to TextView, failing on a
 * missing or mismatched view. unbind clears all five fields, and a second unbind call is rejected.
 */
package com.vallenix.android.one_to_one.quota;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class MyQuotaSubjectItemView_ViewBinding implements Unbinder {
  public MyQuotaSubjectItemView target;

  @UiThread
  public MyQuotaSubjectItemView_ViewBinding(MyQuotaSubjectItemView target, View source) {
    this.target = target;

    target.subjectTitleView = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitleView'", TextView.class);
    target.quotaView = Utils.findRequiredViewAsType(source, R.id.quota, "field 'quotaView'", TextView.class);
    target.reservationView = Utils.findRequiredViewAsType(source, R.id.reservation, "field 'reservationView'", TextView.class);
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTime'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQuotaSubjectItemView target = this.target;
    // A second unbind call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above detect repeat calls.
    this.target = null;

    target.subjectTitleView = null;
    target.quotaView = null;
    target.reservationView = null;
    target.expireTime = null;
    target.buyView = null;
  }
}
