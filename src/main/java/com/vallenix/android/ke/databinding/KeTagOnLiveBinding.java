/*
 * Binds the ke_tag_on_live layout: a LinearLayout root with an SVGAImageView icon and a TextView
 * label. Both inflate overloads end in bind, which requires live_status_icon and live_status_text
 * to be present under the given root. If either is absent, bind throws with that id's resource
 * name.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class KeTagOnLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SVGAImageView liveStatusIcon;

  @NonNull
  public final TextView liveStatusText;

  public KeTagOnLiveBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView liveStatusIcon, @NonNull TextView liveStatusText) {
    this.rootView = rootView;
    this.liveStatusIcon = liveStatusIcon;
    this.liveStatusText = liveStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeTagOnLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeTagOnLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The boolean is honoured by the explicit addView below, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.ke_tag_on_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeTagOnLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.live_status_icon;
      // findViewById searches the root and all its descendants, so the icon may sit at any depth
      // under the LinearLayout.
      SVGAImageView liveStatusIcon = rootView.findViewById(id);
      if (liveStatusIcon == null) {
        break missingId;
      }

      id = R.id.live_status_text;
      TextView liveStatusText = rootView.findViewById(id);
      if (liveStatusText == null) {
        break missingId;
      }

      return new KeTagOnLiveBinding((LinearLayout) rootView, liveStatusIcon, liveStatusText);
    }
    // Reached only through a break, so id is the lookup that returned null; for example, it is
    // R.id.live_status_text when the icon was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
