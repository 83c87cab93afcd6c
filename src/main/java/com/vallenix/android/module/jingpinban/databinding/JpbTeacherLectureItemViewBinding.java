/*
 * Gives typed access to the four text views of R.layout.jpb_teacher_lecture_item_view, which sit
 * under a ConstraintLayout root. The one-argument inflate forwards to the three-argument one with
 * no parent. That method inflates, optionally attaches, and then delegates to bind. bind resolves
 * each child by id and calls the constructor only when all are present; the constructor stores
 * them in final fields.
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
import androidx.viewbinding.ViewBinding;

public final class JpbTeacherLectureItemViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView downloadMaterial;

  @NonNull public final TextView lectureName;

  @NonNull public final TextView lectureStatus;

  @NonNull public final TextView lectureTime;

  public JpbTeacherLectureItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView downloadMaterial, @NonNull TextView lectureName,
      @NonNull TextView lectureStatus, @NonNull TextView lectureTime) {
    this.root = root;
    this.downloadMaterial = downloadMaterial;
    this.lectureName = lectureName;
    this.lectureStatus = lectureStatus;
    this.lectureTime = lectureTime;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTeacherLectureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTeacherLectureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching happens below, so the
    // layout's root is what gets bound.
    View root = inflater.inflate(R.layout.jpb_teacher_lecture_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTeacherLectureItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it names the view that was not found.
    // A view that is found but has the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.download_material;
      TextView downloadMaterial = rootView.findViewById(id);
      if (downloadMaterial == null) {
        break missingId;
      }

      id = R.id.lecture_name;
      TextView lectureName = rootView.findViewById(id);
      if (lectureName == null) {
        break missingId;
      }

      id = R.id.lecture_status;
      TextView lectureStatus = rootView.findViewById(id);
      if (lectureStatus == null) {
        break missingId;
      }

      id = R.id.lecture_time;
      TextView lectureTime = rootView.findViewById(id);
      if (lectureTime == null) {
        break missingId;
      }

      return new JpbTeacherLectureItemViewBinding((ConstraintLayout) rootView, downloadMaterial,
          lectureName, lectureStatus, lectureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
