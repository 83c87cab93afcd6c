/*
 * Connects the layout R.layout.jpb_teacher_content_fragment to typed fields. inflate builds the
 * view tree and passes its root to bind. bind finds four required children by id and hands them,
 * with the root, to the constructor. bind can also be called on a tree inflated elsewhere, as long
 * as that tree's root is a ConstraintLayout. The fields are final, so each binding describes one
 * tree, and a new tree needs a new binding.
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

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTeacherContentFragmentBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView courseListTitle;

  @NonNull public final TextView teacherDesc;

  @NonNull public final TextView teacherName;

  @NonNull public final LinearLayout teacherTagList;

  public JpbTeacherContentFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull TextView courseListTitle, @NonNull TextView teacherDesc,
      @NonNull TextView teacherName, @NonNull LinearLayout teacherTagList) {
    this.root = root;
    this.courseListTitle = courseListTitle;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
    this.teacherTagList = teacherTagList;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTeacherContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTeacherContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when the caller wants to attach, so inflate returns the
    // layout's own root instead of the parent. The parent only supplies layout params here, and
    // the view is added by hand below.
    View root = inflater.inflate(R.layout.jpb_teacher_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTeacherContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view not
    // found, and the later lookups are skipped.
    missingId: {
      id = R.id.course_list_title;
      TextView courseListTitle = rootView.findViewById(id);
      if (courseListTitle == null) {
        break missingId;
      }

      id = R.id.teacher_desc;
      TextView teacherDesc = rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_tag_list;
      LinearLayout teacherTagList = rootView.findViewById(id);
      if (teacherTagList == null) {
        break missingId;
      }

      return new JpbTeacherContentFragmentBinding((ConstraintLayout) rootView, courseListTitle,
          teacherDesc, teacherName, teacherTagList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message tells which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
