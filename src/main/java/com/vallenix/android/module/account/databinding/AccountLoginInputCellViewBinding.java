/*
 * Holds typed references to the seven child views of account_login_input_cell_view, the same
 * layout LoginInputCell returns from getLayoutId, under a LinearLayout root. bind looks up each ID
 * in turn and throws, naming the first absent one, so every field of a returned binding is
 * non-null. The input_sign and input_sign_container IDs here are the same ones LoginInputCell
 * binds through ButterKnife.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;

import androidx.viewbinding.ViewBinding;

public final class AccountLoginInputCellViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dividerLabel;

  /**
   * Typed as a plain View, so any view class with this ID matches.
   */
  @NonNull
  public final View dividerSection;

  @NonNull
  public final ImageView inputSign;

  /**
   * A FrameLayout here; LoginInputCell binds the same ID as a ViewGroup, and a FrameLayout
   * satisfies both.
   */
  @NonNull
  public final FrameLayout inputSignContainer;

  @NonNull
  public final TextView textDesc;

  /**
   * The editable field of the cell; the other text views are labels that this class does not
   * modify.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textLabel;

  public AccountLoginInputCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dividerLabel, @NonNull View dividerSection, @NonNull ImageView inputSign,
      @NonNull FrameLayout inputSignContainer, @NonNull TextView textDesc,
      @NonNull EditText textInput, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.dividerLabel = dividerLabel;
    this.dividerSection = dividerSection;
    this.inputSign = inputSign;
    this.inputSignContainer = inputSignContainer;
    this.textDesc = textDesc;
    this.textInput = textInput;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginInputCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginInputCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the root is added to parent afterwards, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.account_login_input_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginInputCellViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id set to that ID, so only a
    // complete set reaches the constructor.
    missingId: {
      // The checks run in this fixed order, so when several views are missing, divider_label is
      // reported before the others.
      id = R.id.divider_label;
      TextView dividerLabel = rootView.findViewById(id);
      if (dividerLabel == null) {
        break missingId;
      }

      id = R.id.divider_section;
      View dividerSection = rootView.findViewById(id);
      if (dividerSection == null) {
        break missingId;
      }

      id = R.id.input_sign;
      ImageView inputSign = rootView.findViewById(id);
      if (inputSign == null) {
        break missingId;
      }

      id = R.id.input_sign_container;
      FrameLayout inputSignContainer = rootView.findViewById(id);
      if (inputSignContainer == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a LinearLayout.
      return new AccountLoginInputCellViewBinding((LinearLayout) rootView, dividerLabel,
          dividerSection, inputSign, inputSignContainer, textDesc, textInput, textLabel);
    }
    // Converts the stored ID to its resource name for the message; the exception is a
    // NullPointerException so that a missing view fails fast when binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
