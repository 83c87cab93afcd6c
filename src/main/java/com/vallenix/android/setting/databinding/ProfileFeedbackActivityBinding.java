/*
 * Binds the profile_feedback_activity screen: an add-photo text, contact and feedback EditTexts,
 * an image RecyclerView, a submit button and a title bar, all under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind looks up six IDs in a fixed order. It
 * returns the binding only if all exist, and otherwise throws a NullPointerException naming the
 * first ID that was absent.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileFeedbackActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView addPhoto;

  @NonNull
  public final EditText contactText;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button submitFeedback;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the given references unchecked. Going through bind is what ensures every field is
   * non-null.
   */
  public ProfileFeedbackActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView addPhoto,
      @NonNull EditText contactText, @NonNull EditText feedbackText,
      @NonNull RecyclerView imageList, @NonNull Button submitFeedback,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.addPhoto = addPhoto;
    this.contactText = contactText;
    this.feedbackText = feedbackText;
    this.imageList = imageList;
    this.submitFeedback = submitFeedback;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so it only supplies layout params. The optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFeedbackActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it at the first ID whose view was missing.
    int id;
    missingId: {
      id = R.id.add_photo;
      TextView addPhoto = rootView.findViewById(id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.contact_text;
      EditText contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      Button submitFeedback = rootView.findViewById(id);
      if (submitFeedback == null) {
        break missingId;
      }

      // The last lookup. A view of a class other than TitleBar under title_bar throws
      // ClassCastException rather than being reported as missing.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All six views were found. The root is cast to ConstraintLayout, which fails for any other
      // root type.
      return new ProfileFeedbackActivityBinding((ConstraintLayout) rootView, addPhoto, contactText,
          feedbackText, imageList, submitFeedback, titleBar);
    }
    // Example: if the layout lacks submit_feedback, the first four lookups pass, and the message
    // ends with the full resource name of R.id.submit_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
