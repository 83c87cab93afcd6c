/*
 * Binds the episode row of the detail list, a LinearLayout root holding twenty-nine child views:
 * episode texts and icons, a ketang report block with finished and unfinished variants, and a note
 * block with a teacher review. inflate creates the tree and hands the root to bind, which looks
 * the children up one by one in alphabetical id order and returns a binding only if every lookup
 * succeeds. Each Group field is a ConstraintLayout helper whose visibility applies to the views it
 * references, so one call on it shows or hides a whole set.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class JpbDetailListEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView actionText;

  /**
   * A ConstraintLayout inside the row, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout bookNoteArea;

  @NonNull
  public final TextView downloadMaterial;

  /**
   * A Barrier is a ConstraintLayout helper positioned by the views it references; it draws nothing
   * and is held here as a layout reference.
   */
  @NonNull
  public final Barrier episodeBottom;

  @NonNull
  public final FrameLayout episodeContainer;

  @NonNull
  public final FrameLayout ketangReportContainer;

  @NonNull
  public final TextView ketangReportContent;

  @NonNull
  public final ImageView ketangReportFinishedArrow;

  /**
   * Setting visibility on this Group applies it to every view the layout lists in the group, not
   * just one.
   */
  @NonNull
  public final Group ketangReportFinishedGroup;

  @NonNull
  public final TextView ketangReportFinishedView;

  @NonNull
  public final TextView ketangReportTitle;

  @NonNull
  public final ImageView ketangReportUnfinishedArrow;

  /**
   * Same Group behaviour as the finished group; the layout decides which views each group covers.
   */
  @NonNull
  public final Group ketangReportUnfinishedGroup;

  @NonNull
  public final TextView ketangReportUnfinishedRemark;

  @NonNull
  public final TextView lectureTitle;

  /**
   * Typed as TextView, not ImageView, so any image it shows goes through TextView APIs such as
   * compound drawables.
   */
  @NonNull
  public final TextView liveIcon;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View noteDivider;

  @NonNull
  public final ImageView noteIcon;

  /**
   * bind requires the view at this id to be an ExpandableTextView, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView noteReviewContent;

  @NonNull
  public final ImageView noteReviewContentExpand;

  /**
   * Toggling this Group changes the visibility of all views the layout assigns to it at once.
   */
  @NonNull
  public final Group noteReviewGroup;

  @NonNull
  public final ImageView noteReviewTeacherAvatar;

  @NonNull
  public final TextView noteReviewTeacherName;

  @NonNull
  public final TextView noteReviewTeacherTip;

  @NonNull
  public final TextView noteTitle;

  /**
   * The layout must hold a RoundCornerButton at this id, or bind throws ClassCastException at its
   * lookup.
   */
  @NonNull
  public final RoundCornerButton noteView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView teacherAvatar;

  /**
   * Thirty positional arguments, many of the same type: swapping two TextViews or two ImageViews
   * compiles and silently binds the wrong views, so keep the order aligned with the field list and
   * with the call in bind.
   */
  public JpbDetailListEpisodeItemBinding(@NonNull LinearLayout root, @NonNull TextView actionText,
      @NonNull ConstraintLayout bookNoteArea, @NonNull TextView downloadMaterial,
      @NonNull Barrier episodeBottom, @NonNull FrameLayout episodeContainer,
      @NonNull FrameLayout ketangReportContainer, @NonNull TextView ketangReportContent,
      @NonNull ImageView ketangReportFinishedArrow, @NonNull Group ketangReportFinishedGroup,
      @NonNull TextView ketangReportFinishedView, @NonNull TextView ketangReportTitle,
      @NonNull ImageView ketangReportUnfinishedArrow, @NonNull Group ketangReportUnfinishedGroup,
      @NonNull TextView ketangReportUnfinishedRemark, @NonNull TextView lectureTitle,
      @NonNull TextView liveIcon, @NonNull View noteDivider, @NonNull ImageView noteIcon,
      @NonNull ExpandableTextView noteReviewContent, @NonNull ImageView noteReviewContentExpand,
      @NonNull Group noteReviewGroup, @NonNull ImageView noteReviewTeacherAvatar,
      @NonNull TextView noteReviewTeacherName, @NonNull TextView noteReviewTeacherTip,
      @NonNull TextView noteTitle, @NonNull RoundCornerButton noteView, @NonNull ImageView playIcon,
      @NonNull TextView subtitle, @NonNull ImageView teacherAvatar) {
    // Assignments only; the constructor does no lookups or checks, so a binding built directly
    // here holds whatever views the caller passes.
    this.root = root;
    this.actionText = actionText;
    this.bookNoteArea = bookNoteArea;
    this.downloadMaterial = downloadMaterial;
    this.episodeBottom = episodeBottom;
    this.episodeContainer = episodeContainer;
    this.ketangReportContainer = ketangReportContainer;
    this.ketangReportContent = ketangReportContent;
    this.ketangReportFinishedArrow = ketangReportFinishedArrow;
    this.ketangReportFinishedGroup = ketangReportFinishedGroup;
    this.ketangReportFinishedView = ketangReportFinishedView;
    this.ketangReportTitle = ketangReportTitle;
    this.ketangReportUnfinishedArrow = ketangReportUnfinishedArrow;
    this.ketangReportUnfinishedGroup = ketangReportUnfinishedGroup;
    this.ketangReportUnfinishedRemark = ketangReportUnfinishedRemark;
    this.lectureTitle = lectureTitle;
    this.liveIcon = liveIcon;
    this.noteDivider = noteDivider;
    this.noteIcon = noteIcon;
    this.noteReviewContent = noteReviewContent;
    this.noteReviewContentExpand = noteReviewContentExpand;
    this.noteReviewGroup = noteReviewGroup;
    this.noteReviewTeacherAvatar = noteReviewTeacherAvatar;
    this.noteReviewTeacherName = noteReviewTeacherName;
    this.noteReviewTeacherTip = noteReviewTeacherTip;
    this.noteTitle = noteTitle;
    this.noteView = noteView;
    this.playIcon = playIcon;
    this.subtitle = subtitle;
    this.teacherAvatar = teacherAvatar;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbDetailListEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller attaches the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailListEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the explicit addView below keeps the returned view the
    // row root.
    View root = inflater.inflate(R.layout.jpb_detail_list_episode_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailListEpisodeItemBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by id name, so the first gap in that order decides which id the
    // exception reports.
    missingId: {
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.book_note_area;
      ConstraintLayout bookNoteArea = rootView.findViewById(id);
      if (bookNoteArea == null) {
        break missingId;
      }

      id = R.id.download_material;
      TextView downloadMaterial = rootView.findViewById(id);
      if (downloadMaterial == null) {
        break missingId;
      }

      id = R.id.episode_bottom;
      // findViewById is generic, so each typed local triggers a cast; a view of the wrong class at
      // this id throws ClassCastException instead of breaking to the error path.
      Barrier episodeBottom = rootView.findViewById(id);
      if (episodeBottom == null) {
        break missingId;
      }

      id = R.id.episode_container;
      FrameLayout episodeContainer = rootView.findViewById(id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.ketang_report_container;
      FrameLayout ketangReportContainer = rootView.findViewById(id);
      if (ketangReportContainer == null) {
        break missingId;
      }

      id = R.id.ketang_report_content;
      TextView ketangReportContent = rootView.findViewById(id);
      if (ketangReportContent == null) {
        break missingId;
      }

      id = R.id.ketang_report_finished_arrow;
      ImageView ketangReportFinishedArrow = rootView.findViewById(id);
      if (ketangReportFinishedArrow == null) {
        break missingId;
      }

      id = R.id.ketang_report_finished_group;
      // Group helpers are views in the tree and are found by id like any other child.
      Group ketangReportFinishedGroup = rootView.findViewById(id);
      if (ketangReportFinishedGroup == null) {
        break missingId;
      }

      id = R.id.ketang_report_finished_view;
      TextView ketangReportFinishedView = rootView.findViewById(id);
      if (ketangReportFinishedView == null) {
        break missingId;
      }

      id = R.id.ketang_report_title;
      TextView ketangReportTitle = rootView.findViewById(id);
      if (ketangReportTitle == null) {
        break missingId;
      }

      id = R.id.ketang_report_unfinished_arrow;
      ImageView ketangReportUnfinishedArrow = rootView.findViewById(id);
      if (ketangReportUnfinishedArrow == null) {
        break missingId;
      }

      id = R.id.ketang_report_unfinished_group;
      Group ketangReportUnfinishedGroup = rootView.findViewById(id);
      if (ketangReportUnfinishedGroup == null) {
        break missingId;
      }

      id = R.id.ketang_report_unfinished_remark;
      TextView ketangReportUnfinishedRemark = rootView.findViewById(id);
      if (ketangReportUnfinishedRemark == null) {
        break missingId;
      }

      id = R.id.lecture_title;
      TextView lectureTitle = rootView.findViewById(id);
      if (lectureTitle == null) {
        break missingId;
      }

      id = R.id.live_icon;
      TextView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.note_divider;
      // Declared as View, so any view class at this id passes.
      View noteDivider = rootView.findViewById(id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = rootView.findViewById(id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.note_review_content;
      // A plain TextView at this id would fail the cast to ExpandableTextView here, before the
      // remaining ids are searched.
      ExpandableTextView noteReviewContent = rootView.findViewById(id);
      if (noteReviewContent == null) {
        break missingId;
      }

      id = R.id.note_review_content_expand;
      ImageView noteReviewContentExpand = rootView.findViewById(id);
      if (noteReviewContentExpand == null) {
        break missingId;
      }

      id = R.id.note_review_group;
      Group noteReviewGroup = rootView.findViewById(id);
      if (noteReviewGroup == null) {
        break missingId;
      }

      id = R.id.note_review_teacher_avatar;
      ImageView noteReviewTeacherAvatar = rootView.findViewById(id);
      if (noteReviewTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.note_review_teacher_name;
      TextView noteReviewTeacherName = rootView.findViewById(id);
      if (noteReviewTeacherName == null) {
        break missingId;
      }

      id = R.id.note_review_teacher_tip;
      TextView noteReviewTeacherTip = rootView.findViewById(id);
      if (noteReviewTeacherTip == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.note_view;
      // A view of another class at this id fails the cast here, before play_icon, subtitle and
      // teacher_avatar are searched.
      RoundCornerButton noteView = rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-nine children were found.
      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new JpbDetailListEpisodeItemBinding((LinearLayout) rootView, actionText, bookNoteArea,
          downloadMaterial, episodeBottom, episodeContainer, ketangReportContainer,
          ketangReportContent, ketangReportFinishedArrow, ketangReportFinishedGroup,
          ketangReportFinishedView, ketangReportTitle, ketangReportUnfinishedArrow,
          ketangReportUnfinishedGroup, ketangReportUnfinishedRemark, lectureTitle, liveIcon,
          noteDivider, noteIcon, noteReviewContent, noteReviewContentExpand, noteReviewGroup,
          noteReviewTeacherAvatar, noteReviewTeacherName, noteReviewTeacherTip, noteTitle, noteView,
          playIcon, subtitle, teacherAvatar);
    }
    // Example: a layout lacking only note_icon gets here with id set to it after seventeen lookups
    // succeeded, and note_review_content onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
