/*
 * Binds the reservation all-subject screen, a ConstraintLayout root holding a TitleBar, five
 * TextViews and a subject select card that is exposed as its own binding. inflate creates the
 * jpb_reservation_all_subject_activity layout and hands the root to bind. bind looks up the seven
 * children in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find. The card is wrapped by calling
 * JpbReservationSubjectSelectCardBinding.bind on the view found under subject_card.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbReservationAllSubjectActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Wraps the view found under subject_card rather than holding the raw View, so callers reach the
   * card's children through this nested binding.
   */
  @NonNull
  public final JpbReservationSubjectSelectCardBinding subjectCard;

  /**
   * subjectCard is the second parameter even though it is the last field declared; the parameter
   * order follows the order of lookups in bind.
   */
  public JpbReservationAllSubjectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull JpbReservationSubjectSelectCardBinding subjectCard,
      @NonNull TextView submit, @NonNull TextView title, @NonNull TitleBar titleBar,
      @NonNull TextView type, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.hint = hint;
    this.subjectCard = subjectCard;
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
  public static JpbReservationAllSubjectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationAllSubjectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.jpb_reservation_all_subject_activity, parent, false);
    // A true flag with a null parent throws at addView, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationAllSubjectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.subject_card;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View subjectCard = rootView.findViewById(id);
      if (subjectCard == null) {
        break missingId;
      }
      // The nested bind runs right away, before submit, title, titleBar, type and typeName are
      // checked. Anything it raises therefore comes before a failure on those later ids.
      JpbReservationSubjectSelectCardBinding binding_subjectCard = JpbReservationSubjectSelectCardBinding.bind(subjectCard);

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findViewById is generic, so a view with this id that is not a TitleBar fails with
      // ClassCastException at this assignment instead of reaching the missing-id path.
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

      return new JpbReservationAllSubjectActivityBinding((ConstraintLayout) rootView, hint,
          binding_subjectCard, submit, title, titleBar, type, typeName);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, if hint, subject_card and submit are found but title is not, the message names
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
