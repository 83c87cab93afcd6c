/*
 * Keeps typed references to the ten child views of the interview_remark_home_header layout and to
 * its ConstraintLayout root, so callers read fields instead of repeating lookups. Both inflate
 * overloads build the tree from that layout and pass it to bind, and bind can also wrap a tree
 * that already exists. Every path ends in the constructor, and bind either returns a binding with
 * every field set or throws.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkHomeHeaderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView headerTitle;

  @NonNull
  public final TextView homeSuggest;

  @NonNull
  public final ImageView imEntry;

  @NonNull
  public final RoundCornerButton imUnreadCount;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final RoundCornerButton teacherAreaBg;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherBrief;

  @NonNull
  public final TextView teacherName;

  /**
   * Stores the views exactly as passed, with no checks; the NonNull marks only guide tools, so a
   * direct call with null leaves a null field.
   */
  public InterviewRemarkHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBg, @NonNull ImageView headerTitle, @NonNull TextView homeSuggest,
      @NonNull ImageView imEntry, @NonNull RoundCornerButton imUnreadCount,
      @NonNull TextView serviceTime, @NonNull RoundCornerButton teacherAreaBg,
      @NonNull ImageView teacherAvatar, @NonNull TextView teacherBrief,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.headerTitle = headerTitle;
    this.homeSuggest = homeSuggest;
    this.imEntry = imEntry;
    this.imUnreadCount = imUnreadCount;
    this.serviceTime = serviceTime;
    this.teacherAreaBg = teacherAreaBg;
    this.teacherAvatar = teacherAvatar;
    this.teacherBrief = teacherBrief;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewRemarkHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root cannot be turned into layout params,
    // so the caller supplies params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewRemarkHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while the fixed false stops
    // it from attaching and makes it return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.interview_remark_home_header, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true, parent must not be null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewRemarkHomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the view that failed. Only the first missing view is reported: if header_bg is
    // found but header_title is not, id is R.id.header_title on exit and later ids are never
    // tried.
    missingId: {
      id = R.id.header_bg;
      // findViewById checks rootView itself and then its descendants; a view of another class
      // under this id makes the cast throw ClassCastException instead of yielding null.
      ImageView headerBg = (ImageView) rootView.findViewById(id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_title;
      ImageView headerTitle = (ImageView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.home_suggest;
      TextView homeSuggest = (TextView) rootView.findViewById(id);
      if (homeSuggest == null) {
        break missingId;
      }

      id = R.id.im_entry;
      ImageView imEntry = (ImageView) rootView.findViewById(id);
      if (imEntry == null) {
        break missingId;
      }

      id = R.id.im_unread_count;
      RoundCornerButton imUnreadCount = (RoundCornerButton) rootView.findViewById(id);
      if (imUnreadCount == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = (TextView) rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.teacher_area_bg;
      RoundCornerButton teacherAreaBg = (RoundCornerButton) rootView.findViewById(id);
      if (teacherAreaBg == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = (ImageView) rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_brief;
      TextView teacherBrief = (TextView) rootView.findViewById(id);
      if (teacherBrief == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = (TextView) rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The root cast means only a ConstraintLayout root is accepted; any other root throws
      // ClassCastException, and only after every child lookup has succeeded.
      return new InterviewRemarkHomeHeaderBinding((ConstraintLayout) rootView, headerBg, headerTitle,
          homeSuggest, imEntry, imUnreadCount, serviceTime, teacherAreaBg, teacherAvatar,
          teacherBrief, teacherName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
