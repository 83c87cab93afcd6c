/*
 * Binds the profile_activity_me screen: a function panel, a RecyclerView list, scan and settings
 * buttons, and a view marking the settings button with a red dot. inflate creates the tree and
 * passes it to bind. bind looks up five IDs in a fixed order and returns the binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first ID that was absent.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileActivityMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout functionPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final ImageView settingsBtn;

  /**
   * Bound from R.id.settingsBtn_redDot. Like every other field, it is required, so a layout
   * without it fails in bind.
   */
  @NonNull
  public final View settingsBtnRedDot;

  public ProfileActivityMeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout functionPanel, @NonNull RecyclerView list,
      @NonNull ImageView scanBtn, @NonNull ImageView settingsBtn,
      @NonNull View settingsBtnRedDot) {
    this.root = root;
    this.functionPanel = functionPanel;
    this.list = list;
    this.scanBtn = scanBtn;
    this.settingsBtn = settingsBtn;
    this.settingsBtnRedDot = settingsBtnRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The attach below
    // happens only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.profile_activity_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it identifies which view was
    // missing.
    int id;
    missingId: {
      id = R.id.functionPanel;
      ConstraintLayout functionPanel = rootView.findViewById(id);
      if (functionPanel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      ImageView settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      // The ID mixes camel case and an underscore. The lookup needs this exact resource name,
      // while the field drops the underscore.
      id = R.id.settingsBtn_redDot;
      View settingsBtnRedDot = rootView.findViewById(id);
      if (settingsBtnRedDot == null) {
        break missingId;
      }

      // Every required view was found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ProfileActivityMeBinding((ConstraintLayout) rootView, functionPanel, list, scanBtn,
          settingsBtn, settingsBtnRedDot);
    }
    // Converts the numeric ID into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
