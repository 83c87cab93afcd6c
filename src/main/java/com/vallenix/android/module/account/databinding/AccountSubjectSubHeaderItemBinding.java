/*
 * Exposes the single text view in the sub-header item layout, rooted at a RoundCornerShadowLayout.
 * Each inflate overload ends in bind, which either returns a complete instance or throws a
 * NullPointerException naming item_text.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class AccountSubjectSubHeaderItemBinding implements ViewBinding {
  @NonNull
  public final RoundCornerShadowLayout rootView;

  @NonNull
  public final TextView itemText;

  public AccountSubjectSubHeaderItemBinding(@NonNull RoundCornerShadowLayout rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RoundCornerShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSubjectSubHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps default layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubjectSubHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_subject_sub_header_item, parent, false);
    // Attaches only when asked, and then the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubjectSubHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RoundCornerShadowLayout; any other type
      // throws a class cast error after the child lookup has already succeeded.
      return new AccountSubjectSubHeaderItemBinding((RoundCornerShadowLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
