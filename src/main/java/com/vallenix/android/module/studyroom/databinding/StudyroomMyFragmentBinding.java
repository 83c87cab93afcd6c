/*
 * Maps layout studyroom_my_fragment onto twelve typed child fields: a TitleBar, a ViewPager2 with
 * a TabLayout, two Group helpers, an ImageView and six TextViews, under a ConstraintLayout root.
 * inflate creates the tree and passes the root to bind, which resolves every child before
 * constructing, so an instance never exists with a field left unresolved. The first id that bind
 * cannot find is named in a NullPointerException, and a view of the wrong class under a known id
 * fails its cast.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class StudyroomMyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final TextView cardTitle;

  /**
   * contentGroup and noDateGroup are ConstraintLayout Group helpers; their visibility is applied
   * to the views they reference, and bind requires both ids to be present in the layout.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView moreData;

  /**
   * myCardPager and myCardTab are separate views looked up independently; nothing in this class
   * links the tab strip to the pager.
   */
  @NonNull
  public final ViewPager2 myCardPager;

  @NonNull
  public final TabLayout myCardTab;

  @NonNull
  public final TextView noData;

  @NonNull
  public final Group noDateGroup;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView reserve;

  /**
   * TitleBar is cast exactly, so the title_bar id must stay on that class or a subclass.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores all thirteen arguments unchecked; only bind guarantees they are non-null and come from
   * one tree.
   */
  public StudyroomMyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBg, @NonNull TextView cardTitle, @NonNull Group contentGroup,
      @NonNull TextView moreData, @NonNull ViewPager2 myCardPager, @NonNull TabLayout myCardTab,
      @NonNull TextView noData, @NonNull Group noDateGroup, @NonNull TextView place,
      @NonNull TextView remainTime, @NonNull TextView reserve, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.cardTitle = cardTitle;
    this.contentGroup = contentGroup;
    this.moreData = moreData;
    this.myCardPager = myCardPager;
    this.myCardTab = myCardTab;
    this.noData = noData;
    this.noDateGroup = noDateGroup;
    this.place = place;
    this.remainTime = remainTime;
    this.reserve = reserve;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the new root rather than the parent; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.studyroom_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomMyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field-name order and id always holds the current one; with both no_data and
    // title_bar absent, the break at no_data ends the block and only no_data is reported.
    missingId: {
      id = R.id.card_bg;
      ImageView cardBg = (ImageView) rootView.findViewById(id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = (TextView) rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = (Group) rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.more_data;
      TextView moreData = (TextView) rootView.findViewById(id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.my_card_pager;
      ViewPager2 myCardPager = (ViewPager2) rootView.findViewById(id);
      if (myCardPager == null) {
        break missingId;
      }

      id = R.id.my_card_tab;
      TabLayout myCardTab = (TabLayout) rootView.findViewById(id);
      if (myCardTab == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = (TextView) rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_date_group;
      Group noDateGroup = (Group) rootView.findViewById(id);
      if (noDateGroup == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = (TextView) rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = (TextView) rootView.findViewById(id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.reserve;
      TextView reserve = (TextView) rootView.findViewById(id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root other than ConstraintLayout throws
      // ClassCastException.
      return new StudyroomMyFragmentBinding((ConstraintLayout) rootView, cardBg, cardTitle,
          contentGroup, moreData, myCardPager, myCardTab, noData, noDateGroup, place, remainTime,
          reserve, titleBar);
    }
    // The resource name turns the raw integer id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
