/*
 * Wraps the views of the login-choice layout, including a nested binding for the included
 * agreement area. bind walks the ids in order. For agreement_area it finds the included view and
 * binds it through AccountLoginAgreementLinkViewBinding.bind. The content layout is not looked up
 * at all; it is the root itself, cast to ConstraintLayout, so rootView and contentLayout always
 * refer to the same object. As with the other lookups, a missing view ends binding with a
 * NullPointerException that names it.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import androidx.viewbinding.ViewBinding;

public final class AccountLoginSelectActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding of the included layout rather than a View; the views inside the agreement area
   * are reached through it.
   */
  @NonNull
  public final AccountLoginAgreementLinkViewBinding agreementArea;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnShadow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView introText;

  /**
   * Set from the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView touristArea;

  @NonNull
  public final TextView verifyLogin;

  /**
   * The agreementArea argument is stored in the agreementArea field.
   */
  public AccountLoginSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountLoginAgreementLinkViewBinding agreementArea,
      @NonNull ImageView background, @NonNull ImageView btnShadow, @NonNull ImageView close,
      @NonNull TextView introText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView logo, @NonNull TextView passwordLogin, @NonNull FrameLayout titleBar,
      @NonNull TextView touristArea, @NonNull TextView verifyLogin) {
    this.rootView = rootView;
    this.agreementArea = agreementArea;
    this.background = background;
    this.btnShadow = btnShadow;
    this.close = close;
    this.introText = introText;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.passwordLogin = passwordLogin;
    this.titleBar = titleBar;
    this.touristArea = touristArea;
    this.verifyLogin = verifyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching is done separately so the
    // returned root is always this layout's own view.
    View root = inflater.inflate(R.layout.account_login_select_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginSelectActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error lines, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.agreement_area;
      View agreementArea = rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }
      // Runs before background and the later views are checked, so any exception from the nested
      // bind escapes here before those lookups; this method does not catch it.
      AccountLoginAgreementLinkViewBinding binding__agreementArea = AccountLoginAgreementLinkViewBinding.bind(agreementArea);

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_shadow;
      ImageView btnShadow = rootView.findViewById(id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A non-ConstraintLayout root has already thrown ClassCastException at the cast above,
      // before any message is built; from here on id tracks logo.
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar must be a FrameLayout or a subclass, or this assignment throws
      // ClassCastException.
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tourist_area;
      TextView touristArea = rootView.findViewById(id);
      if (touristArea == null) {
        break missingId;
      }

      id = R.id.verify_login;
      TextView verifyLogin = rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as rootView and once as the content layout field,
      // which makes the two fields identical.
      return new AccountLoginSelectActivityBinding(contentLayout,
          binding__agreementArea, background, btnShadow, close, introText,
          contentLayout, logo, passwordLogin, titleBar, touristArea, verifyLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; for example, a missing tourist_area means the
    // eight earlier lookups, counting the agreement area, succeeded and the message cites
    // tourist_area.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
