/*
 * Binds a form of user details: EditTexts for name, ID number, phone and ticket, a gender
 * RadioGroup with two RadioButtons, a NationSpinner, and a submit TextView, under a RelativeLayout
 * root with a TitleBar. inflate creates the tree, and bind resolves each control by ID in a fixed
 * order. bind stops at the first absent control with a NullPointerException that carries its
 * resource name. A returned binding therefore exposes every form control non-null and fixed for
 * the life of the object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.NationSpinner;

import androidx.viewbinding.ViewBinding;

public final class ActivityOfflineUserInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Looked up separately from the two gender buttons, so callers get both the group and each
   * button as their own fields.
   */
  @NonNull
  public final RadioGroup payUserGender;

  @NonNull
  public final RadioButton payUserGenderFemale;

  @NonNull
  public final RadioButton payUserGenderMale;

  @NonNull
  public final EditText payUserIdNumber;

  @NonNull
  public final EditText payUserName;

  @NonNull
  public final NationSpinner payUserNation;

  @NonNull
  public final EditText payUserPhone;

  @NonNull
  public final EditText payUserTicket;

  @NonNull
  public final LinearLayout payUserTicketContainer;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the resolved views without re-checking them; bind is the path that ensures they are
   * non-null.
   */
  public ActivityOfflineUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formContainer, @NonNull RadioGroup payUserGender,
      @NonNull RadioButton payUserGenderFemale, @NonNull RadioButton payUserGenderMale,
      @NonNull EditText payUserIdNumber, @NonNull EditText payUserName,
      @NonNull NationSpinner payUserNation, @NonNull EditText payUserPhone,
      @NonNull EditText payUserTicket, @NonNull LinearLayout payUserTicketContainer,
      @NonNull TextView submitView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.payUserGender = payUserGender;
    this.payUserGenderFemale = payUserGenderFemale;
    this.payUserGenderMale = payUserGenderMale;
    this.payUserIdNumber = payUserIdNumber;
    this.payUserName = payUserName;
    this.payUserNation = payUserNation;
    this.payUserPhone = payUserPhone;
    this.payUserTicket = payUserTicket;
    this.payUserTicketContainer = payUserTicketContainer;
    this.submitView = submitView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: with a parent it only derives layout params, and addView
    // below does the attaching, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_offline_user_info, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineUserInfoBinding bind(@NonNull View rootView) {
    // Records the ID being resolved, so a failed lookup can be reported after the block.
    int id;
    // A null result at any step breaks out to the throw. For example, if pay_user_phone is
    // missing, the seven earlier lookups succeed, id equals R.id.pay_user_phone, and the later
    // views are never searched.
    missingId: {
      id = R.id.form_container;
      LinearLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.pay_user_gender;
      RadioGroup payUserGender = rootView.findViewById(id);
      if (payUserGender == null) {
        break missingId;
      }

      id = R.id.pay_user_gender_female;
      RadioButton payUserGenderFemale = rootView.findViewById(id);
      if (payUserGenderFemale == null) {
        break missingId;
      }

      id = R.id.pay_user_gender_male;
      RadioButton payUserGenderMale = rootView.findViewById(id);
      if (payUserGenderMale == null) {
        break missingId;
      }

      id = R.id.pay_user_id_number;
      EditText payUserIdNumber = rootView.findViewById(id);
      if (payUserIdNumber == null) {
        break missingId;
      }

      id = R.id.pay_user_name;
      EditText payUserName = rootView.findViewById(id);
      if (payUserName == null) {
        break missingId;
      }

      id = R.id.pay_user_nation;
      NationSpinner payUserNation = rootView.findViewById(id);
      if (payUserNation == null) {
        break missingId;
      }

      id = R.id.pay_user_phone;
      EditText payUserPhone = rootView.findViewById(id);
      if (payUserPhone == null) {
        break missingId;
      }

      id = R.id.pay_user_ticket;
      EditText payUserTicket = rootView.findViewById(id);
      if (payUserTicket == null) {
        break missingId;
      }

      // The resource ID is spelled pay_user_ticket_contianer, unlike the field name; the layout
      // must use exactly this spelling for the lookup to succeed.
      id = R.id.pay_user_ticket_contianer;
      LinearLayout payUserTicketContainer = rootView.findViewById(id);
      if (payUserTicketContainer == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityOfflineUserInfoBinding((RelativeLayout) rootView, formContainer,
          payUserGender, payUserGenderFemale, payUserGenderMale, payUserIdNumber, payUserName,
          payUserNation, payUserPhone, payUserTicket, payUserTicketContainer, submitView, titleBar);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
