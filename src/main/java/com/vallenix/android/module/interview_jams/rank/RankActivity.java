/*
 * Shows a two-tab ranking screen for one jam, with one RankPageFragment per tab in a ViewPager
 * under a custom TabLayout. The title bar fades as the visible page's list scrolls. A single
 * shared scroll listener feeds each list's vertical offset through applyScrollOffset into
 * updateTitleBar. Selecting a page attaches that listener to the new page and reapplies the page's
 * stored offset, so the bar matches the list now on screen. Tab labels compute their colour from
 * the same offset with the same formula, so tabs and title bar stay in step. initViews runs after
 * super.onCreate and needs tabLayout, viewPager and titleBar already set.
 */
package com.vallenix.android.module.interview_jams.rank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import android.animation.ArgbEvaluator;
import unnamed.DensityUtils;
import unnamed.DimenUtils;
import unnamed.StatusBarUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import unnamed.ViewTintUtils;
import unnamed.ViewHolderHelper;

@Route("/interview_mock/rank")
public class RankActivity extends BaseActivity {
    /**
     * Passed to each page's arguments, so both tabs show rankings for the same jam.
     */
    @RequestParam
    public int jamId;
    /**
     * Index of the tab to open first; it is used directly as a ViewPager position, so with two
     * titles it is expected to be 0 or 1.
     */
    @RequestParam
    public int showRankType;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.title_bar)
    public View titleBar;

    /**
     * Array order defines the tab index, and that index is handed to each page as its rank type.
     */
    public final String[] tabTitles = {"本场排名", "试卷总排名"};
    public FragmentPagerItemAdapter pagerAdapter;
    /**
     * One listener instance shared by every page; it is created in initViews and stays null before
     * that.
     */
    public RecyclerView.OnScrollListener scrollListener;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_jams_rank_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Steps run in this order: status bar setup, back button, tab styling, page adapter, scroll
     * listener, page-change hook, then adapter attachment and initial selection.
     */
    public final void initViews() {
        // Makes the status bar see-through so the title bar can fade from transparent over the
        // page content.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setDarkStatusIcons(getWindow());

        ViewHolderHelper viewHolderHelper = new ViewHolderHelper(titleBar);
        // finishAfterTransition exists only from Lollipop onward, so older devices fall back to
        // plain finish().
        viewHolderHelper.setOnClickListener(R.id.back, v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Hides the right-hand title, so only the back button and tabs remain in the bar.
        viewHolderHelper.setVisibility(R.id.title_bar_right_title, View.GONE);
        // Installs the tab creator and indicator before setupWithViewPager builds the tabs, so
        // every tab uses the custom view.
        setupTabs(this, tabLayout);

        FragmentPagerItems.Creator fragments = FragmentPagerItems.with(this);
        // Tab index i is passed as the page's type: 0 for the first title and 1 for the second.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(tabTitles[i], RankPageFragment.class, RankPageFragment.createArguments(i, jamId));
        }
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragments.create());
        // Reads the scrolled list's offset rather than dy, so the bar reflects absolute position;
        // for example, after scrolling down 40 and back up 40, the offset is 0 again.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips updates once the activity is destroyed, because late scroll callbacks
                // would otherwise touch a dead window and views.
                if (isDestroyed()) {
                    return;
                }
                int offset = recyclerView.computeVerticalScrollOffset();
                applyScrollOffset(RankActivity.this, offset);
            }
        };

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getPage returns null for a page the adapter has not created yet, and the
                // instanceof check then skips it.
                Fragment fragment = pagerAdapter.getPage(position);
                if (fragment instanceof RankPageFragment) {
                    RankPageFragment rankPageFragment = (RankPageFragment) fragment;
                    // Attaches the shared listener to the newly shown page, so its scrolling
                    // drives the title bar from now on.
                    rankPageFragment.addScrollListener(getScrollListener(RankActivity.this));
                    // Without this, the bar would keep the previous page's fade until the new list
                    // next scrolls.
                    applyScrollOffset(RankActivity.this, rankPageFragment.getScrollOffset());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter must be attached before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // No page-change callback fires for an initial item that is already selected, so the first
        // page gets its listener in the posted block below.
        viewPager.setCurrentItem(showRankType);
        // Posting lets the pager create the page first; until then getPage may not return a
        // RankPageFragment.
        viewPager.post(() -> {
            Fragment fragment = pagerAdapter.getPage(showRankType);
            if (fragment instanceof RankPageFragment) {
                RankPageFragment rankPageFragment = (RankPageFragment) fragment;
                rankPageFragment.addScrollListener(scrollListener);
            }
        });
    }

    /**
     * The weight rises linearly from 0 at offset 0 to 1 at DimenUtils.dp(50) and is capped there.
     * At weight 0 the text is white on a transparent bar; at weight 1 it is black on a white bar.
     * For example, if DimenUtils.dp(50) returns 150, an offset of 75 gives weight 0.5, a mid-grey
     * on half-white.
     */
    public final void updateTitleBar(int offset) {
        float weight = Math.min(1.0f, offset * 1.0f / DimenUtils.dp(50));
        int textColor = (int) ArgbEvaluator.getInstance().evaluate(weight, Color.WHITE, Color.BLACK);
        // The predicate accepts every view, so the whole title bar is tinted.
        ViewTintUtils.tint(titleBar, textColor, v -> true);
        titleBar.setBackgroundColor((int) ArgbEvaluator.getInstance().evaluate(weight, Color.TRANSPARENT, Color.WHITE));
        // The icons switch only once the weight passes half: weight 0.5 still gets light icons,
        // and 0.6 gets dark ones.
        if (weight > 0.5) {
            StatusBarUtils.setDarkStatusIcons(getWindow());
        } else {
            StatusBarUtils.setLightStatusIcons(getWindow());
        }
    }

    public void setupTabs(Context context, TabLayout tabLayout) {
        tabLayout.setTabCreator(new TabLayout.TabCreator() {
            @Override
            public TabLayout.TabView createTabView(TabLayout.Tab tab) {
                // The text1 id and the custom view let the tab layout place the tab title in this
                // centred TextView.
                final TextView tabText = new TextView(context);
                tabText.setId(android.R.id.text1);
                tabText.setGravity(Gravity.CENTER);
                tab.setCustomView(tabText);
                // setSelected runs on every selection change, and on each call it restyles the
                // label.
                return tabLayout.new TabView(context) {
                    @Override
                    public void setSelected(boolean selected) {
                        super.setSelected(selected);
                        // Fall back to the default text view when no custom one is set
                        if (customTextView == null) {
                            customTextView = textView;
                        }
                        if (customTextView != null) {
                            // The selected tab is bold at size 16, and the others are regular at
                            // size 14.
                            customTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            customTextView.setTextSize(selected ? 16 : 14);

                            // Falls back to offset 0, which gives white text, when no current page
                            // is available yet.
                            RankPageFragment pageFragment = currentPageOf(RankActivity.this);
                            int offset = 0;
                            if (pageFragment != null) {
                                offset = pageFragment.getScrollOffset();
                            }
                            // Uses the same weight and colours as updateTitleBar, so labels turn
                            // from white to black together with the bar.
                            float weight = Math.min(1.0f, offset * 1.0f / DimenUtils.dp(50));
                            int textColor = (int) ArgbEvaluator.getInstance().evaluate(weight, Color.WHITE, Color.BLACK);
                            ViewTintUtils.tint(customTextView, textColor, v -> true);
                        }
                    }
                };
            }
        });
        tabLayout.setIndicatorRender(new TabLayout.IndicatorRender() {
            // Created once per renderer rather than on each draw call.
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            @Override
            public boolean render(Canvas canvas, RectF childRectF) {
                // Shifts the indicator up before drawing; the offset changes the rect passed in.
                childRectF.offset(0, -DensityUtils.dp(2));
                paint.setColor(context.getResources().getColor(R.color.fb_white));
                // Sets a blurred, offset shadow in a fixed translucent colour under the white
                // pill.
                paint.setShadowLayer(DimenUtils.dp(8), DimenUtils.dp(1), DimenUtils.dp(2), 0x3D3C7CFC);

                // A corner radius of half the height gives fully round ends; a rect 24 tall gets
                // radius 12.
                canvas.drawRoundRect(childRectF, childRectF.height() / 2, childRectF.height() / 2, paint);
                return true;
            }
        });
    }

    /**
     * Returns null before the adapter exists, because setupTabs runs before the adapter is built,
     * or when the selected page is missing or of another type.
     */
    public final RankPageFragment getCurrentPageFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        // Uses the selected tab's position, which setupWithViewPager keeps in sync with the pager.
        Fragment fragment = pagerAdapter.getPage(tabLayout.getSelectedTabPosition());
        if (fragment instanceof RankPageFragment) {
            return (RankPageFragment) fragment;
        }
        return null;
    }

    /**
     * Static helpers that take the activity explicitly, so the anonymous listeners and tab views
     * can reach its members.
     */
    public static RankPageFragment currentPageOf(RankActivity activity) {
        return activity.getCurrentPageFragment();
    }

    public static void applyScrollOffset(RankActivity containerActivity, int offset) {
        containerActivity.updateTitleBar(offset);
    }

    public static RecyclerView.OnScrollListener getScrollListener(RankActivity containerActivity) {
        return containerActivity.scrollListener;
    }
}
