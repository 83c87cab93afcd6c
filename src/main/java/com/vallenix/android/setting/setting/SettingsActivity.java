/*
 * Runs the profile settings screen. Bound cells send taps through one onClick switch to router
 * paths, activities, web pages or the cache cleaner, and setupViews wires the live-alert switch,
 * the title-bar tap counter and the about cell's red dot. Cache work stays off the main thread:
 * onResume starts refreshCacheSize, whose AsyncTask adds up the digit-named subfolders that
 * CacheKeepPolicy declines. A tap on the clean cell cancels that count and starts a CacheCleanTask
 * thread, which deletes the same folders and posts message 1 to the handler built in onCreate.
 * onDestroy cancels whichever tasks exist.
 */
package com.vallenix.android.setting.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.upgrade.UpgradeRedDotManager;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.SwitchProfileItem;
import com.vallenix.android.ke.remind.ProfileEpisodeRemindManager;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.about.AboutActivity;
import com.vallenix.android.setting.feedback.FeedbackActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AbstractRequestTask;
import unnamed.BroadcastRegistry;
import unnamed.CacheKeepPolicy;
import unnamed.CachePaths;
import unnamed.ClickCounter;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DurationFormatter;
import unnamed.FeedbackLauncher;
import unnamed.FileUtils3;
import unnamed.LoginHelper;
import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.UserManager;
import unnamed.ViewStateHelper;
import androidx.lifecycle.ViewModelProviders;

@Route("/profile/settings")
public class SettingsActivity extends BaseActivity implements BroadcastRegistry.Callback {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.cell_live_alert)
    public SwitchProfileItem liveAlertView;
    @BindView(R.id.cell_clean_cache)
    public ProfileItem cleanCacheCell;
    @BindView(R.id.cell_service_phone)
    public ProfileItem serviceCell;
    @BindView(R.id.cell_feedback)
    public ProfileItem feedbackCell;
    @BindView(R.id.cell_about)
    public ProfileItem aboutCell;

    /**
     * Current cleaning thread; each clean tap cancels the previous one before replacing it.
     */
    public CacheCleanTask cleanTask;
    /**
     * Current size count; each refresh or clean cancels the previous one first, and a cancelled
     * AsyncTask skips onPostExecute, so an older result never lands on the cell.
     */
    public AsyncTask<Void, Integer, Long> cacheSizeTask;
    /**
     * Built on the main thread in onCreate; CacheCleanTask posts through it so the toast and cell
     * update run on the UI thread and not on the worker.
     */
    public Handler handler;
    /**
     * Read in onResume to show or hide the service cell's red dot; a service tap clears it.
     */
    public boolean serviceSelected = false;

    /**
     * The listener is told on every change of the tap count and acts only when the count equals 5.
     */
    public ClickCounter titleMenu = new ClickCounter(new ClickCounter.OnClickCountListener() {
        @Override
        public void onCountChanged(View v, int count) {
            // Five taps on the title bar open the article review page
            if (count == 5) {
                Router.getInstance().open(getSelf(), "/moment/article/review");
            }
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.settings_activity;
    }

    /**
     * One handler for every listed cell, chosen by view id; a cell missing from this id list never
     * reaches it. The analytics call at the end runs after every branch, the login redirect
     * included.
     */
    @OnClick({R.id.cell_clean_cache, R.id.cell_service_phone, R.id.cell_feedback, R.id.cell_about, R.id.cell_recommend_config, R.id.cell_privacy_note, R.id.cell_third_sdk_list, R.id.cell_permission_manage})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (R.id.cell_clean_cache == view.getId()) {
            startCleanCache();
        } else if (R.id.cell_service_phone == view.getId()) {
            StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_my_online_service");
            // Clearing the flag makes the next onResume hide the service cell's dot.
            if (serviceSelected) {
                serviceSelected = false;
            }
            FeedbackLauncher.launch(getSelf());
        } else if (R.id.cell_feedback == view.getId()) {
            // Anonymous users go to login instead, and no feedback event is logged for them.
            if (UserManager.getInstance().isAnonymous()) {
                LoginHelper.toLogin(getSelf());
            } else {
                StatisticsLogger.getInstance().onEvent(getSelf(), "fb_my_problem_feedback");
                startActivity(new Intent(this, FeedbackActivity.class));
            }
        } else if (R.id.cell_about == view.getId()) {
            StatisticsLogger.getInstance().onEvent(getSelf(), "fb_my_about_vallenix");
            PdfOpener.start(this, AboutActivity.class);
        } else if (R.id.cell_recommend_config == view.getId()) {
            Router.getInstance().open(this, "/settings/recommend/switch");
        } else if (R.id.cell_privacy_note == view.getId()) {
            openWebPage("https://www.docs-site.example/depot/app-documentation/information.html");
        } else if (R.id.cell_third_sdk_list == view.getId()) {
            openWebPage("https://www.docs-site.example/depot/app-documentation/sdk.html");
        } else if (R.id.cell_permission_manage == view.getId()) {
            Router.getInstance().open(this, "/setting/permission");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passes the address to the /browser route as its url parameter.
     */
    public final void openWebPage(String url) {
        Router.getInstance().openRequest(this, new RouteRequest.Builder()
                .path("/browser")
                .addParam("url", url)
                .build());
    }

    /**
     * Called from onCreate after super.onCreate; it uses liveAlertView, titleBar and aboutCell, so
     * the views must already be bound.
     */
    public void setupViews() {
        // Only the "gwy" suffix shows the live-alert cell; for any other suffix it is hidden and
        // gets no listener.
        if ("gwy".equals(FbAppConfig.getInstance().getSuffix())) {
            liveAlertView.setVisibility(View.VISIBLE);
            liveAlertView.setCheckListener((checkState, ifUserChanged) -> {
                if (checkState) {
                    StatisticsLogger.getInstance().onEvent(getSelf(), "fb_my_lecture_remind_open");
                    StatisticsLogger.trackWithId(40011405L);
                } else {
                    StatisticsLogger.getInstance().onEvent(getSelf(), "fb_my_lecture_remind_close");
                    StatisticsLogger.trackWithId(40011406L);
                }
                // Changes not made by the user still log the open or close event, but they stop
                // here, so they send no update and show no loading dialog.
                if (!ifUserChanged) return;
                getDialogManager().showDialog(this, getString(R.string.loading));
                ViewModelProviders.of(this).get(ProfileEpisodeRemindManager.RemindViewModel.class)
                        .updateRemindSwitch(checkState)
                        .observe(this, success -> {
                            getDialogManager().dismissDialog();
                            if (!success) {
                                // A failed update flips the switch back, so it shows the state the
                                // server still holds.
                                liveAlertView.setChecked(!checkState);
                            }
                        });
            });
        } else {
            liveAlertView.setVisibility(View.GONE);
        }
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onTitleClick() {
                titleMenu.onViewClicked(titleBar);
            }
        });
        // The callback shows the about cell's dot when isReady is true and hides it otherwise. It
        // runs once now for the current state and again each time the task notifies its observer.
        AbstractRequestTask task = new UpgradeRedDotManager.UpgradeRedDotProducer(this, null);
        Runnable callback = () -> {
            if (task.isReady()) {
                aboutCell.showRemind();
            } else {
                aboutCell.hideRemind();
            }
        };
        task.observe(() -> callback.run());
        callback.run();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        observeLiveAlertSwitch();
        // Message 1 is sent by CacheCleanTask once the cache has been cleared
        handler = new Handler(msg -> {
            if (msg.what == 1) {
                ViewStateHelper.toast("空间清理完成");
                // The stale folders are gone, so the cell is set to zero directly rather than
                // recounted.
                cleanCacheCell.setDesc("0.00M");
            }
            // Returning true marks every message as handled, whatever its what value, so
            // Handler.handleMessage is never reached.
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel only sets a flag. A running clean keeps deleting, then skips posting message 1.
        if (cleanTask != null) {
            cleanTask.cancel();
        }
        if (cacheSizeTask != null) {
            // cancel(true) interrupts the count and keeps onPostExecute from touching the
            // destroyed screen's cell.
            cacheSizeTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (serviceSelected) {
            serviceCell.showRemind();
        } else {
            serviceCell.hideRemind();
        }
        // The size is recounted on every resume, so space freed or used while the screen was
        // hidden shows up.
        refreshCacheSize();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void refreshCacheSize() {
        if (cacheSizeTask != null) cacheSizeTask.cancel(true);
        cacheSizeTask = new AsyncTask<Void, Integer, Long>() {
            @Override
            public Long doInBackground(Void... voids) {
                return CacheCleanTask.computeCacheSize();
            }

            @Override
            public void onPostExecute(Long size) {
                super.onPostExecute(size);
                cleanCacheCell.setDesc(DurationFormatter.format(size));
            }
        };
        cacheSizeTask.execute();
    }

    public final void startCleanCache() {
        // A count in progress would be out of date once deletion starts, so it is dropped; message
        // 1 then sets the cell to zero.
        if (cacheSizeTask != null) cacheSizeTask.cancel(true);
        if (cleanTask != null) cleanTask.cancel();
        cleanTask = new CacheCleanTask(handler);
        cleanTask.start();
    }

    public final void observeLiveAlertSwitch() {
        ViewModelProviders.of(getSelf()).get(ProfileEpisodeRemindManager.RemindViewModel.class)
                .getRemindSwitch().observe(this, bean -> {
                    // The server value is a string, and only "1" means on, so null or any other
                    // value turns the switch off.
                    boolean liveAlertSwitch = "1".equals(bean.getEpisodeAppPushSwitch());
                    liveAlertView.setChecked(liveAlertSwitch);
                });
    }

    /**
     * Worker thread that deletes the folders CacheKeepPolicy declines and then posts message 1.
     * Its static helpers also serve the size count in refreshCacheSize.
     */
    public static class CacheCleanTask extends Thread {
        public Handler handler;
        /**
         * Set from the main thread by cancel and checked only after deletion finishes, so it
         * suppresses the completion message but not the deleting.
         */
        public boolean cancelled = false;

        public CacheCleanTask(Handler handler) {
            super("clean.cache");
            this.handler = handler;
        }

        @Override
        public void run() {
            // No Runnable was passed to the constructor, so Thread.run does nothing here.
            super.run();
            deleteStaleFiles();
            if (cancelled) {
                return;
            }
            handler.sendEmptyMessage(1);
        }

        /**
         * Walks two levels below CachePaths.getRootDir(): each subdirectory of the root, then each
         * child whose name is all digits. The parent's name and that number go to
         * CacheKeepPolicy.shouldKeep, and every child it declines is passed to callback. For
         * example, root/video/1024 is reported when shouldKeep("video", 1024) returns false.
         */
        public static void forEachStaleFile(Consumer<File> callback) {
            String cacheBasePath = CachePaths.getRootDir();
            File cacheBaseDir = new File(cacheBasePath);
            File[] files = cacheBaseDir.listFiles(File::isDirectory);
            // Returns early when the root yields no subdirectories, for instance when it does not
            // exist.
            if (CollectionUtils2.isEmpty(files)) {
                return;
            }
            for (File file : files) {
                if (!FileUtils3.isDirectory(file)) {
                    continue;
                }
                File[] cacheKeeps = file.listFiles((dir, name) -> TextUtils.isDigitsOnly(name));
                if (CollectionUtils2.isEmpty(cacheKeeps)) {
                    continue;
                }
                for (File cacheKeep : cacheKeeps) {
                    if (!CacheKeepPolicy.shouldKeep(file.getName(), Long.parseLong(cacheKeep.getName()))) {
                        callback.accept(cacheKeep);
                    }
                }
            }
        }

        public static long computeCacheSize() {
            AtomicLong size = new AtomicLong();
            // The AtomicLong only serves as a mutable holder the lambda can add to. The walk calls
            // back on a single thread, so the separate get and set do not race.
            forEachStaleFile(f -> size.set(size.get() + FileUtils3.getLength(f.getPath())));
            // Clamps the total at 0, so a negative sum never reaches the cell.
            return Math.max(0, size.get());
        }

        public final void deleteStaleFiles() {
            forEachStaleFile(FileUtils3::delete);
        }

        public void cancel() {
            cancelled = true;
        }
    }

}
