/*
 * Base fragment that forwards each Android lifecycle callback to an ExerciseHost created in
 * onCreate. The same onCreate also builds a DialogManager tied to the fragment's Lifecycle and an
 * ActivityRouter. Subclasses supply their view through createView, which onCreateView binds with
 * ButterKnife before calling onViewReady. The fragment subscribes to the "update.theme" broadcast,
 * reports saved-state save and restore to the host FbActivity, and reports resume, hidden,
 * view-created and visibility changes to the Sensors Data auto-tracker. Page name, tracking flags
 * and listener changes are delegated to TrackingUtils and FragmentListeners.
 */
package com.vallenix.android.common.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityRouter;
import unnamed.BroadcastRegistry;
import unnamed.FbHost;
import unnamed.FragmentCallbacks;
import unnamed.FragmentListener;
import unnamed.FragmentListeners;
import unnamed.LogEventUtils;
import unnamed.Tracking;
import unnamed.TrackingUtils;
import unnamed.ExerciseHost;

/**
 * Fragment 基类，统一处理广播注册、对话框管理、生命周期分发与埋点
 */
public class FbFragment extends Fragment implements FbHost, BroadcastRegistry.Receiver, Tracking.Listener, ScreenAutoTracker, FragmentCallbacks {

    /**
     * Created in onCreate from the fragment's Lifecycle, so it is null until onCreate has run.
     */
    public DialogManager dialogManager;
    /**
     * Receives every lifecycle call this fragment forwards and holds the back-press handlers. It
     * is created at the start of onCreate, so setActivityCallback must not be called before then.
     */
    public ExerciseHost lifecycleManager;
    public ActivityRouter fragmentHelper;

    /**
     * Copy-on-write, so a listener can be added or removed while another thread iterates the list
     * without a ConcurrentModificationException.
     */
    public final List<FragmentListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The one back-press handler this fragment has registered, kept so it can be removed when it
     * is replaced and in onDestroy.
     */
    public FbActivity.BackPressHandler activityCallback;

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        // Builds a fresh registry on each call, subscribing this fragment as Receiver for the
        // "update.theme" action.
        BroadcastRegistry registry = new BroadcastRegistry();
        registry.register("update.theme", this);
        return registry;
    }

    /**
     * 替换当前注册的回调，先移除旧的再注册新的
     */
    public void setActivityCallback(FbActivity.BackPressHandler callback) {
        // Removing the old handler first keeps at most one handler from this fragment in
        // lifecycleManager. A null callback is still passed on to addBackPressHandler.
        if (activityCallback != null) {
            lifecycleManager.removeBackPressHandler(activityCallback);
        }
        activityCallback = callback;
        lifecycleManager.addBackPressHandler(callback);
    }

    /**
     * 子类重写此方法创建视图，返回的视图会被 ButterKnife 绑定
     *
     * @param inflater
     *            {@link LayoutInflater}
     * @param container
     *            放置的父容器
     * @param savedInstanceState
     *            保存的数据
     * @return 新建的视图
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default returns null; subclasses are expected to return the inflated view that
        // onCreateView binds.
        return null;
    }

    /**
     * 对话框管理器
     *
     * @return {@link DialogManager}
     */
    public DialogManager getDialogManager() {
        return dialogManager;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a re-created fragment (non-null saved state) is reported to the host, mirroring the
        // onFragmentDetached call made in onSaveInstanceState.
        if (savedInstanceState != null) {
            getFbActivity().onFragmentAttached(this, savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Routes the system callback through onConfigChanged so that FragmentListeners can notify
        // this fragment's listeners.
        onConfigChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ExerciseHost comes first and receives the saved state; the DialogManager then observes
        // this fragment's Lifecycle.
        lifecycleManager = new ExerciseHost(this);
        lifecycleManager.onCreate(savedInstanceState);

        dialogManager = new DialogManager(getLifecycle());
        fragmentHelper = new ActivityRouter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: the subclass inflates, ButterKnife fills the @BindView fields, and
        // only then does onViewReady run, so it can use those fields.
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        onViewReady();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is removed before lifecycleManager.onDestroy, so it is not left registered
        // after the fragment is gone.
        if (activityCallback != null) {
            lifecycleManager.removeBackPressHandler(activityCallback);
        }
        lifecycleManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleManager.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        lifecycleManager.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getFbActivity().onFragmentDetached(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleManager.onStop();
    }

    /**
     * 获得所在的主Activity
     *
     * @return {@link FbActivity}
     */
    public FbActivity getFbActivity() {
        // Throws ClassCastException if the host is not an FbActivity, and returns null while the
        // fragment is detached.
        return (FbActivity) getActivity();
    }

    /**
     * 返回 onCreate 时创建的 ActivityRouter
     *
     * @return {@link ActivityRouter}
     */
    public ActivityRouter getFragmentHelper() {
        return fragmentHelper;
    }

    /**
     * 启动前在 Intent 中记录当前页面名
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Tags the intent with getPageName() before the launch, so the started page can read which
        // page opened it.
        LogEventUtils.putPrevPage(intent, getPageName(), false);
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * 在视图创建并绑定之后调用
     */
    public void onViewReady() {
    }

    /**
     * 当接到广播后的操作
     */
    @Override
    public void onBroadcast(Intent intent) {
    }

    //////////////////// 埋点相关内容 ///////////////////////

    @Override
    @NonNull
    public List<FragmentListener> getListeners() {
        // Returns the field itself, not a copy. addListener and removeListener go through
        // FragmentListeners rather than touching this list directly.
        return listeners;
    }

    @Override
    public Tracking.Listener getTrackingConfig() {
        return TrackingUtils.getTrackingConfig(this);
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        FragmentListeners.notifyConfigChanged(this, newConfig);
    }

    @Override
    public boolean isTrackable() {
        return TrackingUtils.isTrackable(this);
    }

    @Override
    public void addListener(FragmentListener listener) {
        FragmentListeners.addListener(this, listener);
    }

    @Override
    public String getPageName() {
        return TrackingUtils.getPageName(this);
    }

    @Override
    public boolean isTrackingVisible() {
        return TrackingUtils.isTrackingVisible(this);
    }

    @Override
    public void removeListener(FragmentListener listener) {
        FragmentListeners.removeListener(this, listener);
    }

    @Override
    public boolean isTrackingHidden() {
        return TrackingUtils.isTrackingHidden(this);
    }

    @Override
    public String getScreenUrl() {
        // The fully qualified class name serves as the screen URL, so each subclass reports a
        // distinct screen.
        return getClass().getName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The page name is sent under the "$title" key as the tracked screen title.
        jsonObject.put("$title", getPageName());
        return jsonObject;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This override and the two below call super first and then report the change to
        // SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Id of this page in the page-flow statistics; the page name unless a page sets its own.
     */
    public String getPageId() {
        return getPageName();
    }

    /**
     * Whether an optional feature of this page is on; pages that have one override this.
     */
    public boolean isFeatureEnabled() {
        return false;
    }
}
