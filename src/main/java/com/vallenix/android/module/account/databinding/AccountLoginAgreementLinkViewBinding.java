/*
 * Holds typed references to the privacy checkbox image and the two link texts of
 * account_login_agreement_link_view, with a LinearLayout root. The inflate overloads inflate the
 * layout and pass it to bind. bind fails with a message naming the first ID it cannot find.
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

import com.vallenix.android.module.account.R;

import androidx.viewbinding.ViewBinding;

public final class AccountLoginAgreementLinkViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView rather than a CompoundButton, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView privacyCheckbox;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView userAgreementLink;

  public AccountLoginAgreementLinkViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView privacyCheckbox, @NonNull TextView privacyLink,
      @NonNull TextView userAgreementLink) {
    this.rootView = rootView;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyLink = privacyLink;
    this.userAgreementLink = userAgreementLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginAgreementLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginAgreementLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; with attachToParent true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_login_agreement_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginAgreementLinkViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id naming it, so the constructor runs only
    // after all three lookups succeed.
    missingId: {
      id = R.id.privacy_checkbox;
      ImageView privacyCheckbox = rootView.findViewById(id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = rootView.findViewById(id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.user_agreement_link;
      TextView userAgreementLink = rootView.findViewById(id);
      if (userAgreementLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AccountLoginAgreementLinkViewBinding((LinearLayout) rootView, privacyCheckbox,
          privacyLink, userAgreementLink);
    }
    // The message gives the resource name, for example a type/name form such as id/privacy_link,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
