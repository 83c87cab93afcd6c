/*
 * Builds a holder for the views of the account_user_password_reset_activity layout. It covers a
 * back image, a submit button, three LoginInputCell fields, a rules tip text and a LinearLayout
 * tip. inflate creates the tree and passes its root to bind. bind resolves the eight children in a
 * fixed order and stops at the first one it cannot find. That ID is reported in a
 * NullPointerException, so a binding object exists only when all eight views are present.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;

import androidx.viewbinding.ViewBinding;

public final class AccountUserPasswordResetActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SubmitButton commit;

  @NonNull
  public final LoginInputCell inputPasswordNew;

  @NonNull
  public final LoginInputCell inputPasswordNewConfirm;

  @NonNull
  public final LoginInputCell inputPasswordOld;

  @NonNull
  public final TextView passwordRulesTip;

  @NonNull
  public final LinearLayout simplePasswordTip;

  @NonNull
  public final TextView titleVerify;

  public AccountUserPasswordResetActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull SubmitButton commit,
      @NonNull LoginInputCell inputPasswordNew, @NonNull LoginInputCell inputPasswordNewConfirm,
      @NonNull LoginInputCell inputPasswordOld, @NonNull TextView passwordRulesTip,
      @NonNull LinearLayout simplePasswordTip, @NonNull TextView titleVerify) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
    this.inputPasswordNew = inputPasswordNew;
    this.inputPasswordNewConfirm = inputPasswordNewConfirm;
    this.inputPasswordOld = inputPasswordOld;
    this.passwordRulesTip = passwordRulesTip;
    this.simplePasswordTip = simplePasswordTip;
    this.titleVerify = titleVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserPasswordResetActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserPasswordResetActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, using parent only for layout params, then adds the root
    // itself when asked. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.account_user_password_reset_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserPasswordResetActivityBinding bind(@NonNull View rootView) {
    // id tracks the ID of the lookup in progress. When a view is missing, the break leaves id on
    // that view, so the message below reports exactly the first absent one.
    int id;
    missingId: {
      // Lookups run in a fixed order: back, commit, the new, confirm and old password cells, then
      // the two tips and the title. If several views are missing, only the first in this order is
      // reported.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
      SubmitButton commit = (SubmitButton) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.input_password_new;
      LoginInputCell inputPasswordNew = (LoginInputCell) rootView.findViewById(id);
      if (inputPasswordNew == null) {
        break missingId;
      }

      id = R.id.input_password_new_confirm;
      LoginInputCell inputPasswordNewConfirm = (LoginInputCell) rootView.findViewById(id);
      if (inputPasswordNewConfirm == null) {
        break missingId;
      }

      id = R.id.input_password_old;
      LoginInputCell inputPasswordOld = (LoginInputCell) rootView.findViewById(id);
      if (inputPasswordOld == null) {
        break missingId;
      }

      id = R.id.password_rules_tip;
      TextView passwordRulesTip = (TextView) rootView.findViewById(id);
      if (passwordRulesTip == null) {
        break missingId;
      }

      id = R.id.simple_password_tip;
      LinearLayout simplePasswordTip = (LinearLayout) rootView.findViewById(id);
      if (simplePasswordTip == null) {
        break missingId;
      }

      id = R.id.title_verify;
      TextView titleVerify = (TextView) rootView.findViewById(id);
      if (titleVerify == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; a different root
      // type throws ClassCastException.
      return new AccountUserPasswordResetActivityBinding((ConstraintLayout) rootView, back, commit,
          inputPasswordNew, inputPasswordNewConfirm, inputPasswordOld, passwordRulesTip,
          simplePasswordTip, titleVerify);
    }
    // The numeric ID is turned into its resource name so the exception says which view is absent
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
