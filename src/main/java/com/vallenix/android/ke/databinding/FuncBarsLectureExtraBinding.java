/*
 * Exposes the views of the func_bars_lecture_extra layout through typed final fields. inflate
 * creates the layout and passes its root to bind. bind looks up seven children by id in a fixed
 * order and throws, naming the id, at the first one not found. Three of the cell fields are
 * ProfileItem, but cellLectureService is a plain LinearLayout, so code that treats the cells alike
 * must allow for that type.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class FuncBarsLectureExtraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProfileItem cellAgreement;

  @NonNull
  public final ProfileItem cellFillInRegistrationInfo;

  @NonNull
  public final LinearLayout cellLectureService;

  @NonNull
  public final ProfileItem cellSupplementLecture;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView profileArrow;

  @NonNull
  public final TextView registerStatus;

  /**
   * Assigns each argument to its field unchecked; bind is the only shown caller and has already
   * verified that every view exists.
   */
  public FuncBarsLectureExtraBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileItem cellAgreement, @NonNull ProfileItem cellFillInRegistrationInfo,
      @NonNull LinearLayout cellLectureService, @NonNull ProfileItem cellSupplementLecture,
      @NonNull View divider, @NonNull ImageView profileArrow, @NonNull TextView registerStatus) {
    this.rootView = rootView;
    this.cellAgreement = cellAgreement;
    this.cellFillInRegistrationInfo = cellFillInRegistrationInfo;
    this.cellLectureService = cellLectureService;
    this.cellSupplementLecture = cellSupplementLecture;
    this.divider = divider;
    this.profileArrow = profileArrow;
    this.registerStatus = registerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuncBarsLectureExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuncBarsLectureExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment happens only through addView below; with attachToParent
    // true, a null parent fails there.
    View root = inflater.inflate(R.layout.func_bars_lecture_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncBarsLectureExtraBinding bind(@NonNull View rootView) {
    // Carries the id under test so the error after a break can name it.
    int id;
    // Any missing view breaks out of this block to the error below.
    missingId: {
      // Order matters only for reporting: if both cell_agreement and register_status are missing,
      // the error names cell_agreement.
      id = R.id.cell_agreement;
      ProfileItem cellAgreement = rootView.findViewById(id);
      if (cellAgreement == null) {
        break missingId;
      }

      id = R.id.cell_fill_in_registration_info;
      ProfileItem cellFillInRegistrationInfo = rootView.findViewById(id);
      if (cellFillInRegistrationInfo == null) {
        break missingId;
      }

      id = R.id.cell_lecture_service;
      // The found view is cast to LinearLayout, so a view under cell_lecture_service of another
      // type fails with ClassCastException rather than the missing-view error.
      LinearLayout cellLectureService = rootView.findViewById(id);
      if (cellLectureService == null) {
        break missingId;
      }

      id = R.id.cell_supplement_lecture;
      ProfileItem cellSupplementLecture = rootView.findViewById(id);
      if (cellSupplementLecture == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.profileArrow;
      ImageView profileArrow = rootView.findViewById(id);
      if (profileArrow == null) {
        break missingId;
      }

      id = R.id.register_status;
      TextView registerStatus = rootView.findViewById(id);
      if (registerStatus == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another type fails at this cast.
      return new FuncBarsLectureExtraBinding((LinearLayout) rootView, cellAgreement,
          cellFillInRegistrationInfo, cellLectureService, cellSupplementLecture, divider,
          profileArrow, registerStatus);
    }
    // Reached only after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
