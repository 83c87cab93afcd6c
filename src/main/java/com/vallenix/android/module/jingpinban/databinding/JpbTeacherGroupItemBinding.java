/*
 * Binds the views of R.layout.jpb_teacher_group_item to final fields. Its ConstraintLayout root
 * holds images, texts, spacer anchors, badge buttons, a RecyclerView and a ShadowLayout. Control
 * runs from inflate to bind to the constructor: inflate produces the tree, and bind resolves
 * seventeen child ids in a fixed order, stopping at the first one missing. The constructor only
 * stores what it is given. Holders of the binding read the fields directly, and getRoot gives the
 * top view to place in a parent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbTeacherGroupItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final View bottomBg;

  @NonNull public final Space bottomBottomAnchor;

  @NonNull public final Space bottomTopAnchor;

  @NonNull public final SelectableRoundedImageView famousTeacher;

  @NonNull public final TextView famousTeacherEpisode;

  @NonNull public final TextView famousTeacherName;

  @NonNull public final TextView goSee;

  @NonNull public final ImageView groupIm;

  @NonNull public final RoundCornerButton groupImNotify;

  @NonNull public final TextView noTeachers;

  @NonNull public final ImageView notification;

  @NonNull public final RoundCornerButton notificationNotify;

  @NonNull public final TextView teacherGroupTitle;

  @NonNull public final RecyclerView teachers;

  @NonNull public final ShadowLayout toFamousTeacher;

  @NonNull public final ImageView topBg;

  @NonNull public final View welcomeAnchor1;

  public JpbTeacherGroupItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomBg,
      @NonNull Space bottomBottomAnchor, @NonNull Space bottomTopAnchor,
      @NonNull SelectableRoundedImageView famousTeacher, @NonNull TextView famousTeacherEpisode,
      @NonNull TextView famousTeacherName, @NonNull TextView goSee, @NonNull ImageView groupIm,
      @NonNull RoundCornerButton groupImNotify, @NonNull TextView noTeachers,
      @NonNull ImageView notification, @NonNull RoundCornerButton notificationNotify,
      @NonNull TextView teacherGroupTitle, @NonNull RecyclerView teachers,
      @NonNull ShadowLayout toFamousTeacher, @NonNull ImageView topBg,
      @NonNull View welcomeAnchor1) {
    this.root = root;
    this.bottomBg = bottomBg;
    this.bottomBottomAnchor = bottomBottomAnchor;
    this.bottomTopAnchor = bottomTopAnchor;
    this.famousTeacher = famousTeacher;
    this.famousTeacherEpisode = famousTeacherEpisode;
    this.famousTeacherName = famousTeacherName;
    this.goSee = goSee;
    this.groupIm = groupIm;
    this.groupImNotify = groupImNotify;
    this.noTeachers = noTeachers;
    this.notification = notification;
    this.notificationNotify = notificationNotify;
    this.teacherGroupTitle = teacherGroupTitle;
    this.teachers = teachers;
    this.toFamousTeacher = toFamousTeacher;
    this.topBg = topBg;
    this.welcomeAnchor1 = welcomeAnchor1;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTeacherGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from. The root's
    // own layout attributes therefore wait for whatever parent it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTeacherGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call so that inflate returns the layout root, not the
    // parent, which is what bind needs as its argument.
    View root = inflater.inflate(R.layout.jpb_teacher_group_item, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTeacherGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the missing-view exit. Each lookup first writes its id into id, so a
    // break leaves id pointing at the first absent view and the remaining searches never run.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_bottom_anchor;
      Space bottomBottomAnchor = rootView.findViewById(id);
      if (bottomBottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottom_top_anchor;
      Space bottomTopAnchor = rootView.findViewById(id);
      if (bottomTopAnchor == null) {
        break missingId;
      }

      id = R.id.famous_teacher;
      // The result of findViewById is cast to the declared type on assignment. A view that has
      // this id but another class throws ClassCastException here instead of taking the
      // missing-view path.
      SelectableRoundedImageView famousTeacher = rootView.findViewById(id);
      if (famousTeacher == null) {
        break missingId;
      }

      id = R.id.famous_teacher_episode;
      TextView famousTeacherEpisode = rootView.findViewById(id);
      if (famousTeacherEpisode == null) {
        break missingId;
      }

      id = R.id.famous_teacher_name;
      TextView famousTeacherName = rootView.findViewById(id);
      if (famousTeacherName == null) {
        break missingId;
      }

      id = R.id.go_see;
      TextView goSee = rootView.findViewById(id);
      if (goSee == null) {
        break missingId;
      }

      id = R.id.group_im;
      ImageView groupIm = rootView.findViewById(id);
      if (groupIm == null) {
        break missingId;
      }

      id = R.id.group_im_notify;
      RoundCornerButton groupImNotify = rootView.findViewById(id);
      if (groupImNotify == null) {
        break missingId;
      }

      id = R.id.no_teachers;
      TextView noTeachers = rootView.findViewById(id);
      if (noTeachers == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_notify;
      RoundCornerButton notificationNotify = rootView.findViewById(id);
      if (notificationNotify == null) {
        break missingId;
      }

      id = R.id.teacher_group_title;
      TextView teacherGroupTitle = rootView.findViewById(id);
      if (teacherGroupTitle == null) {
        break missingId;
      }

      id = R.id.teachers;
      // Only the RecyclerView itself is found here. An adapter and a layout manager still have to
      // be set on teachers by the code that uses the binding.
      RecyclerView teachers = rootView.findViewById(id);
      if (teachers == null) {
        break missingId;
      }

      id = R.id.to_famous_teacher;
      ShadowLayout toFamousTeacher = rootView.findViewById(id);
      if (toFamousTeacher == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.welcome_anchor1;
      View welcomeAnchor1 = rootView.findViewById(id);
      if (welcomeAnchor1 == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen lookups pass, so a root of another class
      // throws ClassCastException even though every child was found.
      return new JpbTeacherGroupItemBinding((ConstraintLayout) rootView, bottomBg,
          bottomBottomAnchor, bottomTopAnchor, famousTeacher, famousTeacherEpisode,
          famousTeacherName, goSee, groupIm, groupImNotify, noTeachers, notification,
          notificationNotify, teacherGroupTitle, teachers, toFamousTeacher, topBg, welcomeAnchor1);
    }
    // getResourceName turns the numeric id left by the break into its resource name. For example,
    // if only go_see is absent, id holds R.id.go_see and the message names the go_see entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
