/*
 * Binds the default row of the detail list: a ConstraintLayout root with action,
 * download-material, time, title and tip texts plus a right arrow image. inflate builds the tree
 * and passes it to bind, which looks up six ids and either returns a binding holding all of them
 * or throws a NullPointerException naming the first id it could not find.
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

public final class JpbDetailListDefaultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView downloadMaterial;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView tip;

  /**
   * Arguments are positional and five of them are TextViews, so a reordered call still compiles
   * but wires texts to the wrong fields.
   */
  public JpbDetailListDefaultItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView actionText, @NonNull TextView downloadMaterial,
      @NonNull ImageView rightArrow, @NonNull TextView serviceTime, @NonNull TextView serviceTitle,
      @NonNull TextView tip) {
    this.root = root;
    this.actionText = actionText;
    this.downloadMaterial = downloadMaterial;
    this.rightArrow = rightArrow;
    this.serviceTime = serviceTime;
    this.serviceTitle = serviceTitle;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbDetailListDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailListDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens separately so the row root is
    // what gets bound and returned.
    View root = inflater.inflate(R.layout.jpb_detail_list_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailListDefaultItemBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // action_text and download_material are also looked up by the episode item binding; each
      // search stays inside its own rootView.
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.download_material;
      TextView downloadMaterial = rootView.findViewById(id);
      if (downloadMaterial == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      // tip is last in alphabetical order, so it is reported only when the five before it were all
      // found.
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new JpbDetailListDefaultItemBinding((ConstraintLayout) rootView, actionText,
          downloadMaterial, rightArrow, serviceTime, serviceTitle, tip);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
