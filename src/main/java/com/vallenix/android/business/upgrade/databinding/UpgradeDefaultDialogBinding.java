/*
 * Binds the upgrade dialog layout to typed view fields. inflate creates the view tree, and bind
 * looks up each required child by ID. bind fails fast with the resource name of the first missing
 * view instead of returning a partial binding.
 */
package com.vallenix.android.business.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.upgrade.R;

import androidx.viewbinding.ViewBinding;

public final class UpgradeDefaultDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * This is the same object as root, because bind casts the root view itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView top;

  public UpgradeDefaultDialogBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull TextView appVersion, @NonNull View bottom,
      @NonNull TextView button, @NonNull TextView desc, @NonNull ImageView top) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.appVersion = appVersion;
    this.bottom = bottom;
    this.button = button;
    this.desc = desc;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view by hand. A null parent is therefore only
   * allowed when attachToParent is false.
   */
  @NonNull
  public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_default_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDefaultDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited on the first missing view. Because id is set before each lookup,
    // the error names exactly that view.
    missingId: {
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.upgrade_app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.upgrade_bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.upgrade_btn;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.upgrade_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.upgrade_top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new UpgradeDefaultDialogBinding((RelativeLayout) rootView, rootLayout, appVersion,
          bottom, button, desc, top);
    }
    // Turns the numeric ID into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
