/*
 * Wraps the jpb_detail_list_material_item layout, exposing its ConstraintLayout root, four
 * TextViews and one ImageView as final fields. The inflate overloads build the view tree, and bind
 * resolves each child by id, throwing rather than returning an object with a null field.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbDetailListMaterialItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView materialSize;

  @NonNull
  public final TextView materialTitle;

  @NonNull
  public final TextView materialType;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Only assigns. Unlike bind it checks nothing, so a direct caller must supply the right
   * children.
   */
  public JpbDetailListMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView materialSize,
      @NonNull TextView materialTitle, @NonNull TextView materialType,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.materialSize = materialSize;
    this.materialTitle = materialTitle;
    this.materialType = materialType;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailListMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailListMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams here; adding the root
    // to it happens in the next step.
    View root = inflater.inflate(R.layout.jpb_detail_list_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailListMaterialItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order action_text, material_size, material_title, material_type,
    // right_arrow. If both material_size and right_arrow are absent, the exception names
    // material_size.
    missingId: {
      TextView actionText = rootView.findViewById(R.id.action_text);
      if (actionText == null) {
        id = R.id.action_text;
        break missingId;
      }

      TextView materialSize = rootView.findViewById(R.id.material_size);
      if (materialSize == null) {
        id = R.id.material_size;
        break missingId;
      }

      TextView materialTitle = rootView.findViewById(R.id.material_title);
      if (materialTitle == null) {
        id = R.id.material_title;
        break missingId;
      }

      TextView materialType = rootView.findViewById(R.id.material_type);
      if (materialType == null) {
        id = R.id.material_type;
        break missingId;
      }

      ImageView rightArrow = rootView.findViewById(R.id.right_arrow);
      if (rightArrow == null) {
        id = R.id.right_arrow;
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new JpbDetailListMaterialItemBinding((ConstraintLayout) rootView, actionText,
          materialSize, materialTitle, materialType, rightArrow);
    }
    // The resource name, not the raw integer id, goes into the message so the failing view can be
    // read off the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
