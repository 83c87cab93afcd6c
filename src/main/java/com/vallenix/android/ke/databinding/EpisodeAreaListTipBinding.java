/*
 * Binds the episode_area_list_tip layout: a ProfileItem and an ImageButton under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind looks up both children in order and
 * throws on the first one missing, naming its id. A returned binding therefore holds non-null
 * references to both.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class EpisodeAreaListTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProfileItem episodeListNumber;

  @NonNull
  public final ImageButton questionMarkButton;

  public EpisodeAreaListTipBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileItem episodeListNumber, @NonNull ImageButton questionMarkButton) {
    this.rootView = rootView;
    this.episodeListNumber = episodeListNumber;
    this.questionMarkButton = questionMarkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeAreaListTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeAreaListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done afterwards by addView, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.episode_area_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeAreaListTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // episode_list_number is checked first. If both children are missing, the error names that
      // id, and the question mark button is never searched.
      id = R.id.episode_list_number;
      // Assigning the result to ProfileItem means a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ProfileItem episodeListNumber = rootView.findViewById(id);
      if (episodeListNumber == null) {
        break missingId;
      }

      id = R.id.episode_list_question_mark;
      ImageButton questionMarkButton = rootView.findViewById(id);
      if (questionMarkButton == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // fails here rather than earlier.
      return new EpisodeAreaListTipBinding((LinearLayout) rootView, episodeListNumber,
          questionMarkButton);
    }
    // id still holds the failed lookup. Its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
