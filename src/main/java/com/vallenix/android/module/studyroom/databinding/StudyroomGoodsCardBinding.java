/*
 * Wraps the inflated studyroom_goods_card layout, exposing its divider, text views, label flow
 * layout, rounded status image and barrier as typed fields. Both inflate overloads funnel into
 * bind. bind resolves each child by id and throws on the first one absent. Two fields point at the
 * same object: contentLayout is the root itself rather than a looked-up child. Code that styles
 * contentLayout therefore changes the whole card root.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class StudyroomGoodsCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type at card_divider_line is accepted.
   */
  @NonNull
  public final View cardDividerLine;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView content;

  /**
   * Flow layout from the app's own ui package that holds the label views.
   */
  @NonNull
  public final FbFlowLayout labelList;

  @NonNull
  public final TextView price;

  /**
   * Image view from the SelectableRoundedImageView library, looked up by the status id.
   */
  @NonNull
  public final SelectableRoundedImageView status;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Constraint barrier; it is a layout helper and draws nothing itself.
   */
  @NonNull
  public final Barrier topContentBarrier;

  public StudyroomGoodsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardDividerLine, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView content, @NonNull FbFlowLayout labelList, @NonNull TextView price,
      @NonNull SelectableRoundedImageView status, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull Barrier topContentBarrier) {
    this.rootView = rootView;
    this.cardDividerLine = cardDividerLine;
    this.contentLayout = contentLayout;
    this.content = content;
    this.labelList = labelList;
    this.price = price;
    this.status = status;
    this.subTitle = subTitle;
    this.title = title;
    this.topContentBarrier = topContentBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the card root, then attached by hand if asked.
    View root = inflater.inflate(R.layout.studyroom_goods_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomGoodsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The divider is checked first, so a missing divider is reported before any other view.
      id = R.id.card_divider_line;
      View cardDividerLine = rootView.findViewById(id);
      if (cardDividerLine == null) {
        break missingId;
      }

      // No id lookup happens here, so contentLayout can never trigger the missing-view exception.
      // It is simply the root cast to ConstraintLayout, and fails with ClassCastException if the
      // root is some other type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label_list;
      FbFlowLayout labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      SelectableRoundedImageView status = rootView.findViewById(id);
      if (status == null) {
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

      id = R.id.top_content_barrier;
      // Finding the barrier by id also requires that id to be on a Barrier element, or the
      // assignment fails with ClassCastException.
      Barrier topContentBarrier = rootView.findViewById(id);
      if (topContentBarrier == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same instance.
      return new StudyroomGoodsCardBinding((ConstraintLayout) rootView, cardDividerLine,
          contentLayout, content, labelList, price, status, subTitle, title, topContentBarrier);
    }
    // Converts the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
