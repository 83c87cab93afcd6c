/*
 * Binds PayAgreementActivity's five view fields to views found by id under the given root, failing
 * with a message that names the field if a view is missing or of the wrong type. unbind clears
 * those fields and can run only once.
 */
package com.vallenix.android.module.pay.payagreement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class PayAgreementActivity_ViewBinding implements Unbinder {
  public PayAgreementActivity target;

  @UiThread
  public PayAgreementActivity_ViewBinding(PayAgreementActivity target, View source) {
    this.target = target;

    target.editArea = Utils.findRequiredViewAsType(source, R.id.pay_agreement_edit_area, "field 'editArea'", ViewGroup.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.pay_agreement_webview, "field 'webView'", BestSignWebView.class);
    target.agreementBox = Utils.findRequiredViewAsType(source, R.id.pay_agreement_checkbox, "field 'agreementBox'", CheckBox.class);
    // Bound as a plain View with no type check, since only click and enabled state are used.
    target.submitView = Utils.findRequiredView(source, R.id.pay_agreement_submit, "field 'submitView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    PayAgreementActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editArea = null;
    target.webView = null;
    target.agreementBox = null;
    target.submitView = null;
    target.titleBar = null;
  }
}
