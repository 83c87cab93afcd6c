/*
 * Binds the interview_remark_pay_product_item_view layout: a ConstraintLayout root and four
 * TextViews. bind finds them in the order pay_price, price, recommend_desc, title before the
 * binding is built, and inflate goes through bind, so a layout missing any of them throws at
 * creation.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkPayProductItemViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recommendDesc;

  @NonNull
  public final TextView title;

  /**
   * Plain field assignment with no checks on the arguments.
   */
  public InterviewRemarkPayProductItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payPrice, @NonNull TextView price, @NonNull TextView recommendDesc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.payPrice = payPrice;
    this.price = price;
    this.recommendDesc = recommendDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewRemarkPayProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewRemarkPayProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the returned view is the item root; the branch below
    // adds it to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.interview_remark_pay_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewRemarkPayProductItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Example: if pay_price and price resolve but recommend_desc does not, the break leaves id at
    // R.id.recommend_desc, and title is never searched.
    missingId: {
      id = R.id.pay_price;
      // findViewById also matches rootView itself if it carries this id, besides its descendants.
      TextView payPrice = (TextView) rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommend_desc;
      TextView recommendDesc = (TextView) rootView.findViewById(id);
      if (recommendDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout, even
      // though all four children were found.
      return new InterviewRemarkPayProductItemViewBinding((ConstraintLayout) rootView, payPrice,
          price, recommendDesc, title);
    }
    // id here is always the one whose lookup returned null, since each assignment precedes its own
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
