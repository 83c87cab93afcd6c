/*
 * Builds the four-item bottom tab bar and keeps it in step with the fragment shown for each tab.
 * Each tab view is tagged with a key of fragmentClasses, and switchTab drives every switch: it
 * broadcasts the tap locally, updates the discovery icon mode and selection state, shows the tab's
 * fragment through switchFragment and then logs the click. Fragments are found again by their
 * class name, which is also the tag they are added under. currentTab, discoveryMode and
 * savedDiscoveryMode are shared state read and written across these calls, and initTabs must run
 * before findTabView can find any tab view.
 */
package com.vallenix.android.module.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.bangong.R;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.home.setting.ProfileFragment;
import com.vallenix.android.home.ti.TikuHomeFragment;
import com.vallenix.android.ke.home.LectureHomeFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContext;
import unnamed.StatisticsLogger;
import unnamed.PageTracker;
import unnamed.PageTrackManager;
import unnamed.Analytics;
import unnamed.TipManager;
import unnamed.SensorsAnalytics;
import unnamed.TabAnimationHelper;
import unnamed.CollectionUtils2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 首页 Tab 切换和徽标管理。
 */
public class HomeTabManager {

    /**
     * Keys are the tab tags set in initTabs, and the same strings are used for view lookups,
     * broadcasts and analytics. isTabFragment matches exact classes, so a subclass of one of these
     * fragments is not treated as a tab fragment.
     */
    public static final Map<String, Class<? extends Fragment>> fragmentClasses =
            new HashMap<String, Class<? extends Fragment>>() {{
                put("exercise", TikuHomeFragment.class);
                put("lecture", LectureHomeFragment.class);
                put("discovery", DiscoveryFragment.class);
                put("profile", ProfileFragment.class);
            }};

    public final ViewGroup tabContainer;
    public final FragmentManager fragmentManager;

    /**
     * Empty until the first switch, so the first switchTab call always counts as a real switch.
     */
    public String currentTab = "";
    /**
     * Mode the discovery icon shows now: 1 is the normal icon, and any other value is the
     * back-to-top icon.
     */
    public int discoveryMode = 1;
    /**
     * Mode to restore when the user returns to the discovery tab; switchTab copies discoveryMode
     * here when leaving it.
     */
    public int savedDiscoveryMode = 1;

    public HomeTabManager(ViewGroup tabContainer, FragmentManager fragmentManager) {
        this.tabContainer = tabContainer;
        this.fragmentManager = fragmentManager;
    }

    public static Class<? extends Fragment> getFragmentClass(String tabName) {
        return fragmentClasses.get(tabName);
    }

    public static boolean isTabFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        return fragmentClasses.containsValue(fragment.getClass());
    }

    /**
     * Sent on every tap, including a tap on the tab already shown, with isSwitchTab telling
     * listeners which case it was.
     */
    public final void sendTabClickBroadcast(String tabName, boolean isSwitchTab) {
        Intent intent = new Intent("home.tab.click");
        intent.putExtra("home.tab.name", tabName);
        intent.putExtra("home.is.switch.tab", isSwitchTab);
        LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
    }

    /**
     * Looks up the live fragment by its class name, the tag switchFragment adds it under; an
     * unknown or empty current tab, a fragment not yet added, or one that is not a
     * PageTracker.Page all give "home".
     */
    public String getCurrentTabPageName() {
        Class cls = getFragmentClass(currentTab);
        if (cls == null) {
            return "home";
        }
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getName());
        if (fragment instanceof PageTracker.Page) {
            return ((PageTracker.Page) fragment).getPageName();
        }
        return "home";
    }

    public View findTabView(String tabName) {
        if (tabContainer == null || tabContainer.getChildCount() == 0) {
            return null;
        }
        // An empty name falls back to the exercise tab, as switchTab does.
        if (TextUtils.isEmpty(tabName)) {
            tabName = "exercise";
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            // Tabs are matched by the string tag set in initTabs, not by position.
            if (child.getTag().equals(tabName)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Adds the items in the fixed order exercise, lecture, discovery, profile, so tab indexes in
     * the container follow that order.
     */
    public void initTabs(LayoutInflater inflater, String initialTab) {
        View online = inflater.inflate(R.layout.tab_item_view, null);
        TabAnimationHelper.setupTabItem(online, R.string.home_tab_question, R.drawable.tab_home);
        online.setTag("exercise");
        tabContainer.addView(online);

        View lecture = inflater.inflate(R.layout.tab_item_view, null);
        TabAnimationHelper.setupTabItem(lecture, R.string.home_tab_live, R.drawable.tab_lecture);
        lecture.setTag("lecture");
        tabContainer.addView(lecture);

        View discovery = inflater.inflate(R.layout.tab_item_view, null);
        TabAnimationHelper.setupTabItem(discovery, R.string.home_tab_discovery, R.drawable.tab_discovery);
        discovery.setTag("discovery");
        tabContainer.addView(discovery);

        View settings = inflater.inflate(R.layout.tab_item_view, null);
        TabAnimationHelper.setupTabItem(settings, R.string.home_tab_self, R.drawable.tab_settings);
        settings.setTag("profile");
        tabContainer.addView(settings);

        // Listeners are attached only after all items are added and tagged, because each click
        // reads the tapped view's tag as the tab name; every child of the container gets one.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabItem = tabContainer.getChildAt(i);
            tabItem.setOnClickListener(v -> {
                switchTab((String) v.getTag(), tabContainer);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Runs last so the tab views exist for findTabView and the selection loop; an empty
        // initialTab opens the exercise tab.
        switchTab(initialTab, tabContainer);
    }

    public boolean isDiscoveryTab() {
        return "discovery".equals(currentTab);
    }

    public final boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Logs a per-tab statistics id and collects a channel label for the shared bar.click event; an
     * unknown tag logs nothing per tab and sends the event with an empty extra map.
     */
    public final void trackTabClick(String tabName) {
        Map<String, Object> customExtra = new HashMap<>();
        if ("exercise".equals(tabName)) {
            StatisticsLogger.trackWithId(10010100L, "目标考试类别", TabAnimationHelper.findCurrentCardTitle());
            customExtra.put("channel", "练习");
        } else if ("lecture".equals(tabName)) {
            StatisticsLogger.trackWithId(20010001L);
            customExtra.put("channel", "课程");
        } else if ("discovery".equals(tabName)) {
            StatisticsLogger.trackWithId(30010001L);
            customExtra.put("channel", "发现");
            // For discovery, extra ids record whether a number marker or a red dot was showing at
            // the moment of the tap.
            View discoveryView = findTabView(tabName);
            if (discoveryView != null) {
                TextView notificationView = discoveryView.findViewById(R.id.tab_item_notification);
                if (isViewVisible(notificationView)) {
                    StatisticsLogger.trackWithId(30030013L);
                }
                View redDotView = discoveryView.findViewById(R.id.tab_item_red_dot);
                if (isViewVisible(redDotView)) {
                    StatisticsLogger.trackWithId(30030014L);
                }
            }
        } else if ("profile".equals(tabName)) {
            StatisticsLogger.trackWithId(40010100L);
            customExtra.put("channel", "我");
            // Opening the profile tab clears its new-item tip.
            TipManager.getInstance().clearTip("tip.mine.new.red");
        }
        Analytics.getInstance().sendClickEvent(findTabView(tabName), "bar.click", customExtra);
    }

    /**
     * Only the discovery tab reports badge exposure; updateTabBadge calls this after changing
     * visibility, passing what is actually visible.
     */
    public final void trackDiscoveryBadge(String tabName, boolean hasNotification, boolean hasRedDot) {
        if (!"discovery".equals(tabName)) {
            return;
        }
        if (hasRedDot) {
            StatisticsLogger.trackWithId(30030011L);
        }
        if (hasNotification) {
            StatisticsLogger.trackWithId(30030012L);
        }
    }

    /**
     * mode 为 1 时显示普通的发现图标，否则显示“回到顶部”图标。
     */
    public void setDiscoveryIconMode(int mode) {
        // Returning early on an unchanged mode avoids touching the views, which also means a mode
        // already held is never re-applied.
        if (mode == discoveryMode) {
            return;
        }
        discoveryMode = mode;
        View tabItem = findTabView("discovery");
        ImageView icon = tabItem.findViewById(R.id.tab_item_icon);
        TextView text = tabItem.findViewById(R.id.tab_item_text);
        if (mode == 1) {
            icon.setImageResource(R.drawable.tab_discovery);
            text.setText(R.string.home_tab_discovery);
        } else {
            icon.setImageResource(R.drawable.tab_discovery_to_top);
            text.setText(R.string.home_tab_to_top);
        }
    }

    /**
     * Changes only the mode restored on the next entry to discovery; the icon itself is not
     * redrawn here.
     */
    public void setSavedDiscoveryMode(int mode) {
        savedDiscoveryMode = mode;
    }

    /**
     * Reuses the fragment registered under the class name, or creates one by reflection, which
     * needs a public no-argument constructor; an unknown tag or a failed creation leaves the
     * screen unchanged.
     */
    public final void switchFragment(FragmentManager fm, String tabName) {
        Class cls = getFragmentClass(tabName);
        if (cls == null) {
            return;
        }

        Fragment fragment = fm.findFragmentByTag(cls.getName());
        if (fragment == null) {
            try {
                fragment = (Fragment) cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fragment == null) {
            return;
        }

        // Hides every other tab fragment the manager holds; fragments whose class is not in
        // fragmentClasses are left alone.
        List<Fragment> fragments = fm.getFragments();
        FragmentTransaction ft = fm.beginTransaction();
        boolean exist = false;
        if (!CollectionUtils2.isEmpty(fragments)) {
            for (Fragment f : fragments) {
                if (isTabFragment(f) && f != fragment) {
                    ft.hide(f);
                }
                if (f == fragment) {
                    exist = true;
                }
            }
        }
        // A newly created fragment is added under its class name so later findFragmentByTag calls
        // find it; only a fragment already in the manager gets an explicit page-show report here.
        if (!exist) {
            ft.add(android.R.id.tabcontent, fragment, fragment.getClass().getName());
        } else if (fragment instanceof PageTracker.Page) {
            PageTrackManager.getInstance().onPageShow((PageTracker.Page) fragment);
        }
        ft.show(fragment);
        // commitAllowingStateLoss lets a switch go through after the state is saved, at the cost
        // that such a change can be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
        SensorsAnalytics.trackScreen(fragment);
    }

    public void selectTab(String tabName) {
        switchTab(tabName, tabContainer);
    }

    /**
     * The container argument is the one used for animations and selection; selectTab and initTabs
     * pass the field.
     */
    public final void switchTab(String tabName, ViewGroup tabContainer) {
        if (TextUtils.isEmpty(tabName)) {
            tabName = "exercise";
        }
        // Re-tapping the shown tab only plays its animation after the broadcast: there is no
        // fragment change and no click tracking.
        boolean isSwitchTab = !tabName.equals(currentTab);
        sendTabClickBroadcast(tabName, isSwitchTab);
        if (!isSwitchTab) {
            TabAnimationHelper.playAnimationForTag(tabContainer, tabName);
            return;
        }

        // This must run before currentTab is updated, because it reads the tab being left.
        // Example: on discovery with mode 2, moving to lecture saves 2 and shows the normal icon;
        // coming back calls setDiscoveryIconMode(2) and the back-to-top icon returns.
        if ("discovery".equals(currentTab)) {
            savedDiscoveryMode = discoveryMode;
            setDiscoveryIconMode(1);
        } else if ("discovery".equals(tabName)) {
            setDiscoveryIconMode(savedDiscoveryMode);
        }

        currentTab = tabName;
        TabAnimationHelper.playAnimationForIndex(tabContainer, tabName);
        // Exactly the child at the new tab's index is marked selected; the index is recomputed for
        // each child.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            child.setSelected(i == TabAnimationHelper.indexOfTabTag(tabName, tabContainer));
        }
        // Tracking runs after the fragment switch, and a discovery tap reads badge visibility as
        // updateTabBadge last left it.
        switchFragment(fragmentManager, tabName);
        trackTabClick(tabName);
    }

    /**
     * Returns false when no tab carries that tag, and true otherwise.
     */
    public boolean updateTabBadge(String tabName, int number, boolean redDot) {
        View tabItemView = findTabView(tabName);
        if (tabItemView == null) {
            return false;
        }

        TextView notificationView = tabItemView.findViewById(R.id.tab_item_notification);
        boolean showMarker = number > 0;
        if (notificationView != null) {
            // Counts of 10 or more use the notification background and smaller counts the red-dot
            // background; the text is capped, so 5 shows "5", 42 shows "42" and 150 shows "99+".
            int markerResid = number >= 10 ? R.drawable.tab_item_notification : R.drawable.tab_item_red_dot;
            notificationView.setBackground(tabItemView.getContext().getResources().getDrawable(markerResid));
            notificationView.setText(number > 99 ? "99+" : String.valueOf(number));
            // Zero or negative numbers hide the marker, though its text is still set to that
            // number.
            notificationView.setVisibility(showMarker ? View.VISIBLE : View.GONE);
        }

        View redDotView = tabItemView.findViewById(R.id.tab_item_red_dot);
        if (redDotView != null) {
            // The plain red dot shows only when requested and no number is showing, so the two
            // never appear together.
            redDotView.setVisibility(redDot && !showMarker ? View.VISIBLE : View.GONE);
        }

        // Visibility is read back from the views so the tracked state matches what the user sees.
        boolean hasNotification = notificationView != null && notificationView.getVisibility() == View.VISIBLE;
        boolean hasRedDot = redDotView != null && redDotView.getVisibility() == View.VISIBLE;
        trackDiscoveryBadge(tabName, hasNotification, hasRedDot);
        return true;
    }
}
