/*
 * Holds the views of the subject selection card: a title text, the row that wraps it, and a
 * RecyclerView for the choices. inflate builds the layout under an optional parent and passes its
 * root to bind, which looks up card_title, recycler_content and title_wrapper in that order. If
 * one of them is absent, bind throws an exception naming the first one missing; otherwise it
 * returns an object whose fields stay fixed for its lifetime.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbReservationSubjectSelectCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTitle;

  /**
   * Only the RecyclerView itself is held here; any adapter setup is left to the code that uses
   * this card.
   */
  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final LinearLayout titleWrapper;

  public JpbReservationSubjectSelectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTitle, @NonNull RecyclerView recyclerContent,
      @NonNull LinearLayout titleWrapper) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.recyclerContent = recyclerContent;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationSubjectSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationSubjectSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent but not attached, so it receives layout params that
    // match the parent; addView attaches it afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_reservation_subject_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationSubjectSelectCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      LinearLayout titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new JpbReservationSubjectSelectCardBinding((ConstraintLayout) rootView, cardTitle,
          recyclerContent, titleWrapper);
    }
    // The resource name makes the message readable; for instance, a card without recycler_content
    // reports that name, and title_wrapper is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
