/*
 * Binds the points_more_menu_dialog layout: the detail, FAQ and menu LinearLayouts and the menu
 * icon, all under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * checks four IDs in a fixed order and throws on the first one missing. The container field is not
 * looked up by ID: it is the root view itself, so container and root always refer to the same
 * RelativeLayout.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class PointsMoreMenuDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Same object as root: bind takes it from the cast root view rather than from findViewById.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout faqContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView menuIcon;

  public PointsMoreMenuDialogBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull LinearLayout detailContainer,
      @NonNull LinearLayout faqContainer, @NonNull LinearLayout menuContainer,
      @NonNull ImageView menuIcon) {
    this.root = root;
    this.container = container;
    this.detailContainer = detailContainer;
    this.faqContainer = faqContainer;
    this.menuContainer = menuContainer;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointsMoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsMoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. When attachToParent is
    // true, the parent is added to below and must not be null.
    View root = inflater.inflate(R.layout.points_more_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsMoreMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so there is no lookup and no null check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is first assigned here. Every path to the failure code below passes through at least
      // one assignment, so the message always has an ID to name.
      id = R.id.detail_container;
      LinearLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.faq_container;
      LinearLayout faqContainer = rootView.findViewById(id);
      if (faqContainer == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      // All four lookups succeeded. The root view is passed both as root and as container.
      return new PointsMoreMenuDialogBinding((RelativeLayout) rootView, container, detailContainer,
          faqContainer, menuContainer, menuIcon);
    }
    // Example: if faq_container is missing, the break happens with id equal to R.id.faq_container,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
