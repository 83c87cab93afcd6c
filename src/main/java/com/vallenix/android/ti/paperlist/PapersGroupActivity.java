/*
 * Hosts a tab bar over a view pager of paper lists, plus a toggle button that switches the visible
 * list in and out of a selection mode. setupViewPager builds the adapter from the current course's
 * config and the routed tiCourse and filter values, then wires page changes to the download
 * button's visibility and to analytics events. The click handler reads the current page's fragment
 * and pushes the new mode into that fragment's list adapter. showPdfGuide shows a one-time overlay
 * that is recorded in shared preferences.
 */
package com.vallenix.android.ti.paperlist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TabBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.paperlist.list.PapersFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StatHelper;
import unnamed.PapersPagerAdapter;
import unnamed.PdfGuideHelper;
import unnamed.QuizConfig;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;

@Route({"/{tiCourse}/paper/group"})
public class PapersGroupActivity extends BaseActivity {

    // Every bound view below is set by the matching view binding class, which throws if its id is
    // missing from the layout.
    @BindView(R.id.tab_bar)
    public TabBar tabBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.download_btn)
    public TextView downloadBtn;
    @BindView(R.id.guide_container)
    public ViewGroup guideContainer;
    @BindView(R.id.guide_icon)
    public ImageView guideIcon;
    // Assigned only in setupViewPager, which is the reason the click handler reads it through this
    // field rather than holding its own copy.
    public PapersPagerAdapter pagerAdapter;
    // Filled from the {tiCourse} segment of the route path and passed on to the pager adapter and
    // to the "course" stat property.
    @PathVariable
    public String tiCourse;
    // Optional query parameter handed unchanged to the pager adapter, and may be null.
    @RequestParam
    public String filter;

    // Must run after the views are bound, because every step dereferences tabBar, viewPager or
    // downloadBtn.
    public final void setupViewPager() {
        boolean hasOriginTab = false;
        CourseWithConfig config = CourseManager.getInstance().getCurrentCourse();

        // Page type 1 is the default; a course whose config answers true to showAllPaper switches
        // to type 2, for example a null config stays at 1.
        int pageType = 1;
        if (config != null && config.showAllPaper()) {
            hasOriginTab = true;
            pageType = 2;
        }

        pagerAdapter = new PapersPagerAdapter(getSupportFragmentManager(), tiCourse, filter, pageType);
        viewPager.setAdapter(pagerAdapter);
        // Only the single-type layout gets a fixed title; with the extra tab the tab bar shows
        // tabs instead.
        if (!hasOriginTab) {
            tabBar.setTitle(getString(R.string.paper_title));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only positions 0 and 1 are handled. The button is shown on the first page and hidden
            // on the second, and each case logs its own event; any other position changes nothing.
            public void onPageSelected(int position) {
                if (position == 0) {
                    downloadBtn.setVisibility(View.VISIBLE);
                    StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_func_paper_test_recommend");
                } else if (position == 1) {
                    downloadBtn.setVisibility(View.GONE);
                    StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_func_paper_test_all");
                }
            }

            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab bar is attached after the adapter is set, so it can read the pages already
        // present.
        tabBar.setViewPager(viewPager);
        // The button starts unselected, matching the initial -1 mode used when toggling.
        downloadBtn.setSelected(false);
        // Each click toggles the selected state and relabels the button. It then sets the current
        // fragment's list mode to -2 when selected or -1 when not, and calls notifyDataSetChanged
        // so visible rows rebind with the new mode.
        downloadBtn.setOnClickListener(v -> {
            // The fragment is looked up on each click, so the toggle always acts on whatever page
            // is current at that moment.
            PapersFragment fragment = getCurrentFragment(pagerAdapter);
            downloadBtn.setSelected(!downloadBtn.isSelected());
            updateDownloadButton(downloadBtn.isSelected());
            fragment.adapter.setMode(downloadBtn.isSelected() ? -2 : -1);
            fragment.adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ti_paper_list_group_activity;
    }

    @Override
    public String getPageName() {
        return "paper";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewPager();
        StatHelper.putProperty("course", tiCourse);
        StatHelper.putProperty("quiz_id", QuizConfig.getInstance().getQuizId());
    }

    // The page index comes from the tab bar's getVerticalScrollbarPosition, and the result is cast
    // to PapersFragment, so every page the adapter returns must be of that type.
    public final PapersFragment getCurrentFragment(PapersPagerAdapter pagerAdapter) {
        return (PapersFragment) pagerAdapter.getFragment(viewPager, tabBar.getVerticalScrollbarPosition());
    }

    // Shows the guide at most once per preference store: the flag is written true before the
    // overlay appears. An overlay dismissed, or never seen because of a crash, is not shown again.
    public void showPdfGuide() {
        boolean isShowed = SharedPrefs.getBoolean(
                "business.tiku.pref",
                "paper.list.pdf.guide",
                Boolean.FALSE);
        if (isShowed) {
            return;
        }
        SharedPrefs.putBoolean("business.tiku.pref", "paper.list.pdf.guide", Boolean.TRUE);

        PdfGuideHelper.showGuide(this);
        guideContainer.setVisibility(View.VISIBLE);
        // Tapping anywhere on the container hides it, restores the title bar, then removes the
        // guide.
        guideContainer.setOnClickListener(view -> {
            guideContainer.setVisibility(View.GONE);
            initTitleBar();
            PdfGuideHelper.hideGuide(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // Sets both the selected state and the label, so the text always matches the state; the click
    // handler calls it after toggling.
    public final void updateDownloadButton(boolean isSelect) {
        downloadBtn.setSelected(isSelect);
        downloadBtn.setText(isSelect ? "完成" : "下载");
    }
}
