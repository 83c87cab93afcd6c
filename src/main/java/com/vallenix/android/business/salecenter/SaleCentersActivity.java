/*
 * Screen that shows one sale center as a pager of guide pages. onCreate wires the back and history
 * buttons and loads the center through loadCenter. When the center arrives, showGuides builds a
 * CenterPagerAdapter with one fragment per guide, links the tabs, title bar and switcher to the
 * pager, and starts tracking. Page changes and finish call reportGuideExit, which reads each
 * page's guide from that fragment's ContentSPUViewModel to report view time. getHistoryEntry and
 * getSourceFallback return null here, and createGuideFragment builds a ContentSPUFragment.
 */
package com.vallenix.android.business.salecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.history.SaleCenterHistoryDialog;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.HistorySource;
import unnamed.SaleGuideHelper;
import unnamed.SaleGuideService;
import unnamed.SaleTrackingHelper;
import unnamed.ScrollLinkageHelper;
import unnamed.StatusBarUtils;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProviders;

/**
 * A numeric last path segment fills centerId; any other segment fills bizName.
 */
@Route({"/sale/guide/center/{centerId:\\d+}", "/sale/guide/center/{bizName}"})
public class SaleCentersActivity extends BaseActivity {
    @PathVariable
    public String bizName;
    @PathVariable
    public long centerId;
    @RequestParam
    public String payUrl;
    @BindView(R.id.title_bar)
    public View titleBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.title_bar_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.switcher_text)
    public TextView switcherText;

    // Created on first use by getDialogManager.
    public DialogManager unqueuedDialogManager;

    @RequestParam(alternate = "tikuPrefix")
    public String tiCourse;
    @RequestParam(alternate = "vallenix_source", value = "fb_source")
    public String source;
    @RequestParam
    public int selectedGuideId;

    public String getSource() {
        return source;
    }

    // Arguments only fill fields that are still empty, so values from the route win. The request
    // itself uses the passed arguments, not the fields.
    public void loadCenter(String bizName, long centerId, RspObserver<GuideCenter> rspObserver) {
        if (TextUtils.isEmpty(this.bizName)) {
            this.bizName = bizName;
        }
        if (this.centerId <= 0) {
            this.centerId = centerId;
        }
        SaleGuideService.getInstance()
                .fetchCenter(bizName, centerId, selectedGuideId, tiCourse)
                .subscribe(rspObserver);
    }

    // Needs the bound views, because it configures viewPager, tabLayout and switcherText.
    // Everything here depends on the adapter, so the adapter is set first.
    public void showGuides(List<GuideCenter.SaleGuide> guideList, String payUrl) {
        final CenterPagerAdapter adapter = new CenterPagerAdapter(this, getSupportFragmentManager(), guideList, payUrl, getSourceFallback(), bizName);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the pager's first page. Exit reporting and the timing restart
            // happen only when the page really changes.
            int selectedPage = 0;

            @Override
            public void onPageSelected(int position) {
                if (selectedPage != position) {
                    reportGuideExit(selectedPage);
                    SaleTrackingHelper.stopViewTiming();
                    selectedPage = position;
                    // The change is tracked only when there is more than one guide. getSaleGuideAt
                    // can return null if that page's fragment is not attached.
                    if (guideList.size() > 1) {
                        FullGuideCenter.SaleGuide saleGuide = adapter.getSaleGuideAt(position);
                        SaleTrackingHelper.trackOperation("productgroup_change", saleGuide, null, getSelf(), null, getBizNameOf(SaleCentersActivity.this));
                    }
                }

                // With more than two guides the switcher text shows the selected title, so each
                // guide's selected flag is kept in step with the page.
                if (guideList.size() > 2) {
                    for (int i = 0; i < guideList.size(); i++) {
                        guideList.get(i).setSelected(i == position);
                        if (i == position) {
                            switcherText.setText(guideList.get(i).getTitle());
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posted so that it runs on a later main-thread pass after the pager is set up. It reports
        // the first page's element show only when there are several guides.
        viewPager.post(() -> {
            SaleTrackingHelper.stopViewTiming();
            if (guideList.size() > 1) {
                FullGuideCenter.SaleGuide saleGuide = adapter.getSaleGuideAt(0);
                SaleTrackingHelper.trackElementShow("productgroup_change", saleGuide, null, getSelf(), null, bizName);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Tabs are hidden for zero or one guide. Otherwise the pager jumps without animation to
        // the first guide marked selected, and scrolling is linked to the current page's recycler
        // view.
        if (CollectionUtils2.isEmpty(guideList) || guideList.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < guideList.size(); i++) {
                if (guideList.get(i).isSelected()) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
            ScrollLinkageHelper.link(getWindow(), tabLayout, titleBar,
                    page -> {
                        Fragment targetFragment = adapter.getItem(page);
                        // Returns null while the page fragment has no view yet.
                        RecyclerView recyclerView = targetFragment.getView() == null ? null : targetFragment.getView().findViewById(R.id.recycler_view);
                        return recyclerView;
                    },
                    SaleGuideHelper::isTagNotCancel);
        }
        // switchers
        final boolean switcher = SaleGuideHelper.bindSwitcher(this, guideList, findViewById(R.id.switcher), page -> viewPager.setCurrentItem(page, false));
        // A bound switcher replaces the tabs, so the tab layout is hidden even when there are
        // several guides.
        if (switcher) {
            tabLayout.setVisibility(View.GONE);
        }

        SaleCenterStatisticsUtil.trackPrimarySource(payUrl, SaleCenterStatisticsUtil.getSourceFromIntent(this));
        SaleCenterStatisticsUtil.trackTabSelection(tabLayout, bizName, tiCourse, guideList);
    }

    @Override
    public DialogManager getDialogManager() {
        if (unqueuedDialogManager == null) {
            unqueuedDialogManager = new DialogManager(getLifecycle(), false);
        }
        return unqueuedDialogManager;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sales_center_activity;
    }

    @Override
    public void finish() {
        // Reports view time for the current page before closing, but only once the adapter exists,
        // since finish can be called before the center has loaded.
        if (viewPager != null && viewPager.getAdapter() instanceof CenterPagerAdapter) {
            reportGuideExit(viewPager.getCurrentItem());
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        ViewHelper2 helper = new ViewHelper2(findViewById(R.id.content));
        final HistorySource<?> historyRequest = getHistoryEntry();
        helper.setOnClick(R.id.back, view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The history icon is visible only when getHistoryEntry returns a source.
        helper.setVisible(R.id.history_icon, historyRequest != null);
        helper.setOnClick(R.id.history_icon, view -> {
            SaleCenterHistoryDialog.fetchAndShow(getSelf(), historyRequest);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        loadCenter(bizName, centerId, new RspObserver<GuideCenter>(this) {
            @Override
            public void onRspData(@NonNull GuideCenter center) {
                showGuides(center.getSaleGuides(), getPayUrlOf(SaleCentersActivity.this));
            }
        });

        // For the numeric route, bizName is empty, so the center id is used as the business name.
        SaleCenterStatisticsUtil.trackCenterEntry(this, TextUtils.isEmpty(bizName) ? String.valueOf(centerId) : bizName, tiCourse, selectedGuideId);

        SaleCentersPayViewModel.create(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SaleTrackingHelper.pauseViewTiming();
    }

    @Override
    public void onResume() {
        super.onResume();
        SaleTrackingHelper.startViewTiming();
    }

    public HistorySource<?> getHistoryEntry() {
        return null;
    }

    public String getSourceFallback() {
        return null;
    }


    // Keeps its own list of fragments, one per guide, created up front in the constructor.
    public static class CenterPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new LinkedList<>();
        public final List<GuideCenter.SaleGuide> guides;

        public CenterPagerAdapter(SaleCentersActivity activity, FragmentManager fragmentManager, List<GuideCenter.SaleGuide> guideList, String payUrl, String sourceFallback, String bizName) {
            super(fragmentManager);
            this.guides = guideList;
            for (int i = 0; i < guides.size(); i++) {
                fragments.add(activity.createGuideFragment(guides.get(i), payUrl, sourceFallback));
            }
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The FragmentManager may return an existing fragment, for example after a restore,
            // instead of the one built in the constructor. Storing it keeps getItem pointing at
            // the fragment that is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        @Nullable
        public String getPageTitle(int position) {
            return guides.get(position).getTitle();
        }

        /**
         * Returns null for a missing list, a position out of range, or a fragment that is detached
         * or has no activity. Otherwise it reads the guide from that fragment's
         * ContentSPUViewModel, which stays null until the guide detail has been posted.
         */
        public FullGuideCenter.SaleGuide getSaleGuideAt(int position) {
            if (guides == null) return null;
            if (position < 0 || position >= guides.size()) return null;
            Fragment targetFragment = getItem(position);
            if (targetFragment.isDetached() || targetFragment.getActivity() == null) return null;
            return ViewModelProviders.of(targetFragment).get(ContentSPUViewModel.class).getSaleGuideLiveData().getValue();

        }

    }

    public Fragment createGuideFragment(GuideCenter.SaleGuide saleGuide, String payUrl, String fallback) {
        return ContentSPUFragment.newInstance(saleGuide, payUrl, fallback, bizName);
    }

    @Override
    public String getPageId() {
        return "lecture.guidcenter";
    }


    public void reportGuideExit(int position) {
        // Guards against calls made before the adapter exists and against positions past the last
        // page.
        if (viewPager == null || viewPager.getAdapter() == null || position >= viewPager.getAdapter().getCount()) {
            return;
        }
        CenterPagerAdapter centerPagerAdapter = (CenterPagerAdapter) viewPager.getAdapter();
        Fragment fragmentItem = centerPagerAdapter.getItem(position);
        if (!(fragmentItem instanceof ContentSPUFragment)) {
            return;
        }
        ContentSPUFragment fragment = (ContentSPUFragment) fragmentItem;
        SaleTrackingHelper.trackContentViewTime(centerPagerAdapter.getSaleGuideAt(position), fragment, bizName);
    }

    // Static accessors that the inner listeners and callbacks use to read the activity's fields.
    public static String getPayUrlOf(SaleCentersActivity saleCentersActivity) {
        return saleCentersActivity.payUrl;
    }


    public static BaseActivity prepareActivity(SaleCentersActivity saleCentersActivity) {
        return saleCentersActivity.getSelf();
    }

    public static String getBizNameOf(SaleCentersActivity saleCentersActivity) {
        return saleCentersActivity.bizName;
    }
}
