/*
 * Binds the withdraw-balance dialog layout under a ConstraintLayout root. It covers a top image, a
 * balance figure with its title and unit, and withdraw and exchange labels and buttons. inflate
 * loads the layout and hands it to bind, which resolves the nine child views in a fixed order.
 * bind either returns a binding holding them all or throws a NullPointerException naming the first
 * missing id. The binding keeps no state beyond these final references.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletWithdrawBalanceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceUnit;

  @NonNull
  public final TextView exchangeBtn;

  @NonNull
  public final TextView exchangeDesc;

  @NonNull
  public final TextView exchangeLabel;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView withdrawBtn;

  @NonNull
  public final TextView withdrawLabel;

  /**
   * Assigns the references without checks; construct through bind so that an absent view is
   * reported instead of stored as null.
   */
  public WalletWithdrawBalanceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balance, @NonNull TextView balanceTitle, @NonNull TextView balanceUnit,
      @NonNull TextView exchangeBtn, @NonNull TextView exchangeDesc, @NonNull TextView exchangeLabel,
      @NonNull ImageView topImage, @NonNull TextView withdrawBtn, @NonNull TextView withdrawLabel) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.balanceUnit = balanceUnit;
    this.exchangeBtn = exchangeBtn;
    this.exchangeDesc = exchangeDesc;
    this.exchangeLabel = exchangeLabel;
    this.topImage = topImage;
    this.withdrawBtn = withdrawBtn;
    this.withdrawLabel = withdrawLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWithdrawBalanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWithdrawBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; when attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.wallet_withdraw_balance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWithdrawBalanceDialogBinding bind(@NonNull View rootView) {
    // Runs nine lookups, balance first and withdrawLabel last, setting id before each one. The
    // first missing view stops the chain, and its id is what the error reports. For example, a
    // layout lacking only exchangeDesc passes four lookups and fails with id equal to
    // R.id.exchangeDesc.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = rootView.findViewById(id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balanceUnit;
      TextView balanceUnit = rootView.findViewById(id);
      if (balanceUnit == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      TextView exchangeBtn = rootView.findViewById(id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.exchangeDesc;
      TextView exchangeDesc = rootView.findViewById(id);
      if (exchangeDesc == null) {
        break missingId;
      }

      id = R.id.exchangeLabel;
      TextView exchangeLabel = rootView.findViewById(id);
      if (exchangeLabel == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      TextView withdrawBtn = rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.withdrawLabel;
      TextView withdrawLabel = rootView.findViewById(id);
      if (withdrawLabel == null) {
        break missingId;
      }

      // All nine views exist at this point; the cast requires the layout's top element to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new WalletWithdrawBalanceDialogBinding((ConstraintLayout) rootView, balance,
          balanceTitle, balanceUnit, exchangeBtn, exchangeDesc, exchangeLabel, topImage,
          withdrawBtn, withdrawLabel);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
