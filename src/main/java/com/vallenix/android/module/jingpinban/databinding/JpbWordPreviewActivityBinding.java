/*
 * Binds the jpb_word_preview_activity layout, whose ConstraintLayout root must hold a next
 * TextView, a question_index QuestionIndexView, a title_bar TitleBar and a view_pager ViewPager2.
 * Both inflate overloads produce the view tree and pass it to bind. bind resolves the four
 * children in a fixed order, fails on the first absent one, and otherwise stores them in final
 * fields of a new binding.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordPreviewActivityBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView next;

  @androidx.annotation.NonNull
  public final com.vallenix.android.question.common.view.QuestionIndexView questionIndex;

  @androidx.annotation.NonNull
  public final com.vallenix.android.app.ui.titlebar.TitleBar titleBar;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public JpbWordPreviewActivityBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView next, @androidx.annotation.NonNull com.vallenix.android.question.common.view.QuestionIndexView questionIndex, @androidx.annotation.NonNull com.vallenix.android.app.ui.titlebar.TitleBar titleBar, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.questionIndex = questionIndex;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordPreviewActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordPreviewActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.jpb_word_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordPreviewActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.next;
      android.widget.TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // A missing question_index after next was found leaves id set to R.id.question_index, so the
      // error names that view and not next.
      id = R.id.question_index;
      com.vallenix.android.question.common.view.QuestionIndexView questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      com.vallenix.android.app.ui.titlebar.TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All four children were found by this point. The cast requires the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new JpbWordPreviewActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          next, questionIndex, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
