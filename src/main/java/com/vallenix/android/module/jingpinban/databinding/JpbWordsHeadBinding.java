/*
 * Binds the jpb_words_head layout, a ConstraintLayout root with seven required children: a plain
 * View head_bg; the RoundCornerButtons progress_text, words_progress_left and
 * words_progress_right; the TextViews sub_title and title; and an ImageView words_progress. Both
 * inflate overloads build the tree and call bind. bind checks the seven ids in declaration order
 * and returns a binding only if every one resolves; otherwise it reports the first unresolved id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordsHeadBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under head_bg satisfies bind. Callers get only View
   * methods unless they cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View headBg;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton progressText;

  @androidx.annotation.NonNull
  public final android.widget.TextView subTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  /**
   * An ImageView, unlike the neighbouring wordsProgressLeft and wordsProgressRight, which are
   * RoundCornerButtons.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView wordsProgress;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton wordsProgressLeft;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton wordsProgressRight;

  public JpbWordsHeadBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View headBg, @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton progressText, @androidx.annotation.NonNull android.widget.TextView subTitle, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.ImageView wordsProgress, @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton wordsProgressLeft, @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton wordsProgressRight) {
    this.rootView = rootView;
    this.headBg = headBg;
    this.progressText = progressText;
    this.subTitle = subTitle;
    this.title = title;
    this.wordsProgress = wordsProgress;
    this.wordsProgressLeft = wordsProgressLeft;
    this.wordsProgressRight = wordsProgressRight;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordsHeadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordsHeadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the head root itself for bind to cast. With
    // attachToParent true the root is added afterwards, and the parent must be non-null.
    android.view.View root = inflater.inflate(R.layout.jpb_words_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordsHeadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.head_bg;
      android.view.View headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.progress_text;
      // findViewById returns the first match in the root or its descendants. Its generic return
      // type casts the match to the declared type at assignment, so a view of the wrong class
      // throws ClassCastException rather than breaking out.
      com.vallenix.android.ui.RoundCornerButton progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      android.widget.TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // title is checked after sub_title. If both are absent the message names sub_title, because
      // the order of these blocks sets which id is reported.
      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.words_progress;
      android.widget.ImageView wordsProgress = rootView.findViewById(id);
      if (wordsProgress == null) {
        break missingId;
      }

      id = R.id.words_progress_left;
      com.vallenix.android.ui.RoundCornerButton wordsProgressLeft = rootView.findViewById(id);
      if (wordsProgressLeft == null) {
        break missingId;
      }

      id = R.id.words_progress_right;
      com.vallenix.android.ui.RoundCornerButton wordsProgressRight = rootView.findViewById(id);
      if (wordsProgressRight == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root must be a ConstraintLayout
      // for this cast.
      return new JpbWordsHeadBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          headBg, progressText, subTitle, title, wordsProgress, wordsProgressLeft,
          wordsProgressRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
