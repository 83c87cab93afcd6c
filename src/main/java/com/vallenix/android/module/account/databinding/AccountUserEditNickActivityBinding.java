/*
 * Builds a holder for the views of the account_user_edit_nick_activity layout. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required child by
 * ID and returns the holder only if every lookup succeeds. Otherwise it throws and names the
 * missing ID. Callers then read the public final fields and use getRoot as the screen's content
 * view.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RichInputCell;

import androidx.viewbinding.ViewBinding;

public final class AccountUserEditNickActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView changeNick;

  @NonNull
  public final RichInputCell inputNick;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleBar titleBar;

  public AccountUserEditNickActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeNick, @NonNull RichInputCell inputNick,
      @NonNull TextView textFinish, @NonNull TextView tip, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.changeNick = changeNick;
    this.inputNick = inputNick;
    this.textFinish = textFinish;
    this.tip = tip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserEditNickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserEditNickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here, so the parent only supplies layout
    // params; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.account_user_edit_nick_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserEditNickActivityBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. A break out of the labelled block therefore leaves it on the
    // first missing view, and the error below names that view.
    int id;
    missingId: {
      id = R.id.change_nick;
      TextView changeNick = (TextView) rootView.findViewById(id);
      if (changeNick == null) {
        break missingId;
      }

      id = R.id.input_nick;
      RichInputCell inputNick = (RichInputCell) rootView.findViewById(id);
      if (inputNick == null) {
        break missingId;
      }

      id = R.id.text_finish;
      TextView textFinish = (TextView) rootView.findViewById(id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AccountUserEditNickActivityBinding((ConstraintLayout) rootView, changeNick,
          inputNick, textFinish, tip, titleBar);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
