/*
 * Maps layout studyroom_home_self_service_fragment onto 23 typed child fields plus its
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which resolves every
 * child by id and only then calls the constructor, so a fully built object always holds a
 * reference for each field. The first id bind cannot find stops the lookups and is named in a
 * NullPointerException; a view found under an id but of another class fails its cast with
 * ClassCastException instead.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class StudyroomHomeSelfServiceFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * action and loading are kept as plain Views with no cast, so any view class carrying these ids
   * passes bind, and callers get only View methods on them.
   */
  @NonNull
  public final View action;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout cardWrapper;

  /**
   * conventGroup and timerGroup are ConstraintLayout Group helpers, whose visibility is applied to
   * the views they reference; bind requires them like any other child, so they need their ids in
   * the layout.
   */
  @NonNull
  public final Group conventGroup;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView empty;

  /**
   * Six TextViews, a one-place and ten-place pair each for hour, minutes and second; every digit
   * is its own view, so each pair is two separate lookups and two separate fields.
   */
  @NonNull
  public final TextView hourOnePlace;

  @NonNull
  public final TextView hourTenPlace;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView minutesOnePlace;

  @NonNull
  public final TextView minutesTenPlace;

  /**
   * powerSwitch is the framework android.widget.Switch, not a support or Material switch; a layout
   * that swaps in another class under power_switch fails the cast in bind.
   */
  @NonNull
  public final Switch powerSwitch;

  /**
   * RoundCornerShadowLayout is cast exactly, so only that class or a subclass may carry
   * power_switch_bg.
   */
  @NonNull
  public final RoundCornerShadowLayout powerSwitchBg;

  @NonNull
  public final TextView secondOnePlace;

  @NonNull
  public final TextView secondTenPlace;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final ImageView timerBg;

  @NonNull
  public final Group timerGroup;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Barrier, a helper that positions along the edge of the views it references;
   * it is looked up last because bind checks ids in field-name order.
   */
  @NonNull
  public final Barrier topCardBarrier;

  public StudyroomHomeSelfServiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View action, @NonNull ImageView actionIcon, @NonNull TextView actionText,
      @NonNull ConstraintLayout cardWrapper, @NonNull Group conventGroup, @NonNull TextView desc,
      @NonNull TextView empty, @NonNull TextView hourOnePlace, @NonNull TextView hourTenPlace,
      @NonNull View loading, @NonNull TextView minutesOnePlace, @NonNull TextView minutesTenPlace,
      @NonNull Switch powerSwitch, @NonNull RoundCornerShadowLayout powerSwitchBg,
      @NonNull TextView secondOnePlace, @NonNull TextView secondTenPlace,
      @NonNull TextView subTitle, @NonNull LinearLayout timer, @NonNull ImageView timerBg,
      @NonNull Group timerGroup, @NonNull TextView timerTitle, @NonNull TextView title,
      @NonNull Barrier topCardBarrier) {
    this.rootView = rootView;
    this.action = action;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.cardWrapper = cardWrapper;
    this.conventGroup = conventGroup;
    this.desc = desc;
    this.empty = empty;
    this.hourOnePlace = hourOnePlace;
    this.hourTenPlace = hourTenPlace;
    this.loading = loading;
    this.minutesOnePlace = minutesOnePlace;
    this.minutesTenPlace = minutesTenPlace;
    this.powerSwitch = powerSwitch;
    this.powerSwitchBg = powerSwitchBg;
    this.secondOnePlace = secondOnePlace;
    this.secondTenPlace = secondTenPlace;
    this.subTitle = subTitle;
    this.timer = timer;
    this.timerBg = timerBg;
    this.timerGroup = timerGroup;
    this.timerTitle = timerTitle;
    this.title = title;
    this.topCardBarrier = topCardBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomHomeSelfServiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so root layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomHomeSelfServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind receives the new root; attaching is then done by hand,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.studyroom_home_self_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomHomeSelfServiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, not layout order, and id always holds the one being
    // checked; with both desc and title missing, only desc is reported because the break comes
    // before title is searched.
    missingId: {
      id = R.id.action;
      View action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = (ImageView) rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.card_wrapper;
      ConstraintLayout cardWrapper = (ConstraintLayout) rootView.findViewById(id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.convent_group;
      Group conventGroup = (Group) rootView.findViewById(id);
      if (conventGroup == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = (TextView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hour_one_place;
      TextView hourOnePlace = (TextView) rootView.findViewById(id);
      if (hourOnePlace == null) {
        break missingId;
      }

      id = R.id.hour_ten_place;
      TextView hourTenPlace = (TextView) rootView.findViewById(id);
      if (hourTenPlace == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.minutes_one_place;
      TextView minutesOnePlace = (TextView) rootView.findViewById(id);
      if (minutesOnePlace == null) {
        break missingId;
      }

      id = R.id.minutes_ten_place;
      TextView minutesTenPlace = (TextView) rootView.findViewById(id);
      if (minutesTenPlace == null) {
        break missingId;
      }

      id = R.id.power_switch;
      Switch powerSwitch = (Switch) rootView.findViewById(id);
      if (powerSwitch == null) {
        break missingId;
      }

      id = R.id.power_switch_bg;
      RoundCornerShadowLayout powerSwitchBg = (RoundCornerShadowLayout) rootView.findViewById(id);
      if (powerSwitchBg == null) {
        break missingId;
      }

      id = R.id.second_one_place;
      TextView secondOnePlace = (TextView) rootView.findViewById(id);
      if (secondOnePlace == null) {
        break missingId;
      }

      id = R.id.second_ten_place;
      TextView secondTenPlace = (TextView) rootView.findViewById(id);
      if (secondTenPlace == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      LinearLayout timer = (LinearLayout) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_bg;
      ImageView timerBg = (ImageView) rootView.findViewById(id);
      if (timerBg == null) {
        break missingId;
      }

      id = R.id.timer_group;
      Group timerGroup = (Group) rootView.findViewById(id);
      if (timerGroup == null) {
        break missingId;
      }

      id = R.id.timer_title;
      TextView timerTitle = (TextView) rootView.findViewById(id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_card_barrier;
      Barrier topCardBarrier = (Barrier) rootView.findViewById(id);
      if (topCardBarrier == null) {
        break missingId;
      }

      // Runs only after all 23 lookups succeed; the root cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new StudyroomHomeSelfServiceFragmentBinding((ConstraintLayout) rootView, action,
          actionIcon, actionText, cardWrapper, conventGroup, desc, empty, hourOnePlace,
          hourTenPlace, loading, minutesOnePlace, minutesTenPlace, powerSwitch, powerSwitchBg,
          secondOnePlace, secondTenPlace, subTitle, timer, timerBg, timerGroup, timerTitle, title,
          topCardBarrier);
    }
    // The resource name gives the message the readable id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
