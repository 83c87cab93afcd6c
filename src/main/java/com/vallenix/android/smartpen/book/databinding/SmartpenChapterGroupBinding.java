/*
 * Wraps the views of the smartpen_chapter_group layout in typed final fields: chapter background,
 * group bottom, the content container and its RoundCornerButton background, the level-2
 * LinearLayout, and the title text and icon. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up seven ids in a fixed order and returns a binding, or throws naming the
 * first id it could not find.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are set once in the constructor, which checks nothing; only bind guarantees they are
 * non-null, so a direct caller must supply matching views.
 */
public final class SmartpenChapterGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View chapterBg;

  @NonNull
  public final View groupBottom;

  @NonNull
  public final ConstraintLayout groupContent;

  @NonNull
  public final RoundCornerButton groupContentBg;

  @NonNull
  public final LinearLayout groupLevel2;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView groupTitleIcon;

  public SmartpenChapterGroupBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View chapterBg, @NonNull View groupBottom, @NonNull ConstraintLayout groupContent,
      @NonNull RoundCornerButton groupContentBg, @NonNull LinearLayout groupLevel2,
      @NonNull TextView groupTitle, @NonNull ImageView groupTitleIcon) {
    this.rootLayout = rootLayout;
    this.chapterBg = chapterBg;
    this.groupBottom = groupBottom;
    this.groupContent = groupContent;
    this.groupContentBg = groupContentBg;
    this.groupLevel2 = groupLevel2;
    this.groupTitle = groupTitle;
    this.groupTitleIcon = groupTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartpenChapterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenChapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false builds the root's layout params from parent
    // without adding it; the add happens below only on request, and then parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.smartpen_chapter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenChapterGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this labelled block, skipping the return, so id still holds the
    // failed lookup; e.g. if group_content is absent, id equals R.id.group_content.
    missingId: {
      id = R.id.chapter_bg;
      View chapterBg = rootView.findViewById(id);
      if (chapterBg == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      View groupBottom = rootView.findViewById(id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.group_content;
      ConstraintLayout groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_content_bg;
      RoundCornerButton groupContentBg = rootView.findViewById(id);
      if (groupContentBg == null) {
        break missingId;
      }

      id = R.id.group_level_2;
      LinearLayout groupLevel2 = rootView.findViewById(id);
      if (groupLevel2 == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.group_title_icon;
      ImageView groupTitleIcon = rootView.findViewById(id);
      if (groupTitleIcon == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SmartpenChapterGroupBinding((ConstraintLayout) rootView, chapterBg, groupBottom,
          groupContent, groupContentBg, groupLevel2, groupTitle, groupTitleIcon);
    }
    // Converts the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
