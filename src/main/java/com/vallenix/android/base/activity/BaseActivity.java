/*
 * Abstract base activity that adds page tracking, logging and title-bar styling to FbActivity.
 * Pause and resume are logged with the class name and instance hash and fed to page statistics.
 * onCreate colors the title bar from the overridable getTitleBarColor and, for course-routed
 * screens, installs a formula image loader. Outgoing launches carry this page as the previous
 * page, and finish plays exit transitions chosen by boolean extras of the launching intent.
 */
package com.vallenix.android.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.tencent.bugly.crashreport.BuglyLog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTransitions;
import unnamed.AliLogReporter;
import unnamed.ActivityPresenter;
import unnamed.FactoryAwareLayoutInflater;
import unnamed.FormulaImageLoader;
import unnamed.LogFacade;
import unnamed.LogEventUtils;
import unnamed.StatLogger;
import unnamed.StatusBarUtils;
import unnamed.TouchRecorder;

public abstract class BaseActivity extends FbActivity implements ScreenAutoTracker {
    public static final String TAG = BaseActivity.class.getName();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press of a gesture stamps the time, so moves and releases don't refresh
        // it; the event is passed on either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            TouchRecorder.getInstance().setLastTouchTime(System.currentTimeMillis());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();

        // Exit animations run after super.finish(); both extras default to false, so without them
        // neither helper runs, and with both set the left-right exit runs first, then the up-down
        // one.
        Intent intent = getIntent();
        if (intent.getBooleanExtra("anim_left_right", false)) {
            ActivityTransitions.exitLeftRight(this);
        }
        if (intent.getBooleanExtra("anim_up_down", false)) {
            ActivityTransitions.exitUpDown(this);
        }
    }

    @Override
    public boolean isNightModeSupported() {
        return false;
    }

    @Override
    public String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        Object service = super.getSystemService(name);

        // Only the layout inflater is wrapped; every other service, including a null result, is
        // returned unchanged.
        if (service instanceof LayoutInflater) {
            return FactoryAwareLayoutInflater.wrapIfInflater(service);
        }

        return service;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // The analytics title is the page name, the same value getPageId and the previous-page
        // stamp use unless a subclass overrides them.
        properties.put("$title", getPageName());
        return properties;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter<>(this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is colored right after base setup from getTitleBarColor; a subclass can
        // override that hook or call applyTitleBarColor again later.
        initTitleBar();
        // A screen routed under a course ({tiCourse}) loads the images and formulas of its ubb text from that course.
        if (getIntent().hasExtra("tiCourse")) {
            UbbView.ImageProcessorHolder.getInstance().withProcessor(new FormulaImageLoader(getIntent().getStringExtra("tiCourse")));
        }
    }

    @Override
    public void onPause() {
        super.onPause();


        // hashCode tells apart instances of the same class, giving lines like
        // com.example.FooActivity-12345 pause.
        LogFacade.info(TAG, String.format("%s-%s pause", getClass().getName(), hashCode()));
        StatLogger.logPagePause("page", getClass());

    }

    @Override
    public void onResume() {
        super.onResume();
        LogFacade.info(TAG, String.format("%s-%s resume", getClass().getName(), hashCode()));
        BuglyLog.d("page", getClass().getSimpleName());
        StatLogger.logPageResume("page", getClass());
        AliLogReporter.getInstance().refresh();
    }

    public int getTitleBarColor() {
        return R.color.title_bar_bg_default;
    }

    public void showIllegalCallAndFinish() {
        // The toast is shown before finish, and finish still applies any exit animations requested
        // by the intent.
        Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void initTitleBar() {
        applyTitleBarColor(getTitleBarColor());
    }

    @Override
    public void startActivityForResult(Intent intent,
                                       int requestCode, @Nullable Bundle options) {
        // The current page name is written into the outgoing intent before the launch, so the
        // started screen receives it with its extras.
        LogEventUtils.putPrevPage(intent, getPageName(), false);
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Id of this page in the page-flow statistics; the page name unless a page sets its own.
     */
    public String getPageId() {
        return getPageName();
    }

    public BaseActivity getSelf() {
        return this;
    }

    public void applyTitleBarColor(int id) {
        // Resolved colors are compared, not resource ids: any id whose color equals the default
        // gets dark status icons, and every other color gets light icons.
        int def = getResources().getColor(R.color.title_bar_bg_default);
        int currColor = getResources().getColor(id);
        StatusBarUtils.setStatusBarColor(getWindow(), currColor);
        if (currColor == def) {
            StatusBarUtils.setDarkStatusIcons(getWindow());
        } else{
            StatusBarUtils.setLightStatusIcons(getWindow());
        }
    }

    /**
     * Loading dialog whose dismissal also finishes the host activity; LoadingDataDialog below
     * shows the same message without closing anything.
     */
    public static class ModelLoadingDialog extends ProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.loading);
        }

        @Override
        public void dispatchDismiss() {
            super.dispatchDismiss();
            getActivity().finish();
        }
    }

    public static class LoadingDataDialog extends ProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.loading);
        }
    }

    /**
     * Tip dialog that shows its message as the title; the message comes from the "tip.message"
     * argument and stays null when no arguments are set.
     */
    public static class TipDialog extends FbAlertDialogFragment {

        public String message;

        @Override
        public String getTitle() {
            return message;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                this.message = getArguments().getString("tip.message");
            }
        }

        @Override
        public String getNegativeText() {
            return "";
        }
    }
}
