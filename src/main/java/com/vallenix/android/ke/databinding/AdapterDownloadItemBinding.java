/*
 * Gives typed access to the views of one download item: a ConstraintLayout card, a selection
 * CheckBox, a ProgressBar, a status image, size and speed text, and a title and subtitle. Unlike
 * the other bindings here there is no inflate method. Callers inflate the item themselves and pass
 * its root to bind, which resolves each child by ID and throws naming the first one missing.
 */
package com.vallenix.android.ke.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterDownloadItemBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts the root, so the item's top view may be any View
   * type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final CheckBox downloadSelect;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores views resolved by bind; no lookups happen here.
   */
  public AdapterDownloadItemBinding(@NonNull View rootView, @NonNull ConstraintLayout cardView,
      @NonNull ProgressBar downloadProgress, @NonNull CheckBox downloadSelect,
      @NonNull TextView downloadSize, @NonNull TextView downloadSpeed,
      @NonNull ImageView downloadStatus, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadProgress = downloadProgress;
    this.downloadSelect = downloadSelect;
    this.downloadSize = downloadSize;
    this.downloadSpeed = downloadSpeed;
    this.downloadStatus = downloadStatus;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a failure can report which view was absent.
    int id;
    // Any null lookup breaks out to the throw. For example, if download_speed is missing after the
    // first four lookups succeed, id is R.id.download_speed and no later lookups happen.
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_select;
      CheckBox downloadSelect = rootView.findViewById(id);
      if (downloadSelect == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.download_speed;
      TextView downloadSpeed = rootView.findViewById(id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.download_status;
      ImageView downloadStatus = rootView.findViewById(id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed through without a cast, unlike the other bindings, which cast their
      // roots.
      return new AdapterDownloadItemBinding(rootView, cardView, downloadProgress, downloadSelect,
          downloadSize, downloadSpeed, downloadStatus, subTitle, title);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
