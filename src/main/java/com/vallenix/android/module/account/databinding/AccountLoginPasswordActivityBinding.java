/*
 * Holds typed references to the views of the password-login layout, so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each of the eleven child views by id and builds the instance only after all of them are
 * found. A missing view stops binding with a NullPointerException that names that view's resource.
 * getRoot returns the ConstraintLayout that bind cast from the inflated root, so the layout's top
 * element must be a ConstraintLayout.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;

import androidx.viewbinding.ViewBinding;

public final class AccountLoginPasswordActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView imageCaptcha;

  @NonNull
  public final LoginInputCell inputAccount;

  @NonNull
  public final LoginInputCell inputImageCaptcha;

  @NonNull
  public final LoginInputCell inputPassword;

  @NonNull
  public final SubmitButton passwordLogin;

  @NonNull
  public final TextView retrievePassword;

  @NonNull
  public final TextView titlePassword;

  @NonNull
  public final ImageView updateImageCaptcha;

  @NonNull
  public final TextView verifyLogin;

  /**
   * Stores the references without any lookup or check; bind calls it only after every view was
   * found, so its argument order must match the call in bind.
   */
  public AccountLoginPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View divideLine, @NonNull ImageView imageCaptcha,
      @NonNull LoginInputCell inputAccount, @NonNull LoginInputCell inputImageCaptcha,
      @NonNull LoginInputCell inputPassword, @NonNull SubmitButton passwordLogin,
      @NonNull TextView retrievePassword, @NonNull TextView titlePassword,
      @NonNull ImageView updateImageCaptcha, @NonNull TextView verifyLogin) {
    this.rootView = rootView;
    this.back = back;
    this.divideLine = divideLine;
    this.imageCaptcha = imageCaptcha;
    this.inputAccount = inputAccount;
    this.inputImageCaptcha = inputImageCaptcha;
    this.inputPassword = inputPassword;
    this.passwordLogin = passwordLogin;
    this.retrievePassword = retrievePassword;
    this.titlePassword = titlePassword;
    this.updateImageCaptcha = updateImageCaptcha;
    this.verifyLogin = verifyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent-generated LayoutParams and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // LayoutParams, and attaching is done by hand below so root stays the inflated layout rather
    // than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.account_login_password_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so attaching
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginPasswordActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error lines,
    // with id still holding the id that failed; for example, if R.id.input_password is absent, the
    // five earlier views are found, the break fires, and the message names input_password's
    // resource.
    missingId: {
      id = R.id.back;
      // findViewById returns the inferred view type; if the view under this id is of another
      // class, the assignment throws ClassCastException before the null check is reached.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.image_captcha;
      ImageView imageCaptcha = rootView.findViewById(id);
      if (imageCaptcha == null) {
        break missingId;
      }

      id = R.id.input_account;
      LoginInputCell inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_image_captcha;
      LoginInputCell inputImageCaptcha = rootView.findViewById(id);
      if (inputImageCaptcha == null) {
        break missingId;
      }

      id = R.id.input_password;
      LoginInputCell inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.password_login;
      SubmitButton passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.retrieve_password;
      TextView retrievePassword = rootView.findViewById(id);
      if (retrievePassword == null) {
        break missingId;
      }

      id = R.id.title_password;
      TextView titlePassword = rootView.findViewById(id);
      if (titlePassword == null) {
        break missingId;
      }

      id = R.id.update_image_captcha;
      ImageView updateImageCaptcha = rootView.findViewById(id);
      if (updateImageCaptcha == null) {
        break missingId;
      }

      id = R.id.verify_login;
      TextView verifyLogin = rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root class raises
      // ClassCastException here, after all lookups have succeeded.
      return new AccountLoginPasswordActivityBinding((ConstraintLayout) rootView, back, divideLine,
          imageCaptcha, inputAccount, inputImageCaptcha, inputPassword, passwordLogin,
          retrievePassword, titlePassword, updateImageCaptcha, verifyLogin);
    }
    // Resolves the numeric id to its resource name so the message names the view. For example, a
    // missing back view is reported under the resource name of R.id.back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every field of a returned instance is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
