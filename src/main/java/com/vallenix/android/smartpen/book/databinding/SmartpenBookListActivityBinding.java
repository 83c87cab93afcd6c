/*
 * Gives typed access to the ten named children and root of the smartpen_book_list_activity layout.
 * The views cover a book container, device name, status, action and sync areas, a note section,
 * and a title bar. Both inflate overloads create the tree and pass it to bind, which looks up each
 * child in a fixed order. It builds the instance only when every lookup succeeds, and otherwise
 * throws with the missing ID. Callers then read the final fields directly; the class holds no
 * other state.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.book.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class SmartpenBookListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout books;

  @NonNull
  public final View booksBgBottom;

  @NonNull
  public final LinearLayout deviceAction;

  @NonNull
  public final LinearLayout deviceBg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceStatus;

  @NonNull
  public final LinearLayout deviceSync;

  @NonNull
  public final ImageView noteSectionIcon;

  @NonNull
  public final TextView noteSectionText;

  @NonNull
  public final TitleBar titleBar;

  public SmartpenBookListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout books, @NonNull View booksBgBottom,
      @NonNull LinearLayout deviceAction, @NonNull LinearLayout deviceBg,
      @NonNull TextView deviceName, @NonNull LinearLayout deviceStatus,
      @NonNull LinearLayout deviceSync, @NonNull ImageView noteSectionIcon,
      @NonNull TextView noteSectionText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.books = books;
    this.booksBgBottom = booksBgBottom;
    this.deviceAction = deviceAction;
    this.deviceBg = deviceBg;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceSync = deviceSync;
    this.noteSectionIcon = noteSectionIcon;
    this.noteSectionText = noteSectionText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root stays detached and has no container layout
   * params.
   */
  @NonNull
  public static SmartpenBookListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenBookListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; a given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.smartpen_book_list_activity, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast at its assignment, so a view with a matching ID but another
   * type, such as a non-TitleBar view under title_bar, throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static SmartpenBookListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup first assigns id, so an early break leaves the ID that failed; if device_sync
    // is absent, id equals R.id.device_sync when the block exits.
    missingId: {
      id = R.id.books;
      FrameLayout books = rootView.findViewById(id);
      if (books == null) {
        break missingId;
      }

      id = R.id.books_bg_bottom;
      View booksBgBottom = rootView.findViewById(id);
      if (booksBgBottom == null) {
        break missingId;
      }

      id = R.id.device_action;
      LinearLayout deviceAction = rootView.findViewById(id);
      if (deviceAction == null) {
        break missingId;
      }

      id = R.id.device_bg;
      LinearLayout deviceBg = rootView.findViewById(id);
      if (deviceBg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      LinearLayout deviceStatus = rootView.findViewById(id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.device_sync;
      LinearLayout deviceSync = rootView.findViewById(id);
      if (deviceSync == null) {
        break missingId;
      }

      id = R.id.note_section_icon;
      ImageView noteSectionIcon = rootView.findViewById(id);
      if (noteSectionIcon == null) {
        break missingId;
      }

      id = R.id.note_section_text;
      TextView noteSectionText = rootView.findViewById(id);
      if (noteSectionText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the root is cast to ConstraintLayout here, which
      // throws ClassCastException for any other root type.
      return new SmartpenBookListActivityBinding((ConstraintLayout) rootView, books, booksBgBottom,
          deviceAction, deviceBg, deviceName, deviceStatus, deviceSync, noteSectionIcon,
          noteSectionText, titleBar);
    }
    // getResourceName turns the stored ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
