/*
 * Builds the member-center benefits screen from a MemberConfig. It fills an expandable benefits
 * card and a column of detail images, one per benefit. A sticky tab strip is kept in step with the
 * scroll position through a hidden ViewPager. imageViews is shared by the card, scroll and tab
 * listeners, and index i always means benefit i, so populateDetails must run before those
 * listeners fire. The syncEnabled flag breaks the loop between scrolling and tab selection: each
 * side turns it off while it moves the other.
 */
package com.vallenix.android.module.vip.membercenter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.data.MemberBenefit;
import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.ui.MemberBenefitsCardView;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils2;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ResultFunction;
import unnamed.StatisticsLogger;
import com.bumptech.glide.request.target.Target;
import unnamed.ViewHelper2;
import unnamed.CollectionUtils;
import unnamed.BenefitsToggleListenerDefaults;
import unnamed.BaseFragmentPagerAdapter;

public class BenefitsView {
    public final MemberConfig config;
    public final FragmentActivity activity;
    /**
     * Created in setupTabs and kept GONE; it exists only so the tab layout has a pager to take its
     * tab count, titles and current item from.
     */
    public ViewPager viewPager;

    @BindView(R.id.benefits_detail_container)
    public ViewGroup benefitsDetailContainer;
    @BindView(R.id.buy_view)
    public TextView buyView;
    @BindView(R.id.tab_shade_view)
    public View shadeView;
    @BindView(R.id.tab_layout_container)
    public ViewGroup tabLayoutContainer;
    @BindView(R.id.benefits_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.scroll_View)
    public NestedScrollView scrollView;
    @BindView(R.id.member_expandable_card_view)
    public MemberBenefitsCardView memberBenefitsCardView;

    /**
     * Filled by populateDetails in benefit order; the card, scroll and tab listeners turn a
     * position into a scroll offset by indexing this list.
     */
    public List<ImageView> imageViews = new LinkedList<>();
    /**
     * Turned off for the duration of a programmatic scroll or page change, so the callback that
     * change triggers returns early instead of moving the other view back.
     */
    public boolean syncEnabled = true;


    public BenefitsView(FragmentActivity activity, MemberConfig config, View view) {
        this.activity = activity;
        this.config = config;
        // Must come before any use of the bound fields; it fills every @BindView field below
        // through BenefitsView_ViewBinding.
        ButterKnife.bind(this, view);
        // Member category 2 gets the first title; any other category gets the second.
        new ViewHelper2(memberBenefitsCardView)
                .setText(R.id.title_view, config.getMemberCat() == 2 ? "系统班权益" : "会员权益");
    }

    /**
     * Does nothing when there are no benefits; otherwise it hands the list to the card, pulls the
     * card up, and installs the expand, collapse and click listener.
     */
    public void bindCardView(final ResultFunction<MemberBenefit, Boolean> callback) {
        if (CollectionUtils.isEmpty(config.getMemberBenefits())) {
            return;
        }
        memberBenefitsCardView.setBenefits(config.getMemberBenefits());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) memberBenefitsCardView
                .getLayoutParams();
        if (layoutParams != null) {
            // A negative 20dp top margin makes the card overlap the content above it by 20dp.
            layoutParams.topMargin = DensityUtils2.dpToPx(-20.0F);
        }
        memberBenefitsCardView.setListener(new MemberBenefitsCardView.BenefitsToggleListener() {
            @Override
            public void onExpanded() {
                // Logs an expand event with a different id for member types 1, 2, 4 and 5; any
                // other type logs nothing.
                switch (config.getMemberType()) {
                    case 1:
                        StatisticsLogger.trackWithId(10012727L);
                        break;
                    case 2:
                        StatisticsLogger.trackWithId(10012754L);
                        break;
                    case 4:
                        StatisticsLogger.trackWithId(10012755L);
                        break;
                    case 5:
                        StatisticsLogger.trackWithId(10012756L);
                        break;
                }
            }

            @Override
            public void onItemClick(int position, MemberBenefit benefit) {
                // The position indexes imageViews, so populateDetails must already have built one
                // image per benefit in the same order.
                scrollView.scrollTo(0, imageViews.get(position).getBottom());
                callback.apply(benefit);
            }

            @Override
            public void onCollapsed() {
                // Collapsing is left to the listener's default behaviour.
                BenefitsToggleListenerDefaults.onCollapsed(this);
            }
        });
    }

    /**
     * Rebuilds one detail image per benefit. It returns early when there are no benefits or the
     * activity is gone or finishing.
     */
    public void populateDetails(final ResultFunction<MemberBenefit, Boolean> callback) {
        if (CollectionUtils.isEmpty(config.getMemberBenefits()) || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // imageViews is cleared here with the container, so the tab-to-image mapping starts fresh.
        imageViews.clear();
        // Dropping the old children keeps repeated calls from stacking a second set of images.
        benefitsDetailContainer.removeAllViews();

        // top, left and right margins of 20dp
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every image gets its own copy of these params, so they all get the same margins.
        linearLayout.topMargin = DensityUtils2.dpToPx(20.0F);
        linearLayout.leftMargin = DensityUtils2.dpToPx(20.0F);
        linearLayout.rightMargin = DensityUtils2.dpToPx(20.0F);

        for (int i = 0; i < config.getMemberBenefits().size(); i++) {
            final MemberBenefit benefit = config.getMemberBenefits().get(i);
            final ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(linearLayout));

            // keep the image's aspect ratio at the view's width
            Glide.with(getActivity())
                    .load(benefit.getDescImage())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // The height follows the drawable's aspect ratio at the view's current
                            // width. For example, a 750x375 drawable gives a ratio of 2, so a
                            // 1000px-wide view gets a height of 500.
                            float w = drawable.getIntrinsicWidth();
                            float h = drawable.getIntrinsicHeight();
                            float ratio = w / h;
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = (int) (imageView.getWidth() / ratio);
                            // Returning false lets Glide go on and set the drawable into the
                            // ImageView.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false leaves the failure to Glide's normal handling of the
                            // target.
                            return false;
                        }
                    })
                    .into(imageView);

            // The link opens first, then the caller's callback runs, then the click is reported to
            // analytics.
            imageView.setOnClickListener(v -> {
                openBenefitLink(benefit);
                callback.apply(benefit);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // show the shade only while touched
            imageView.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        shadeView.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        shadeView.setVisibility(View.GONE);
                        break;
                }
                // The touch is not consumed, so the click listener above still receives the tap.
                return false;
            });

            imageViews.add(imageView);
            benefitsDetailContainer.addView(imageView);
        }
    }

    /**
     * Wires the sticky tabs. Scrolling selects the tab of the image in view, and choosing a tab
     * scrolls to its image. It relies on imageViews from populateDetails.
     */
    public void setupTabs() {
        viewPager = new ViewPager(getActivity());
        viewPager.setAdapter(new BenefitsPagerAdapter());

        // The pager is never shown; the tab layout only reads its adapter's count and titles and
        // follows its current item.
        viewPager.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager);

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!syncEnabled) {
                return;
            }

            // toggle sticky tab title
            if (scrollY > memberBenefitsCardView.getBottom()) {
                tabLayoutContainer.setVisibility(View.VISIBLE);
            } else {
                tabLayoutContainer.setVisibility(View.GONE);
            }

            // synchronize page scroll to tab title scroll
            int currentPagePosition = 0;
            // With zero or one image there is nothing to sync, so only the sticky toggle above
            // applies.
            if (imageViews.size() <= 1) {
                return;
            }
            // Walks from the last image down to index 1 and picks the first one whose vertical
            // midpoint scrollY has reached; if none has, page 0 stays. For example, with 800px
            // images at tops 0, 800 and 1600 and scrollY 1300: image 2 has its midpoint at 2000
            // (not reached) and image 1 at 1200 (reached), so page 1 is chosen.
            for (int i = imageViews.size() - 1; i > 0; i--) {
                ImageView imageView = imageViews.get(i);
                if (scrollY >= imageView.getTop() + (imageView.getBottom() - imageView.getTop()) / 2) {
                    currentPagePosition = i;
                    break;
                }
            }
            // Without the flag, the tab selection caused by setCurrentItem would run onTabSelected
            // and snap the scroll to that image.
            syncEnabled = false;
            viewPager.setCurrentItem(currentPagePosition);
            syncEnabled = true;
        });

        // show the shade only while touched
        scrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    shadeView.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    shadeView.setVisibility(View.GONE);
                    break;
            }
            return false;
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skipped when the selection came from the scroll listener's setCurrentItem.
                if (!syncEnabled) {
                    return;
                }

                syncEnabled = false;
                // Scrolls to the bottom edge of the chosen tab's image. The flag is off so the
                // resulting scroll event doesn't reselect a tab.
                scrollView.scrollTo(0, imageViews.get(tab.getPosition()).getBottom());
                syncEnabled = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Does nothing for an empty link. Otherwise it first lets the router try the URL itself; only
     * when that returns false does it open the "/browser" route with the benefit's title and URL.
     */
    public final void openBenefitLink(MemberBenefit benefit) {
        if (TextUtils.isEmpty(benefit.getLinkUrl())) {
            return;
        }
        if (!Router.getInstance().route(getActivity(), benefit.getLinkUrl())) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/browser");
            builder.param("title", benefit.getTitle());
            builder.param("url", benefit.getLinkUrl());
            RouteRequest routeRequest = builder.build();
            Router.getInstance().route(getActivity(), routeRequest);
        }
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Gives the tab layout its count and titles straight from the config's benefit list on each
     * call, so tabs match the number of detail images.
     */
    public class BenefitsPagerAdapter extends BaseFragmentPagerAdapter {
        public BenefitsPagerAdapter() {
            super(BenefitsView.this.getActivity().getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return config.getMemberBenefits().size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int i) {
            return config.getMemberBenefits().get(i).getTitle();
        }

        @Override
        public Fragment getItem(int i) {
            return null;
        }
    }
}
