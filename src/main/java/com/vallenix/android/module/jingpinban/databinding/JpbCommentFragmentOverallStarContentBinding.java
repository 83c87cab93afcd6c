/*
 * Wraps the overall star rating content layout, a LinearLayout with a rating bar, a description
 * text and a flow layout of tags, so callers reach those views through final fields instead of
 * repeated lookups. The inflate methods build the layout and hand its root to bind; bind can also
 * wrap a tree that already exists, and it fails fast, naming the first required child it cannot
 * find.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class JpbCommentFragmentOverallStarContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatingBar commentScoreBar;

  @NonNull
  public final TextView scoreDesc;

  @NonNull
  public final FbFlowLayout scoreTags;

  public JpbCommentFragmentOverallStarContentBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar commentScoreBar, @NonNull TextView scoreDesc,
      @NonNull FbFlowLayout scoreTags) {
    this.rootView = rootView;
    this.commentScoreBar = commentScoreBar;
    this.scoreDesc = scoreDesc;
    this.scoreTags = scoreTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static JpbCommentFragmentOverallStarContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCommentFragmentOverallStarContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation, while attachment follows the caller's flag; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.jpb_comment_fragment_overall_star_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCommentFragmentOverallStarContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the first missing view; e.g. a
    // layout without score_desc reaches the throw with id equal to R.id.score_desc.
    missingId: {
      id = R.id.comment_score_bar;
      RatingBar commentScoreBar = rootView.findViewById(id);
      if (commentScoreBar == null) {
        break missingId;
      }

      id = R.id.score_desc;
      TextView scoreDesc = rootView.findViewById(id);
      if (scoreDesc == null) {
        break missingId;
      }

      id = R.id.score_tags;
      FbFlowLayout scoreTags = rootView.findViewById(id);
      if (scoreTags == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new JpbCommentFragmentOverallStarContentBinding((LinearLayout) rootView,
          commentScoreBar, scoreDesc, scoreTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
