/*
 * Binds the lecture detail screen layout: its app bar, banner pager and indicator, purchase area,
 * tab layout, content pager and title bar views. inflate turns the layout resource into views and
 * passes the root to bind. bind looks up twenty-three children by ID in a fixed order and aborts
 * with a NullPointerException naming the first missing one. The root view is stored twice, as root
 * and as rootContainer, so both fields refer to the same ConstraintLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.adapter.LectureDetailMemberHintView;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class KeLectureDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FbViewPager banner;

  @NonNull
  public final ViewPagerIndicator bannerIndicator;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ConstraintLayout buyContainer;

  @NonNull
  public final TextView buyWithGroupon;

  /**
   * Not looked up by ID: bind fills it with rootView itself, so it is the same object as root and
   * as the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView customerService;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this ID;
   * specTrigger is typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LectureDetailMemberHintView memberHintView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saleInfo;

  @NonNull
  public final View specTrigger;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FbFlowLayout tags;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ActionBar titleBar;

  @NonNull
  public final FrameLayout titleBarContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is the androidx ViewPager, a different type from banner's FbViewPager. The view at
   * R.id.view_pager must be assignable to it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes root and rootContainer as separate parameters, though bind passes the same view for
   * both; a direct caller could pass different views.
   */
  public KeLectureDetailActivityBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrow, @NonNull FbViewPager banner,
      @NonNull ViewPagerIndicator bannerIndicator, @NonNull TextView buy,
      @NonNull ConstraintLayout buyContainer, @NonNull TextView buyWithGroupon,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView customerService,
      @NonNull View divider, @NonNull LectureDetailMemberHintView memberHintView,
      @NonNull TextView price, @NonNull TextView saleInfo, @NonNull View specTrigger,
      @NonNull TextView subtitle, @NonNull TextView summary, @NonNull TabLayout tabLayout,
      @NonNull FbFlowLayout tags, @NonNull TextView time, @NonNull TextView title,
      @NonNull ActionBar titleBar, @NonNull FrameLayout titleBarContainer,
      @NonNull TextView titleTextView, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.buy = buy;
    this.buyContainer = buyContainer;
    this.buyWithGroupon = buyWithGroupon;
    this.rootContainer = rootContainer;
    this.customerService = customerService;
    this.divider = divider;
    this.memberHintView = memberHintView;
    this.price = price;
    this.saleInfo = saleInfo;
    this.specTrigger = specTrigger;
    this.subtitle = subtitle;
    this.summary = summary;
    this.tabLayout = tabLayout;
    this.tags = tags;
    this.time = time;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBarContainer = titleBarContainer;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static KeLectureDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeLectureDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so root is always the inflated layout
    // root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ke_lecture_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeLectureDetailActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it on the failing ID.
    int id;
    // The first null lookup ends the block. With appbar_layout found but arrow missing, id is
    // R.id.arrow and the message names that resource.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.banner;
      FbViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      ViewPagerIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_container;
      ConstraintLayout buyContainer = rootView.findViewById(id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.buy_with_groupon;
      TextView buyWithGroupon = rootView.findViewById(id);
      if (buyWithGroupon == null) {
        break missingId;
      }

      // Cast directly rather than looked up, after the first seven lookups. If rootView is not a
      // ConstraintLayout, ClassCastException is thrown here and the later IDs are never checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.customer_service;
      TextView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.member_hint_view;
      LectureDetailMemberHintView memberHintView = rootView.findViewById(id);
      if (memberHintView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sale_info;
      TextView saleInfo = rootView.findViewById(id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.spec_trigger;
      View specTrigger = rootView.findViewById(id);
      if (specTrigger == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      FbFlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // ActionBar here is the project's title-bar view class, not the platform
      // android.app.ActionBar, which is not a View.
      id = R.id.title_bar;
      ActionBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      FrameLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. rootView is cast again here, so the
      // same object goes in as both root and rootContainer.
      return new KeLectureDetailActivityBinding((ConstraintLayout) rootView, appBarLayout, arrow,
          banner, bannerIndicator, buy, buyContainer, buyWithGroupon, rootContainer,
          customerService, divider, memberHintView, price, saleInfo, specTrigger, subtitle,
          summary, tabLayout, tags, time, title, titleBar, titleBarContainer, titleTextView,
          viewPager);
    }
    // getResourceName yields the package-qualified name in the form package:id/name, so the
    // exception text identifies the exact view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
