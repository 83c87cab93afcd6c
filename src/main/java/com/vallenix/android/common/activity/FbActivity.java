/*
 * Base screen that builds its content view, injects route extras, and creates its presenter,
 * dialog manager and font-scale listener in onCreate. It then forwards lifecycle, menu, back-press
 * and loading-dialog calls to the presenter. It keeps listener lists for activity results,
 * configuration changes and fragment events, and tracks its paused, stopped and destroyed state in
 * flags. Page requests register through apiRegistry so that onDestroy can cancel them. finish may
 * open "/home" when this was the last page.
 */
package com.vallenix.android.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.R;
import com.vallenix.android.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityCallbackHelper;
import unnamed.ActivityCallbacks;
import unnamed.ActivityEventHelper;
import unnamed.ActivityListener;
import unnamed.ActivityObserver;
import unnamed.ActivityRouter;
import unnamed.ActivityStack;
import unnamed.AppContextHolder;
import unnamed.AppPreferences;
import unnamed.BroadcastRegistry;
import unnamed.ComponentHost;
import unnamed.ComponentRegistry;
import unnamed.CollectionUtils2;
import unnamed.ActivityPresenter;
import unnamed.FontScaleManager;
import unnamed.ListenerHost;
import unnamed.LogFacade;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.AppServiceLocator;
import unnamed.StateHost;
import unnamed.StatisticsLogger;
import unnamed.ViewBindingUtils;
import unnamed.ApiCall;
import unnamed.ApiOwner;

/**
 * 可根据业务需要给子类实现一些通用功能
 */
public abstract class FbActivity extends AppCompatActivity implements ComponentHost, BroadcastRegistry.Callback, StateHost,
        ActivityCallbacks.Delegate, ListenerHost, ApiOwner {
    /**
     * Null until createPresenter runs in onCreate; most lifecycle and input overrides call it
     * without a null check, so they need onCreate to have run.
     */
    public ActivityPresenter<?> presenter;
    public ComponentRegistry componentRegistry = new ComponentRegistry();
    public DialogManager dialogManager;

    public FontScaleManager.Listener fontScaleListener;
    /**
     * Created on the first add; the last handler added sits at the end of the list, and
     * onBackPressed asks it first.
     */
    public List<BackPressHandler> backPressHandlers;
    public ActivityRouter loadingHelper;

    public boolean paused = false;
    public boolean stopped = false;
    public boolean destroyed = false;

    public FbActivity() {
        new ActivityObserver(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Theme.AppCompat.DayNight 只支持主题是日夜切换的主题，对其他主题做一定的适配
        boolean isNightMode = isNightModeSupported()
                && AppPreferences.getInstance().getTheme() == ThemePlugin.THEME.NIGHT;
        // Night mode is used only when the subclass supports it and the stored theme is NIGHT; in
        // every other case the local mode is forced to MODE_NIGHT_NO. It is set before the base
        // context is attached.
        AppCompatDelegate delegate = getDelegate();
        delegate.setLocalNightMode(isNightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.attachBaseContext(newBase);
    }

    /**
     * A color resource id; onCreate skips setting the window background when this returns 0.
     */
    public int getWindowBackgroundColor() {
        return R.color.bg_window;
    }

    @Override
    public boolean isCustomTitleBar() {
        return ActivityCallbackHelper.isCustomTitleBar(this);
    }

    public boolean isFontScaleEnabled() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return ActivityCallbackHelper.isStatusBarEnabled(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return ActivityCallbackHelper.isSwipeBackEnabled(this);
    }

    /**
     * 0 means no layout id; onCreate then tries to inflate a root view through ViewBindingUtils
     * instead.
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindPresenter(Class clazz) {
        presenter.bind(clazz);
    }

    @Override
    public void unbindPresenter(Class clazz) {
        presenter.unbind(clazz);
    }

    @Override
    public ComponentRegistry getComponentRegistry() {
        return componentRegistry;
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry br =  new BroadcastRegistry();
        // Listens for "kill.activity" and "update.theme", but onBroadcast here has an empty body,
        // so a subclass must override it to react.
        br.register("kill.activity", this);
        br.register("update.theme", this);
        return br;
    }

    @Override
    public boolean isFinishedOrDestroyed() {
        // The destroyed flag is set in onDestroy after super returns. It is combined with the
        // platform's finishing and destroyed checks.
        return isFinishing() || isDestroyed() || destroyed;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the presenter consumes the item, it is tracked and true is returned without calling
        // super. Otherwise super decides the result, and the item is tracked on that path too.
        boolean r = presenter.onOptionsItemSelected(item);
        if (r) {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return r;
        }
        boolean r1 = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return r1;
    }

    public ActivityPresenter<?> getPresenter() {
        return presenter;
    }

    public AppServiceLocator getServiceLocator() {
        return AppServiceLocator.getInstance();
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    /**
     * 收到返回键后，按后加入先回调的顺序逐一回调，直到有回调拦截为止
     *
     * @param handler 回调
     */
    @Deprecated
    public void addBackPressHandler(BackPressHandler handler) {
        if (backPressHandlers == null) {
            backPressHandlers = new LinkedList<>();
        }
        backPressHandlers.add(handler);
    }

    public List<ActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<>();

    public void addActivityResultListener(ActivityResultListener listener) {
        // Duplicates are ignored. The copy-on-write list lets a listener remove itself while
        // onActivityResult is iterating.
        if (!activityResultListeners.contains(listener)) {
            activityResultListeners.add(listener);
        }
    }

    public void removeActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    public void removeBackPressHandler(BackPressHandler handler) {
        if (backPressHandlers != null && backPressHandlers.contains(handler)) {
            backPressHandlers.remove(handler);
        }
    }

    @Override
    public void finish() {
        // super.finish runs first; the redirect checks below run only after the page is already
        // finishing.
        super.finish();

        if (!shouldRedirectToHome())
            return;

        // 若当前不是首页且是最后一个页面，手动返回首页
        Class homeClazz = FbAppConfig.getInstance().getLaunchActivity();
        // The launch activity itself never triggers the redirect; classes are compared by name.
        if (homeClazz != null && TextUtils.equals(homeClazz.getName(), getClass().getName())) {
            return;
        }
        List<Activity> list = ActivityStack.getActivities();
        int size = CollectionUtils2.isEmpty(list) ? 0 : list.size();
        // Redirects when the stack is empty, or when it holds one entry that has no top activity
        // or whose top is this class. Example: finishing a detail page opened alone gives a stack
        // of [Detail], size 1, with the top matching, so "/home" opens with CLEAR_TOP and the exit
        // animation.
        if (size <= 0 || (size == 1 && (ActivityStack.getTopActivity() == null
                || TextUtils.equals(ActivityStack.getTopActivity().getClass().getName(), getClass().getName())))) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/home");
            builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setAnim(0, R.anim.activity_out);
            Router.getInstance().open(this, builder.build());
        }
    }

    /**
     * Subclasses return false to finish without the home redirect.
     */
    public boolean shouldRedirectToHome() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Registered listeners are called first, then onConfigChanged passes the change on through
        // ActivityEventHelper.
        for (ConfigurationChangedListener listener : configurationChangedListeners) {
            listener.onConfigurationChanged(newConfig);
        }
        this.onConfigChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingHelper = new ActivityRouter(this);

        // With a layout id, ButterKnife binds after setContentView. Then any @ViewBinding fields
        // are bound against the first child of the content frame, if there is one.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            ButterKnife.bind(this);
            // A screen that names its layout may still hold @ViewBinding fields for it.
            ViewGroup content = findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                ViewBindingUtils.bindFields(this, BaseActivity.class, content.getChildAt(0));
            }
        } else {
            // Without a layout id, the root view comes from ViewBindingUtils. If that returns
            // null, no content view is set at all.
            View view = ViewBindingUtils.inflateRootView(this, BaseActivity.class,
                    getLayoutInflater(), null, false);
            if (view != null) {
                setContentView(view);
            }
        }

        if (getWindowBackgroundColor() != 0) {
            getWindow().setBackgroundDrawableResource(getWindowBackgroundColor());
        }

        // Extras are injected before the presenter is created, so fields filled from the intent
        // are already set when presenter.onCreate runs.
        Router.getInstance().injectExtras(this);

        presenter = createPresenter();
        presenter.onCreate(savedInstanceState);

        dialogManager = new DialogManager(getLifecycle());

        fontScaleListener = new FontScaleManager.Listener() {
            @Override
            public void onFontScaleChanged(int fontScale) {
                // The listener is registered with a global manager and checks isFontScaleEnabled
                // on every change; only screens that enable it are recreated.
                if (!isFontScaleEnabled()) {
                    return;
                }
                recreate();
            }
        };
        FontScaleManager.getInstance().addListener(fontScaleListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Requests still running for this page are cancelled; their callbacks would reach a dead
        // page.
        for (ApiCall<?> call : apiCalls) {
            call.cancel();
        }
        apiCalls.clear();
        presenter.onDestroy();
        // Removing the listener stops the global font-scale manager from holding this destroyed
        // activity.
        if (fontScaleListener != null) {
            FontScaleManager.getInstance().removeListener(fontScaleListener);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressHandlers != null) {
            // The loop runs until one handler intercepts the press; that handler stays for later
            // presses. Non-intercepting handlers are dropped for good, so a later press skips them.
            while (backPressHandlers.size() > 0) {
                // Handlers are asked last-added first. Example: with [A, B], B is asked; if it
                // declines, it is removed and A is asked.
                BackPressHandler handler = backPressHandlers.get(backPressHandlers.size() - 1);
                if (handler.interceptBackPressed()) {
                    return;
                }
                backPressHandlers.remove(handler);
            }
        }

        // The presenter comes next; the platform back action runs only if the presenter does not
        // handle it. An exception thrown there is logged and the press is dropped.
        if (!presenter.handleBackPressed()) {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                LogFacade.logError(this, "super.onBackPressed failed", e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        paused = true;

        // Page statistics are keyed by the simple class name, so leave and enter events pair up
        // per screen class.
        StatisticsLogger.getInstance().onPageLeave(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume marks this screen as the current activity in the shared context holder.
        AppContextHolder.getInstance().setCurrentActivity(this);
        presenter.onResume();
        paused = false;

        StatisticsLogger.getInstance().onPageEnter(getClass().getSimpleName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        presenter.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (ActivityResultListener listener : activityResultListeners) {
            // The first listener that returns true stops dispatch to the rest; super is called
            // afterwards in every case.
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    @Override
    public List<ActivityListener> getFragmentListeners() {
        return fragmentListeners;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void onFragmentAttached(Fragment fragment, Bundle savedInstanceState) {
    }

    public void onFragmentDetached(Fragment fragment, Bundle savedInstanceState) {
    }

    public abstract boolean isNightModeSupported();

    public abstract ActivityPresenter<?> createPresenter();

    /**
     * Copy-on-write, so listeners can be added or removed while they are being notified.
     */
    public final List<ActivityListener> fragmentListeners = new CopyOnWriteArrayList<>();

    public interface ConfigurationChangedListener {
        void onConfigurationChanged(Configuration newConfig);
    }

    public final List<ConfigurationChangedListener> configurationChangedListeners = new CopyOnWriteArrayList<>();

    public void addConfigurationChangedListener(ConfigurationChangedListener listener) {
        configurationChangedListeners.add(listener);
    }

    @Override
    public ActivityCallbacks.Delegate getCallbackDelegate() {
        return ActivityCallbackHelper.createDelegate(this);
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        ActivityEventHelper.dispatchConfigurationChanged(this, newConfig);
    }

    @Override
    public void addActivityListener(ActivityListener listener) {
        ActivityEventHelper.addListener(this, listener);
    }

    @Override
    public String getPageName() {
        return ActivityCallbackHelper.getPageName(this);
    }

    @Override
    public void removeActivityListener(ActivityListener listener) {
        ActivityEventHelper.removeListener(this, listener);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Every call overwrites fontScale: the manager's scale when enabled, otherwise 1.0.
        // Example: with a system font scale of 1.3 and the feature off, this screen renders at
        // 1.0.
        configuration.fontScale = isFontScaleEnabled() ? FontScaleManager.getInstance().getFontScale() : 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public ActivityRouter getLoadingHelper() {
        return loadingHelper;
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    @Deprecated
    public interface BackPressHandler {
        boolean interceptBackPressed();
    }

    public interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    /**
     * The requests of this page (see AbstractApi), cancelled when the page is destroyed.
     */
    public final Set<ApiCall<?>> apiCalls = new CopyOnWriteArraySet<>();

    /**
     * Requests add themselves here while running and remove themselves when done; whatever is
     * still in the set is cancelled in onDestroy.
     */
    public final ApiOwner.ApiRegistry apiRegistry = new ApiOwner.ApiRegistry() {
        @Override
        public void register(ApiCall<?> call) {
            apiCalls.add(call);
        }

        @Override
        public void unregister(ApiCall<?> call) {
            apiCalls.remove(call);
        }
    };

    @Override
    public ApiOwner.ApiRegistry getApiRegistry() {
        return apiRegistry;
    }

    @Override
    public void showLoadingDialog(Class<? extends DialogFragment> dialogClass) {
        // Loading dialogs are shown and dismissed by class through the presenter, so both need
        // onCreate to have run.
        presenter.showDialog(dialogClass);
    }

    @Override
    public void dismissLoadingDialog(Class<? extends DialogFragment> dialogClass) {
        presenter.dismissDialog(dialogClass);
    }

    public FbActivity getActivity() {
        return this;
    }
}
