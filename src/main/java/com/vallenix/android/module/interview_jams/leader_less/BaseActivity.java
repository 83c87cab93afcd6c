/*
 * Abstract full-screen, landscape base activity for an exam room with a top bar, chat panel,
 * two-tab pager and stage timer. onCreate asks for storage, camera and microphone permissions, and
 * once the request answers, on any result, it has the subclass build its engine, attaches a
 * classroom callback, observes the view model's room info and stage, and wires listeners and the
 * pager. Stage updates drive a phase label and a one-second timer counting up from the stage's
 * lapsed time; onDestroy disposes that timer and releases the engine. Subclasses supply getEngine,
 * initEngine and initContent, and may override onRoomInfoChanged.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.module.interview_jams.R;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.interview_jams.leader_less.view.chat.ChatEntryButton;
import com.vallenix.android.module.interview_jams.leader_less.view.chat.ChatView;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RoomStage;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.AutoCloseDialog;
import unnamed.ClassroomCallback;
import unnamed.Consumer;
import unnamed.ConfirmListener;
import unnamed.DialogCallbacks;
import io.reactivex.disposables.Disposable;
import unnamed.LeaderLessPagerAdapter;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.PermissionRequest;
import unnamed.RoomEngineViewModel;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils;
import unnamed.TimeUtils2;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity extends com.vallenix.android.base.activity.BaseActivity {
    @PathVariable
    public long episodeId;
    @RequestParam
    public boolean fromJingpinban;
    @RequestParam
    public int bizType;
    @RequestParam
    public long bizId;
    /**
     * Initialised to empty strings rather than null.
     */
    @RequestParam
    public String kePrefix = "";

    @RequestParam
    public String tiCourse = "";

    /**
     * Created in observeViewModel, so it stays null until the permission request has answered.
     */
    public RoomEngineViewModel viewModel;

    /**
     * Returns the same object typed as the framework base activity so it can act as the lifecycle
     * owner for the observers; the getActivity result is discarded.
     */
    public static com.vallenix.android.base.activity.BaseActivity asBaseActivity(BaseActivity activity) {
        activity.getActivity();
        return activity;
    }

    public void setTopBarVisible(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opening chat resets the unread count and disables the entry button while the panel shows;
     * closing re-enables the button.
     */
    public final void setChatVisible(boolean visible) {
        if (visible) {
            chatEntryButton.resetUnreadCount();
            chatEntryButton.disableChat();
            chatView.setVisibility(View.VISIBLE);
        } else {
            chatEntryButton.enableChat();
            chatView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置进入后亮屏常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The engine, view model and listeners are all created inside this callback, so none exist
        // before the request returns; initEngine runs first because the next three steps call
        // getEngine.
        requestPermissions(permission -> {
            initEngine();
            getEngine().addEngineCallback(new ClassroomCallback(this));
            observeViewModel();
            initListeners();
        });
    }

    public void requestPermissions(Consumer<Boolean> callback) {
        PermissionRequest request = PermissionRequest.with(this);
        request.permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        );
        // Passes the granted flag straight to the caller's consumer.
        request.request(granted -> callback.accept(granted));
    }

    public abstract BaseEngine getEngine();

    public abstract void initEngine();

    public void initListeners() {
        // Each click listener does its own work first, then reports the click to Sensors Data
        // tracking.
        backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the background toggles the top bar between shown and gone.
        rootContainer.setOnClickListener(v -> {
            setTopBarVisible(topBar.getVisibility() != View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opening chat hides the top bar and shows the mask; tapping the mask below closes chat
        // and hides it again.
        chatEntryButton.setOnClickListener((v) -> {
            setTopBarVisible(false);
            setChatVisible(true);
            maskView.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Needs a non-null engine, which holds because this runs after initEngine.
        chatEntryButton.bindEngine(getEngine());

        maskView.setOnClickListener((v) -> {
            setTopBarVisible(false);
            setChatVisible(false);
            maskView.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initViewPager();
    }

    public abstract void initContent();

    /**
     * With quitDirectly false, shows a confirm dialog and leaves running onConfirmWork to
     * ConfirmListener; with true, runs it at once with true, skipping a null consumer.
     */
    public void confirmOrRun(Consumer onConfirmWork, boolean quitDirectly) {
        if (!quitDirectly) {
            AlertDialog.AlertDialogFactory.create(this,
                    getDialogManager(),
                    "确定要退出考场么",
                    "",
                    "确定",
                    "取消",
                    false,
                    new ConfirmListener(this, onConfirmWork))
                    .show();
        } else {
            if (onConfirmWork != null) {
                onConfirmWork.accept(true);
            }
        }
    }

    /**
     * A non-cancelable dialog with one confirm button; confirming finishes the activity only when
     * finishOnConfirm is true.
     */
    public void showMessageDialog(String message, boolean finishOnConfirm) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeText("");
        builder.setPositiveText("确定");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                if (finishOnConfirm) {
                    BaseActivity.this.finish();
                }
            }

        });
        builder.build().show();
    }

    @BindView(R.id.top_bar)
    public ViewGroup topBar;
    @BindView(R.id.top_bar_back)
    public ImageView backView;
    @BindView(R.id.top_bar_title)
    public TextView topBarTitle;

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.top_message_area)
    public ViewGroup topMessageArea;

    @BindView(R.id.top_message)
    public TextView topMessageView;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.switch_kao_chang)
    public TextView switchKaoChang;

    @BindView(R.id.switch_kao_ti)
    public TextView switchKaoTi;

    @BindView(R.id.phase_name)
    public TextView phaseNameView;

    @BindView(R.id.phase_time)
    public TextView phaseTimeView;

    @BindView(R.id.mask)
    public View maskView;

    @BindView(R.id.chat_entry_button)
    public ChatEntryButton chatEntryButton;

    @BindView(R.id.chat_view)
    public ChatView chatView;

    @BindView(R.id.loading)
    public View loadingView;

    public LeaderLessPagerAdapter pagerAdapter;

    /**
     * Page 0 is the room tab; the pager jumps without smooth scrolling, the selected label turns
     * opaque white and the other white at alpha 0x80, about half opacity.
     */
    public final void selectChangTab() {
        viewPager.setCurrentItem(0, false);
        switchKaoChang.setSelected(true);
        switchKaoChang.setTextColor(Color.parseColor("#FFFFFF"));
        switchKaoTi.setSelected(false);
        switchKaoTi.setTextColor(Color.parseColor("#80FFFFFF"));
    }

    public final void selectTiTab() {
        viewPager.setCurrentItem(1, false);
        switchKaoTi.setSelected(true);
        switchKaoTi.setTextColor(Color.parseColor("#FFFFFF"));
        switchKaoChang.setSelected(false);
        switchKaoChang.setTextColor(Color.parseColor("#80FFFFFF"));
    }

    /**
     * Swiping is turned off, so the tabs change only through the two switch labels; the offscreen
     * limit of 1 keeps the neighbouring page alive, and the room tab is selected first.
     */
    public void initViewPager() {
        getActivity();
        pagerAdapter = new LeaderLessPagerAdapter(this);
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        switchKaoChang.setOnClickListener(v -> {
            selectChangTab();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        switchKaoTi.setOnClickListener(v -> {
            selectTiTab();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        selectChangTab();
    }

    /**
     * Elapsed time in the current stage in milliseconds, advanced by 1000 per timer tick.
     */
    public long lapsedTime;
    /**
     * One timer shared by all stage updates; it is created again only when absent or disposed.
     */
    public Disposable timerDisposable;

    /**
     * A null stage or one with an empty name hides both labels and stops the timer. Otherwise a
     * stage with zero lapsed time gets a three-second auto-closing dialog titled with its name,
     * both labels show, and lapsedTime is reset to the stage's value, so a running timer keeps
     * ticking from the new value: e.g. lapsed 5000 displays 6000 formatted after the next tick.
     */
    public void updatePhase(RoomStage phase) {
        if (phase == null || StringUtils.isEmpty(phase.getName())) {
            phaseNameView.setVisibility(View.GONE);
            phaseTimeView.setVisibility(View.GONE);
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
        } else {
            if (phase.getLapsedTime() == 0L) {
                getActivity();
                DialogManager dialogManager = getDialogManager();
                AutoCloseDialog.Builder builder = new AutoCloseDialog.Builder(this, dialogManager);
                builder.setTitle(phase.getName());
                builder.setMessage("");
                builder.setCancelable(false);
                builder.setAutoCloseTime(3L, TimeUnit.SECONDS);
                builder.build().show();
            }
            phaseNameView.setVisibility(View.VISIBLE);
            phaseNameView.setText(String.format("%s", phase.getName()));
            phaseTimeView.setVisibility(View.VISIBLE);
            lapsedTime = phase.getLapsedTime();
            // Reusing a live timer keeps two subscriptions from each adding 1000 per second.
            if (timerDisposable == null || timerDisposable.isDisposed()) {
                // observeOn delivers each tick on the main thread, where the text view may be
                // updated.
                timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(timeInSecond -> {
                            // The tick count is ignored; the display comes only from lapsedTime,
                            // so a reset from a new stage takes effect on the next tick.
                            lapsedTime += 1000;
                            long seconds = lapsedTime;
                            phaseTimeView.setText(TimeUtils2.formatClockAuto(seconds));
                        });
            }
        }
    }

    /**
     * The factory hands the engine to the view model, so getEngine must be non-null here; both
     * observers are tied to this activity's lifecycle.
     */
    public void observeViewModel() {
        getActivity();
        viewModel = new ViewModelProvider(this, new RoomEngineViewModel.EngineViewModelFactory(getEngine()))
                .get(RoomEngineViewModel.class);
        viewModel.getRoomInfoLive().observe(asBaseActivity(this), this::onRoomInfoChanged);
        viewModel.getRoomStageLive().observe(asBaseActivity(this), this::updatePhase);
    }

    /**
     * Hook called on each room info update; does nothing unless a subclass overrides it.
     */
    public void onRoomInfoChanged(RoomInfo roomInfo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is disposed so no tick writes to the views after destruction.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        // The null check covers an engine that was never created.
        if (getEngine() != null) {
            getEngine().release();
        }
    }
}
