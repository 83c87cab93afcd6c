/*
 * Binds the ke_teacher_home_activity layout, a ConstraintLayout root with a back icon, follow
 * controls, avatar, name, brief, rating, a tab strip and a ViewPager. inflate loads the layout,
 * optionally attaches it, and passes the root to bind. bind looks up eleven children in a fixed
 * order and throws at the first one missing. The root itself is stored twice, as rootView and
 * rootLayout. Because inflate can run without a parent, the result can be used directly as an
 * activity's whole content view.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class KeTeacherHomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final ImageView followIcon;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherBrief;

  /**
   * Plain View type, so the lookup accepts any view class carrying the teacher_content_bg id.
   */
  @NonNull
  public final View teacherContentBg;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final RatingBar teacherScoreBar;

  @NonNull
  public final TextView teacherScoreText;

  @NonNull
  public final ViewPager viewPager;

  public KeTeacherHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView followBtn, @NonNull ImageView followIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView teacherAvatar, @NonNull TextView teacherBrief,
      @NonNull View teacherContentBg, @NonNull TextView teacherName,
      @NonNull RatingBar teacherScoreBar, @NonNull TextView teacherScoreText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.followBtn = followBtn;
    this.followIcon = followIcon;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.teacherAvatar = teacherAvatar;
    this.teacherBrief = teacherBrief;
    this.teacherContentBg = teacherContentBg;
    this.teacherName = teacherName;
    this.teacherScoreBar = teacherScoreBar;
    this.teacherScoreText = teacherScoreText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeTeacherHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, which suits views that are given no parent layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeTeacherHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.ke_teacher_home_activity, parent, false);
    // If this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeTeacherHomeActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      // Children are checked in this order, so with both back and view_pager missing, the message
      // names back.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = rootView.findViewById(id);
      if (followIcon == null) {
        break missingId;
      }

      // The root cast comes after back, follow_btn and follow_icon are found, so a root of another
      // type throws ClassCastException only once those three exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      // The TabLayout here is the com.vallenix.android.ui.tablayout class, so a view of another
      // TabLayout class with this id fails the assignment with ClassCastException.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_brief;
      TextView teacherBrief = rootView.findViewById(id);
      if (teacherBrief == null) {
        break missingId;
      }

      id = R.id.teacher_content_bg;
      View teacherContentBg = rootView.findViewById(id);
      if (teacherContentBg == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_score_bar;
      RatingBar teacherScoreBar = rootView.findViewById(id);
      if (teacherScoreBar == null) {
        break missingId;
      }

      id = R.id.teacher_score_text;
      TextView teacherScoreText = rootView.findViewById(id);
      if (teacherScoreText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The ViewPager is only located here; its adapter and its link to tabLayout are left to the
      // code that uses this binding.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new KeTeacherHomeActivityBinding((ConstraintLayout) rootView, back, followBtn,
          followIcon, rootLayout, tabLayout, teacherAvatar, teacherBrief, teacherContentBg,
          teacherName, teacherScoreBar, teacherScoreText, viewPager);
    }
    // id is the failed lookup, so the message carries its resource name, for example
    // package:id/view_pager, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
