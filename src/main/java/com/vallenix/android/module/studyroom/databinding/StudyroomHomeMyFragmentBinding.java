/*
 * Gives typed access to the views of layout studyroom_home_my_fragment: a ConstraintLayout root,
 * an avatar image on a FrameLayout, a plain View and three TextViews. Both inflate overloads build
 * the tree and hand its root to bind, and code that already holds a tree calls bind directly, so
 * every instance comes out of bind, which finds all six children or throws.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class StudyroomHomeMyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout avatarBg;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView myAccountEntry;

  @NonNull
  public final TextView myOrderEntry;

  @NonNull
  public final TextView name;

  public StudyroomHomeMyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull FrameLayout avatarBg, @NonNull View bg,
      @NonNull TextView myAccountEntry, @NonNull TextView myOrderEntry, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.bg = bg;
    this.myAccountEntry = myAccountEntry;
    this.myOrderEntry = myOrderEntry;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomHomeMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container to build layout params from, so the
    // root's own layout_width and layout_height are dropped; use the three-argument form when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomHomeMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the new root that
    // bind needs, so it always inflates detached and attaches by hand; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.studyroom_home_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomHomeMyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it at the first view not found; if
    // avatar and avatar_bg resolve but bg does not, the message names bg and the last three ids
    // are never searched.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      FrameLayout avatarBg = (FrameLayout) rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.my_account_entry;
      TextView myAccountEntry = (TextView) rootView.findViewById(id);
      if (myAccountEntry == null) {
        break missingId;
      }

      id = R.id.my_order_entry;
      TextView myOrderEntry = (TextView) rootView.findViewById(id);
      if (myOrderEntry == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new StudyroomHomeMyFragmentBinding((ConstraintLayout) rootView, avatar, avatarBg, bg,
          myAccountEntry, myOrderEntry, name);
    }
    // getResourceName turns the integer id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
