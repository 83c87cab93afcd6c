/*
 * Holds typed references to twenty-four child views of the camp home toolbar layout. There are no
 * inflate methods, so callers must pass bind a view that is already inflated and contains all of
 * these ids. The root is kept as a plain View and never cast, so any root type is accepted. bind
 * searches in a fixed order and throws NullPointerException naming the first id it cannot find.
 * Otherwise it hands every view to the constructor in field order.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CampHomeToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast, and getRoot returns exactly the view that was
   * passed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView campRank;

  @NonNull
  public final ImageView challenge;

  /**
   * RoundCornerButton is a project widget. If the view at challenge_count is of another type, the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerButton challengeCount;

  /**
   * challengeGroup, checkinGroup and questGroup are ConstraintLayout Groups. Setting one's
   * visibility applies to all the views it references.
   */
  @NonNull
  public final Group challengeGroup;

  @NonNull
  public final ImageView challengeNew;

  @NonNull
  public final ImageView challengeTitle;

  @NonNull
  public final ImageView checkin;

  @NonNull
  public final Group checkinGroup;

  @NonNull
  public final ImageView checkinTitle;

  /**
   * Despite its name, this is an ImageView with id group. The Group-typed fields are
   * challengeGroup, checkinGroup and questGroup.
   */
  @NonNull
  public final ImageView group;

  @NonNull
  public final ImageView groupGuide;

  @NonNull
  public final ImageView groupTitle;

  @NonNull
  public final ImageView newMessageNotification;

  @NonNull
  public final ImageView quest;

  @NonNull
  public final Group questGroup;

  /**
   * The only SVGAImageView here, a view type from the svgaplayer library. The cast in bind
   * requires exactly that class or a subclass at quest_highlight.
   */
  @NonNull
  public final SVGAImageView questHighlight;

  @NonNull
  public final ImageView questTitle;

  @NonNull
  public final ImageView rankTitle;

  @NonNull
  public final ImageView task;

  @NonNull
  public final ImageView taskTitle;

  /**
   * Fetched as a plain View, so any view type at toolbar_bg satisfies bind.
   */
  @NonNull
  public final View toolbarBg;

  /**
   * The three Space views draw nothing but are still required. If any one is missing, bind fails
   * just like a missing visible view.
   */
  @NonNull
  public final Space toolbarBottom;

  @NonNull
  public final Space toolbarLeft;

  @NonNull
  public final Space toolbarRight;

  /**
   * Parameters follow the alphabetical order of the ids. bind passes them in that order, so any
   * new field must be inserted in both places at the same position.
   */
  public CampHomeToolbarBinding(@NonNull View rootView, @NonNull ImageView campRank,
      @NonNull ImageView challenge, @NonNull RoundCornerButton challengeCount,
      @NonNull Group challengeGroup, @NonNull ImageView challengeNew,
      @NonNull ImageView challengeTitle, @NonNull ImageView checkin, @NonNull Group checkinGroup,
      @NonNull ImageView checkinTitle, @NonNull ImageView group, @NonNull ImageView groupGuide,
      @NonNull ImageView groupTitle, @NonNull ImageView newMessageNotification,
      @NonNull ImageView quest, @NonNull Group questGroup, @NonNull SVGAImageView questHighlight,
      @NonNull ImageView questTitle, @NonNull ImageView rankTitle, @NonNull ImageView task,
      @NonNull ImageView taskTitle, @NonNull View toolbarBg, @NonNull Space toolbarBottom,
      @NonNull Space toolbarLeft, @NonNull Space toolbarRight) {
    this.rootView = rootView;
    this.campRank = campRank;
    this.challenge = challenge;
    this.challengeCount = challengeCount;
    this.challengeGroup = challengeGroup;
    this.challengeNew = challengeNew;
    this.challengeTitle = challengeTitle;
    this.checkin = checkin;
    this.checkinGroup = checkinGroup;
    this.checkinTitle = checkinTitle;
    this.group = group;
    this.groupGuide = groupGuide;
    this.groupTitle = groupTitle;
    this.newMessageNotification = newMessageNotification;
    this.quest = quest;
    this.questGroup = questGroup;
    this.questHighlight = questHighlight;
    this.questTitle = questTitle;
    this.rankTitle = rankTitle;
    this.task = task;
    this.taskTitle = taskTitle;
    this.toolbarBg = toolbarBg;
    this.toolbarBottom = toolbarBottom;
    this.toolbarLeft = toolbarLeft;
    this.toolbarRight = toolbarRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to build this binding. findViewById searches rootView and its descendants, so
   * rootView can be the toolbar's own root or any ancestor that contains every id. getRoot then
   * returns whichever of these was passed.
   */
  @NonNull
  public static CampHomeToolbarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.camp_rank;
      ImageView campRank = (ImageView) rootView.findViewById(id);
      if (campRank == null) {
        break missingId;
      }

      id = R.id.challenge;
      ImageView challenge = (ImageView) rootView.findViewById(id);
      if (challenge == null) {
        break missingId;
      }

      id = R.id.challenge_count;
      RoundCornerButton challengeCount = (RoundCornerButton) rootView.findViewById(id);
      if (challengeCount == null) {
        break missingId;
      }

      id = R.id.challenge_group;
      Group challengeGroup = (Group) rootView.findViewById(id);
      if (challengeGroup == null) {
        break missingId;
      }

      id = R.id.challenge_new;
      ImageView challengeNew = (ImageView) rootView.findViewById(id);
      if (challengeNew == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      ImageView challengeTitle = (ImageView) rootView.findViewById(id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.checkin;
      ImageView checkin = (ImageView) rootView.findViewById(id);
      if (checkin == null) {
        break missingId;
      }

      id = R.id.checkin_group;
      Group checkinGroup = (Group) rootView.findViewById(id);
      if (checkinGroup == null) {
        break missingId;
      }

      id = R.id.checkin_title;
      ImageView checkinTitle = (ImageView) rootView.findViewById(id);
      if (checkinTitle == null) {
        break missingId;
      }

      id = R.id.group;
      ImageView group = (ImageView) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_guide;
      ImageView groupGuide = (ImageView) rootView.findViewById(id);
      if (groupGuide == null) {
        break missingId;
      }

      id = R.id.group_title;
      ImageView groupTitle = (ImageView) rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.new_message_notification;
      ImageView newMessageNotification = (ImageView) rootView.findViewById(id);
      if (newMessageNotification == null) {
        break missingId;
      }

      id = R.id.quest;
      ImageView quest = (ImageView) rootView.findViewById(id);
      if (quest == null) {
        break missingId;
      }

      id = R.id.quest_group;
      Group questGroup = (Group) rootView.findViewById(id);
      if (questGroup == null) {
        break missingId;
      }

      id = R.id.quest_highlight;
      SVGAImageView questHighlight = (SVGAImageView) rootView.findViewById(id);
      if (questHighlight == null) {
        break missingId;
      }

      id = R.id.quest_title;
      ImageView questTitle = (ImageView) rootView.findViewById(id);
      if (questTitle == null) {
        break missingId;
      }

      id = R.id.rank_title;
      ImageView rankTitle = (ImageView) rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.task;
      ImageView task = (ImageView) rootView.findViewById(id);
      if (task == null) {
        break missingId;
      }

      id = R.id.task_title;
      ImageView taskTitle = (ImageView) rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      // No cast is needed because the field type is View, so this lookup can fail only when the id
      // is absent.
      View toolbarBg = rootView.findViewById(id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Space toolbarBottom = (Space) rootView.findViewById(id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      Space toolbarLeft = (Space) rootView.findViewById(id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      Space toolbarRight = (Space) rootView.findViewById(id);
      if (toolbarRight == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike the other bindings in this package, so bind
      // never throws ClassCastException for the root.
      return new CampHomeToolbarBinding(rootView, campRank, challenge, challengeCount,
          challengeGroup, challengeNew, challengeTitle, checkin, checkinGroup, checkinTitle, group,
          groupGuide, groupTitle, newMessageNotification, quest, questGroup, questHighlight,
          questTitle, rankTitle, task, taskTitle, toolbarBg, toolbarBottom, toolbarLeft,
          toolbarRight);
    }
    // id holds the lookup that failed, because each step assigns it before searching.
    // getResourceName gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
