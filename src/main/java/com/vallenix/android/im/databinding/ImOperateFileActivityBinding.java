/*
 * Holds direct references to the views of the im_operate_file_activity layout: a ConstraintLayout
 * root, a file icon ImageView, two TextViews for the file name and the operate action, and a
 * TitleBar. Both inflate overloads end in bind, which looks up the four children in a fixed order
 * and builds an instance only if all are present, or else throws with the name of the first one
 * missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImOperateFileActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.file_icon and stored as an ImageView. A view of another class under that ID
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView operateFile;

  /**
   * Must be a TitleBar or a subclass. It is looked up like the plain widgets and is required like
   * them.
   */
  @NonNull
  public final TitleBar titleBar;

  public ImOperateFileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView operateFile,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.operateFile = operateFile;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImOperateFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and its layout_ attributes get no parent type. The caller must
    // give it LayoutParams before adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImOperateFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type, because attachToRoot is false. If
    // attachToParent is true, the root is added by addView below, so a null parent then fails.
    View root = inflater.inflate(R.layout.im_operate_file_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImOperateFileActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in the order file_icon, file_name, operate_file, title_bar. When several
      // are absent, the earliest one in that order is reported.
      id = R.id.file_icon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.operate_file;
      TextView operateFile = rootView.findViewById(id);
      if (operateFile == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. It runs only after all four
      // children are found.
      return new ImOperateFileActivityBinding((ConstraintLayout) rootView, fileIcon, fileName,
          operateFile, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the failing ID, in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
