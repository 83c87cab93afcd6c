/*
 * Wraps the views of the video_top_bar_external_menu_view layout, a menu area with brightness,
 * complain and volume sections, so callers read typed fields instead of repeating id lookups.
 * inflate builds the layout and hands the new root to bind, and bind can also be used on a view
 * that is already inflated. bind resolves each child once, in a fixed order, and either returns a
 * complete binding or throws naming the first id it could not find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoTopBarExternalMenuViewBinding implements ViewBinding {
  /**
   * The layout root itself. bind casts the view it is given, so this binding only works when that
   * root is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuArea;

  @NonNull
  public final ConstraintLayout menuBrightnessArea;

  @NonNull
  public final ImageView menuBrightnessIcon;

  @NonNull
  public final SeekBar menuBrightnessSeekBar;

  @NonNull
  public final ConstraintLayout menuComplainArea;

  @NonNull
  public final ImageView menuComplainIcon;

  @NonNull
  public final ConstraintLayout menuVolumeArea;

  @NonNull
  public final ImageView menuVolumeIcon;

  @NonNull
  public final SeekBar menuVolumeSeekBar;

  public VideoTopBarExternalMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuArea, @NonNull ConstraintLayout menuBrightnessArea,
      @NonNull ImageView menuBrightnessIcon, @NonNull SeekBar menuBrightnessSeekBar,
      @NonNull ConstraintLayout menuComplainArea, @NonNull ImageView menuComplainIcon,
      @NonNull ConstraintLayout menuVolumeArea, @NonNull ImageView menuVolumeIcon,
      @NonNull SeekBar menuVolumeSeekBar) {
    this.rootView = rootView;
    this.menuArea = menuArea;
    this.menuBrightnessArea = menuBrightnessArea;
    this.menuBrightnessIcon = menuBrightnessIcon;
    this.menuBrightnessSeekBar = menuBrightnessSeekBar;
    this.menuComplainArea = menuComplainArea;
    this.menuComplainIcon = menuComplainIcon;
    this.menuVolumeArea = menuVolumeArea;
    this.menuVolumeIcon = menuVolumeIcon;
    this.menuVolumeSeekBar = menuVolumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTopBarExternalMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTopBarExternalMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.video_top_bar_external_menu_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTopBarExternalMenuViewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Lookups run top to bottom, so when several views are absent only the first is named. For
    // example, if menu_brightness_icon and menu_volume_icon are both missing, the message names
    // menu_brightness_icon.
    missingId: {
      id = R.id.menu_area;
      ConstraintLayout menuArea = rootView.findViewById(id);
      if (menuArea == null) {
        break missingId;
      }

      id = R.id.menu_brightness_area;
      ConstraintLayout menuBrightnessArea = rootView.findViewById(id);
      if (menuBrightnessArea == null) {
        break missingId;
      }

      id = R.id.menu_brightness_icon;
      ImageView menuBrightnessIcon = rootView.findViewById(id);
      if (menuBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.menu_brightness_seek_bar;
      SeekBar menuBrightnessSeekBar = rootView.findViewById(id);
      if (menuBrightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.menu_complain_area;
      ConstraintLayout menuComplainArea = rootView.findViewById(id);
      if (menuComplainArea == null) {
        break missingId;
      }

      id = R.id.menu_complain_icon;
      ImageView menuComplainIcon = rootView.findViewById(id);
      if (menuComplainIcon == null) {
        break missingId;
      }

      id = R.id.menu_volume_area;
      ConstraintLayout menuVolumeArea = rootView.findViewById(id);
      if (menuVolumeArea == null) {
        break missingId;
      }

      id = R.id.menu_volume_icon;
      ImageView menuVolumeIcon = rootView.findViewById(id);
      if (menuVolumeIcon == null) {
        break missingId;
      }

      id = R.id.menu_volume_seek_bar;
      SeekBar menuVolumeSeekBar = rootView.findViewById(id);
      if (menuVolumeSeekBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new VideoTopBarExternalMenuViewBinding((ConstraintLayout) rootView, menuArea,
          menuBrightnessArea, menuBrightnessIcon, menuBrightnessSeekBar, menuComplainArea,
          menuComplainIcon, menuVolumeArea, menuVolumeIcon, menuVolumeSeekBar);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
