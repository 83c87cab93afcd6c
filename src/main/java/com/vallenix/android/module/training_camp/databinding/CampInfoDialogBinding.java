/*
 * Holds typed references to the views of the camp_info_dialog layout, so callers reach them as
 * fields instead of looking each one up by ID. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each required child in a fixed order and fails at once with the
 * resource name of the first one that is absent. The root must be a ConstraintLayout, and it is
 * stored twice, as rootView and as container. Fields are final, so a binding always points at the
 * views it was built with.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.dialog.CampInfoSwitcherView;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampInfoDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allLevels;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final Space avatarAnchor;

  @NonNull
  public final View bg;

  @NonNull
  public final CampInfoSwitcherView campInfoSwitcher;

  @NonNull
  public final ConstraintLayout campLevelInfoPart;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so both fields
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space contentAnchor;

  @NonNull
  public final RecyclerView levelTree;

  /**
   * noTreeGroup and treeGroup are ConstraintLayout Groups. Setting a Group's visibility applies to
   * every view it references in the layout, so each one switches a whole set of views at once.
   */
  @NonNull
  public final Group noTreeGroup;

  @NonNull
  public final ImageView noTreeIcon;

  @NonNull
  public final TextView noTreeText;

  @NonNull
  public final TextView specialLevels;

  @NonNull
  public final TextView title;

  @NonNull
  public final Group treeGroup;

  public CampInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allLevels,
      @NonNull SelectableRoundedImageView avatar, @NonNull Space avatarAnchor, @NonNull View bg,
      @NonNull CampInfoSwitcherView campInfoSwitcher,
      @NonNull ConstraintLayout campLevelInfoPart, @NonNull ConstraintLayout container,
      @NonNull Space contentAnchor, @NonNull RecyclerView levelTree, @NonNull Group noTreeGroup,
      @NonNull ImageView noTreeIcon, @NonNull TextView noTreeText, @NonNull TextView specialLevels,
      @NonNull TextView title, @NonNull Group treeGroup) {
    this.rootView = rootView;
    this.allLevels = allLevels;
    this.avatar = avatar;
    this.avatarAnchor = avatarAnchor;
    this.bg = bg;
    this.campInfoSwitcher = campInfoSwitcher;
    this.campLevelInfoPart = campLevelInfoPart;
    this.container = container;
    this.contentAnchor = contentAnchor;
    this.levelTree = levelTree;
    this.noTreeGroup = noTreeGroup;
    this.noTreeIcon = noTreeIcon;
    this.noTreeText = noTreeText;
    this.specialLevels = specialLevels;
    this.title = title;
    this.treeGroup = treeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. Use the
   * three-argument overload when the result will be added to a known parent.
   */
  @NonNull
  public static CampInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that
    // parent's type while the add is left to the next step. Inflate returns the parent when asked
    // to attach, so this keeps the layout root as the value bind receives.
    View root = inflater.inflate(R.layout.camp_info_dialog, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because the view is
    // added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.all_levels;
      TextView allLevels = rootView.findViewById(id);
      if (allLevels == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_anchor;
      Space avatarAnchor = rootView.findViewById(id);
      if (avatarAnchor == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.camp_info_switcher;
      CampInfoSwitcherView campInfoSwitcher = rootView.findViewById(id);
      if (campInfoSwitcher == null) {
        break missingId;
      }

      id = R.id.camp_level_info_part;
      ConstraintLayout campLevelInfoPart = rootView.findViewById(id);
      if (campLevelInfoPart == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the layout's root element
      // is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_anchor;
      Space contentAnchor = rootView.findViewById(id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.level_tree;
      RecyclerView levelTree = rootView.findViewById(id);
      if (levelTree == null) {
        break missingId;
      }

      id = R.id.no_tree_group;
      Group noTreeGroup = rootView.findViewById(id);
      if (noTreeGroup == null) {
        break missingId;
      }

      id = R.id.no_tree_icon;
      ImageView noTreeIcon = rootView.findViewById(id);
      if (noTreeIcon == null) {
        break missingId;
      }

      id = R.id.no_tree_text;
      TextView noTreeText = rootView.findViewById(id);
      if (noTreeText == null) {
        break missingId;
      }

      id = R.id.special_levels;
      TextView specialLevels = rootView.findViewById(id);
      if (specialLevels == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tree_group;
      Group treeGroup = rootView.findViewById(id);
      if (treeGroup == null) {
        break missingId;
      }

      return new CampInfoDialogBinding((ConstraintLayout) rootView, allLevels, avatar, avatarAnchor,
          bg, campInfoSwitcher, campLevelInfoPart, container, contentAnchor, levelTree,
          noTreeGroup, noTreeIcon, noTreeText, specialLevels, title, treeGroup);
    }
    // Turns the ID that failed into its resource name, of the form package:id/level_tree, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
