/*
 * Resolves every view of the subject reservation screen once, checks that each is present and
 * keeps it in a final field, so screen code can use the title bar, header, hints, content area and
 * submit button directly. inflate creates the layout and hands its root to bind. bind searches the
 * tree in a fixed order, wraps the subject and time card subtrees in their own binding types along
 * the way, and either builds the object or throws an exception naming the first view it could not
 * find. The root view must be a ConstraintLayout.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbReservationSubjectActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final ScrollView contentWrapper;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeName;

  /**
   * Takes views that bind has already resolved and does no lookups or null checks of its own, so a
   * caller that uses this constructor directly must supply real views.
   */
  public JpbReservationSubjectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull TextView contentHint, @NonNull ScrollView contentWrapper,
      @NonNull TextView errorHint, @NonNull ImageView headerBg, @NonNull TextView hint,
      @NonNull JpbReservationProductTitleCardBinding subjectCard, @NonNull TextView submit,
      @NonNull JpbReservationProductCardBinding timeCard, @NonNull TextView title,
      @NonNull TitleBar titleBar, @NonNull TextView type, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.contentHint = contentHint;
    this.contentWrapper = contentWrapper;
    this.errorHint = errorHint;
    this.headerBg = headerBg;
    this.hint = hint;
    this.submit = submit;
    this.title = title;
    this.titleBar = titleBar;
    this.type = type;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationSubjectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationSubjectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can size the root with the parent's layout params;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_reservation_subject_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationSubjectActivityBinding bind(@NonNull View rootView) {
    // id always holds the resource being searched for at the moment the block is left, so after a
    // break it identifies the absent view for the error message.
    int id;
    // Each break skips the return and falls through to the error path; the return is reached only
    // when all thirteen lookups have found a view.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView contentHint = rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ScrollView contentWrapper = rootView.findViewById(id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.error_hint;
      TextView errorHint = rootView.findViewById(id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = rootView.findViewById(id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.subject_card;
      // Fetched as a plain View because it is handed straight to the card's own binding rather
      // than used as a widget here.
      View subjectCard = rootView.findViewById(id);
      if (subjectCard == null) {
        break missingId;
      }
      // The card is bound before submit and the later ids are searched, so any exception thrown by
      // the card's bind surfaces before a missing view further down this list.
      JpbReservationProductTitleCardBinding binding_subjectCard = JpbReservationProductTitleCardBinding.bind(subjectCard);

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_card;
      View timeCard = rootView.findViewById(id);
      if (timeCard == null) {
        break missingId;
      }
      // Like the subject card, the time card is bound as soon as it is found, so the card's own
      // bind runs before title, title_bar, type and type_name are checked.
      JpbReservationProductCardBinding binding_timeCard = JpbReservationProductCardBinding.bind(timeCard);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      return new JpbReservationSubjectActivityBinding((ConstraintLayout) rootView, contentGroup,
          contentHint, contentWrapper, errorHint, headerBg, hint, binding_subjectCard, submit,
          binding_timeCard, title, titleBar, type, typeName);
    }
    // The int id is turned into its resource name for the message; for example, if content_hint
    // and title were both absent, the search stops at content_hint and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
