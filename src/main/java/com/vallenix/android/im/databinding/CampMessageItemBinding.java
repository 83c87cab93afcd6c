/*
 * Wraps an inflated camp_message_item layout in one object whose final fields point at its child
 * views. The root is a ConstraintLayout holding three groups of a SelectableRoundedImageView, a
 * flag ImageView and a name TextView (champion, runnerup, third), plus rank, summary and title
 * texts. Callers can inflate, which builds the view tree and hands it to bind, or they can call
 * bind on a tree they already have. bind looks up all twelve children by id and builds the object
 * only when every one is found, so a holder never has a null field.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView champion;

  @NonNull
  public final ImageView championFlag;

  @NonNull
  public final TextView championName;

  @NonNull
  public final TextView rank;

  @NonNull
  public final SelectableRoundedImageView runnerup;

  @NonNull
  public final ImageView runnerupFlag;

  @NonNull
  public final TextView runnerupName;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SelectableRoundedImageView third;

  @NonNull
  public final ImageView thirdFlag;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, with no lookup or check; bind is the path that guarantees every
   * argument came from the same tree as rootView.
   */
  public CampMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView champion, @NonNull ImageView championFlag,
      @NonNull TextView championName, @NonNull TextView rank,
      @NonNull SelectableRoundedImageView runnerup, @NonNull ImageView runnerupFlag,
      @NonNull TextView runnerupName, @NonNull TextView summary,
      @NonNull SelectableRoundedImageView third, @NonNull ImageView thirdFlag,
      @NonNull TextView thirdName, @NonNull TextView title) {
    this.rootView = rootView;
    this.champion = champion;
    this.championFlag = championFlag;
    this.championName = championName;
    this.rank = rank;
    this.runnerup = runnerup;
    this.runnerupFlag = runnerupFlag;
    this.runnerupName = runnerupName;
    this.summary = summary;
    this.third = third;
    this.thirdFlag = thirdFlag;
    this.thirdName = thirdName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and no attaching, so the caller must add the returned
    // root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns this layout's own root rather
    // than the parent; attaching, when asked for, is a separate addView step.
    View root = inflater.inflate(R.layout.camp_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the view that was not
    // found, and the lookups stop at the first missing one. Example: if champion and champion_flag
    // are found but champion_name is absent, id equals R.id.champion_name at the break.
    missingId: {
      id = R.id.champion;
      SelectableRoundedImageView champion = rootView.findViewById(id);
      if (champion == null) {
        break missingId;
      }

      id = R.id.champion_flag;
      ImageView championFlag = rootView.findViewById(id);
      if (championFlag == null) {
        break missingId;
      }

      id = R.id.champion_name;
      TextView championName = rootView.findViewById(id);
      if (championName == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.runnerup;
      SelectableRoundedImageView runnerup = rootView.findViewById(id);
      if (runnerup == null) {
        break missingId;
      }

      id = R.id.runnerup_flag;
      ImageView runnerupFlag = rootView.findViewById(id);
      if (runnerupFlag == null) {
        break missingId;
      }

      id = R.id.runnerup_name;
      TextView runnerupName = rootView.findViewById(id);
      if (runnerupName == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.third;
      SelectableRoundedImageView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_flag;
      ImageView thirdFlag = rootView.findViewById(id);
      if (thirdFlag == null) {
        break missingId;
      }

      id = R.id.third_name;
      TextView thirdName = rootView.findViewById(id);
      if (thirdName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every child exists.
      return new CampMessageItemBinding((ConstraintLayout) rootView, champion, championFlag,
          championName, rank, runnerup, runnerupFlag, runnerupName, summary, third, thirdFlag,
          thirdName, title);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // in id/champion_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
