/*
 * Connects UserPrivacyDialog to its inflated views. It looks up the description text view and the
 * two buttons by id, and routes their debounced clicks to agreeBtnClick and disagreeBtnClick.
 * unbind clears the target and the text view reference, and a second call throws.
 */
package com.vallenix.android.module.account.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
  public UserPrivacyDialog target;

  public View positiveButton;

  public View negativeButton;

  @UiThread
  public UserPrivacyDialog_ViewBinding(UserPrivacyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing from source
    // or the view has another type.
    target.privacyDescText = Utils.findRequiredViewAsType(source, R.id.text_privacy_desc, "field 'privacyDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_privacy_positive, "method 'agreeBtnClick'");
    positiveButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.agreeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_negative, "method 'disagreeBtnClick'");
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.disagreeBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserPrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind fail the check above.
    this.target = null;

    target.privacyDescText = null;
  }
}
