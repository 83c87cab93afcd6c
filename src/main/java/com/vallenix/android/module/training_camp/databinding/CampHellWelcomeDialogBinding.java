/*
 * Gives typed access to the views of the camp_hell_welcome_dialog layout, so callers do not need
 * repeated findViewById calls. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up four child views by id and passes
 * them, with the NestedScrollView root, to the constructor. All fields are final and refer to the
 * views inside that one inflated tree.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampHellWelcomeDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView title;

  public CampHellWelcomeDialogBinding(@NonNull NestedScrollView rootView, @NonNull ImageView logo,
      @NonNull TextView note, @NonNull TextView openText, @NonNull TextView title) {
    this.root = rootView;
    this.logo = logo;
    this.note = note;
    this.openText = openText;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CampHellWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampHellWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand below, so root is always
    // the inflated layout, not the parent. Passing parent still lets LayoutInflater build layout
    // params from the XML for that container type.
    View root = inflater.inflate(R.layout.camp_hell_welcome_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampHellWelcomeDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      // The view id is open while the field is openText, so the lookup uses R.id.open.
      id = R.id.open;
      TextView openText = (TextView) rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a root of any other type makes bind throw
      // ClassCastException rather than the missing-view error.
      return new CampHellWelcomeDialogBinding((NestedScrollView) rootView, logo, note, openText,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
