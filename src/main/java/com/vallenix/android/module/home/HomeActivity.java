/*
 * Builds the home screen around a bottom tab bar and keeps the bar in step with routing and live
 * data. onCreate makes the status bar transparent, builds a HomeTabManager over the
 * android.R.id.tabs container and selects the routed `tab`. It then attaches
 * HomeEpisodeRemindLogic to the tab content container and the last tab. Two view models drive the
 * discovery tab: the notification count sets its badge, and the discovery mode sets its icon.
 * Routed parameters are injected into the public fields, and onNewIntent re-injects them and
 * selects the tab again.
 */
package com.vallenix.android.module.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.vallenix.android.bangong.R;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.annotation.TaskMovedOnBack;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import unnamed.ActivityEvents;
import unnamed.ActivityHelper;
import unnamed.DiscoveryModeViewModel;
import unnamed.GuideController;
import unnamed.HomeTabBinder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NotificationCountViewModel;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.TabNameProvider;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.core.view.WindowInsetsCompat;

@Route({"/home"})
@TaskMovedOnBack
@SensorsDataIgnoreTrackAppViewScreen
public class HomeActivity extends BaseActivity implements TabNameProvider, ActivityEvents.Listener, LifecycleOwner, DiscoveryFragment.TabIdProvider {
    // Null until onCreate builds it, so getCurrentTabName, onNewIntent and the notification
    // observer all check for null first.
    public HomeTabManager tabManager;

    // 传递进来的发现 Tab 的 ID
    @RequestParam(value = "tableId")
    public int discoveryTabId = -1;

    // Name of the tab to select, used once in onCreate and again on every new intent; it may be
    // null when not routed.
    @RequestParam
    public String tab;
    @RequestParam
    public String entrySource;

    public HomeActivity() {
        new GuideController(this);
    }

    // Runs on every onResume, so earlier observers are removed first; otherwise each resume would
    // add one more observer and a single count change would update the badge once per resume.
    public final void observeNotifications() {
        NotificationCountViewModel countViewModel 
                = ViewModelProviders.of(this).get(NotificationCountViewModel.class);
        countViewModel.getCount().removeObservers(this);
        countViewModel.getCount().observe(this, notificationCount -> {
            if (tabManager != null && notificationCount != null)
                tabManager.updateTabBadge("discovery",
                        notificationCount.getDiscoverNotificationCount(),
                        notificationCount.isExploreShow());
        });
        // The observer is attached before the fetch, so the fetched counts reach the badge.
        countViewModel.fetchAllUnreadCounts();
    }

    @Override
    public String getCurrentTabName() {
        // Falls back to "home" when the tab manager does not exist yet, such as before onCreate.
        return tabManager == null ? "home" : tabManager.getCurrentTabPageName();
    }

    @Override
    public int getTabId() {
        return discoveryTabId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());

        ViewGroup tabs = (ViewGroup)this.findViewById(android.R.id.tabs);
        // The tab manager must exist before the binder and the reminder logic below, which both
        // receive it.
        this.tabManager = new HomeTabManager(tabs, this.getSupportFragmentManager());

        this.tabManager.initTabs(this.getLayoutInflater(), this.tab);

        ActivityHelper.setStatusBarConfig(this, isStatusBarEnabled());
        new HomeTabBinder(this, this, tabManager);

        final ViewGroup fullscreenContainer = (ViewGroup)this.findViewById(android.R.id.tabcontent);
        this.applyWindowInsets(fullscreenContainer);
        // The reminder is anchored to the last tab view; with no tab children, no reminder logic
        // is created.
        if (tabs.getChildCount() >= 1) {
            View meTabView = tabs.getChildAt(tabs.getChildCount() - 1);
            // The lambda lets the reminder card switch tabs through the tab manager by name.
            new HomeEpisodeRemindLogic(this, this, targetTabName -> HomeActivity.this.tabManager.selectTab(targetTabName), fullscreenContainer, meTabView);
        }

        ViewModelProviders.of(this).get(DiscoveryModeViewModel.class).getDiscoveryModeLiveData().observe(this, discoveryInfo -> {
            // Maps true to mode 1 and false to mode 2; discoveryInfo is unboxed here.
            int mode = 1;
            if (!discoveryInfo) {
                mode = 2;
            }
            // The icon changes at once only while the discovery tab is selected; otherwise the
            // mode is stored so the tab manager can apply it later.
            if (tabManager.isDiscoveryTab()) {
                tabManager.setDiscoveryIconMode(mode);
            } else {
                tabManager.setSavedDiscoveryMode(mode);
            }
        });
        PrivacyManager.showPrivacyDialog("shenlun", this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent that getIntent returns, and runs before the re-injection so the new
        // intent is in place for it.
        this.setIntent(intent);
        Router.getInstance().inject(this);
        if (this.tabManager != null) {
            this.tabManager.selectTab(this.tab);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        checkTabManager();

        observeNotifications();
        ActivityHelper.attachPresenter(getPresenter());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    // After the default handling, any insets that are not consumed are sent to each child as the
    // same copied set. Each child therefore gets the full insets, one after another. The original
    // insets are returned unchanged.
    public final void applyWindowInsets(final ViewGroup fullscreenContainer) {
        ViewCompat.setOnApplyWindowInsetsListener(fullscreenContainer, (view, insets) -> {
            final WindowInsetsCompat dispatchInsetsResult = ViewCompat.onApplyWindowInsets(view, insets);
            if (!dispatchInsetsResult.isConsumed()) {
                WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(
                        new WindowInsets(insets.toWindowInsets()));
                int childCount = fullscreenContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = fullscreenContainer.getChildAt(i);
                    ViewCompat.dispatchApplyWindowInsets(child, insetsCompat);
                }
            }
            return insets;
        });
    }

    public final void checkTabManager() {
        if (tabManager == null) {
            return;
        }
    }
}
