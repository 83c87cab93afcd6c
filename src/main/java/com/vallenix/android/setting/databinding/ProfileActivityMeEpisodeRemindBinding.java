/*
 * Binds the profile_activity_me_episode_remind layout: an anchor view and a remind message text
 * inside a RelativeLayout root. inflate creates the tree and forwards it to bind. bind requires
 * both IDs, checked in order, and throws a NullPointerException naming the first one missing.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileActivityMeEpisodeRemindBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View anchor;

  @NonNull
  public final TextView remindMessage;

  public ProfileActivityMeEpisodeRemindBinding(@NonNull RelativeLayout root, @NonNull View anchor,
      @NonNull TextView remindMessage) {
    this.root = root;
    this.anchor = anchor;
    this.remindMessage = remindMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileActivityMeEpisodeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMeEpisodeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params. Attaching is done
    // by hand when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_activity_me_episode_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityMeEpisodeRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error reports anchor.
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.remindMessage;
      TextView remindMessage = rootView.findViewById(id);
      if (remindMessage == null) {
        break missingId;
      }

      // Both views exist. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ProfileActivityMeEpisodeRemindBinding((RelativeLayout) rootView, anchor,
          remindMessage);
    }
    // id still holds the ID whose lookup returned null, either R.id.anchor or R.id.remindMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
