/*
 * Wraps the inflated withdraw-activity layout, whose root must be a FrameLayout, and exposes it
 * through getRoot; no child views are bound. Both inflate overloads end in bind, which only checks
 * for null and casts.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletWithdrawActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WalletWithdrawActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching yet; addView does the
    // attach, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_withdraw_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWithdrawActivityBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with a named
    // message rather than passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WalletWithdrawActivityBinding((FrameLayout) rootView);
  }
}
