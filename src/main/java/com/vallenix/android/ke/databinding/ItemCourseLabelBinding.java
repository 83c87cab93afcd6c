/*
 * Binds the item_course_label layout, whose root LinearLayout holds one required TextView,
 * course_text. inflate creates the layout and calls bind. bind either returns a binding with that
 * view or throws, naming the id, if the view is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ItemCourseLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView courseText;

  public ItemCourseLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView courseText) {
    this.rootView = rootView;
    this.courseText = courseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLabelBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the error below.
    missingId: {
      // The single lookup; findViewById searches the whole subtree, so course_text may be nested
      // at any depth under the root.
      id = R.id.course_text;
      TextView courseText = rootView.findViewById(id);
      if (courseText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though course_text was found.
      return new ItemCourseLabelBinding((LinearLayout) rootView, courseText);
    }
    // With only one lookup, id here is always course_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
