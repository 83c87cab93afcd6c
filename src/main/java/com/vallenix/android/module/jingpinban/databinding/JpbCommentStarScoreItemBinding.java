/*
 * Binds the star score item layout, a ConstraintLayout with a title, a rating bar and a star
 * description text, and exposes those three children and the root as final fields. inflate builds
 * the layout and passes its root to bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so any binding it returns has all four
 * views.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class JpbCommentStarScoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar itemRatingBar;

  @NonNull
  public final TextView itemStarDesc;

  @NonNull
  public final TextView itemTitle;

  public JpbCommentStarScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar itemRatingBar, @NonNull TextView itemStarDesc,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemRatingBar = itemRatingBar;
    this.itemStarDesc = itemStarDesc;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCommentStarScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCommentStarScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent only supplying layout params; it is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jpb_comment_star_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCommentStarScoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_rating_bar;
      // The match is cast to the local's type, so a view with this id of another class throws
      // ClassCastException here instead of returning null.
      RatingBar itemRatingBar = rootView.findViewById(id);
      if (itemRatingBar == null) {
        break missingId;
      }

      id = R.id.item_star_desc;
      TextView itemStarDesc = rootView.findViewById(id);
      if (itemStarDesc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new JpbCommentStarScoreItemBinding((ConstraintLayout) rootView, itemRatingBar,
          itemStarDesc, itemTitle);
    }
    // getResourceName turns the saved int id into its full resource name, such as the entry for
    // item_title, so the message identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
