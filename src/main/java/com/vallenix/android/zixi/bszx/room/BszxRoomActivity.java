/*
 * Screen for a study-room lesson reached by a route carrying the room and lesson ids. onCreate
 * builds a RoomPresenter and watches its state to announce recitation. It then assembles a pager
 * from the room view and the tab view, adds an indicator and a title bar, and starts loading. Load
 * progress comes back through the LoadCallback methods. Back presses and the end of the lesson go
 * through confirmation dialogs, and logging is delegated to DebugLogHelper.
 */
package com.vallenix.android.zixi.bszx.room;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.vallenix.android.zixi.bszx.R;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import unnamed.DebugLogHelper;
import unnamed.DebugLoggable;
import unnamed.LoadCallback;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.TabComponent;
import unnamed.RoomPagerAdapter;
import unnamed.ReciteStartCallback;
import unnamed.ToastUtils;

@Route("/bszx/room/{zixiId}/{lessonId}")
public class BszxRoomActivity extends BaseActivity implements LoadCallback, DebugLoggable {

    /**
     * These ids are read in onCreate to build the presenter, so they must hold the lesson's values
     * by then.
     */
    @PathVariable
    public long zixiId;
    @PathVariable
    public long lessonId;
    @RequestParam
    public long bizId;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.indicator)
    public ViewPagerIndicator indicator;
    @BindView(R.id.title_container)
    public ViewGroup titleContainer;

    /**
     * Owns the room state and lesson data that the room view, the tab component and the title
     * component all read.
     */
    public RoomPresenter presenter;

    public TabComponent tabComponent;
    public RoomMainView roomView;
    public TitleComponent titleComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.bszx_room_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RoomPresenter(this, zixiId, lessonId, bizId);
        presenter.setView(this);
        // The observer is tied to this activity's lifecycle, so the prompt appears only while the
        // screen is active and the observer is dropped on destroy.
        presenter.stateLiveData.observe(this, roomState -> {
            if (RoomPresenter.RoomState.RECITE.equals(roomState)) {
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
                builder.setManager(getDialogManager());
                builder.setMessage("开始背诵啦，请认真完成老师布置的背诵任务，倒计时结束后老师会检查你的背诵成果哦");
                builder.setNegativeText(null);//单按钮
                // The dialog cannot be cancelled, so the user must press its one button, which
                // hands control to ReciteStartCallback.
                builder.setCancelable(false);
                builder.setPositiveText(R.string.btn_know);
                builder.setCallback(new ReciteStartCallback(this));
                builder.build().show();
            }
        });

        roomView = new RoomMainView(this, this, presenter);
        tabComponent = new TabComponent(this, this, presenter.lessonLiveData);
        // The adapter receives the room view's root before the tab view, and these two components
        // supply the pager's pages.
        RoomPagerAdapter roomPagerAdapter = new RoomPagerAdapter(roomView.getRootView(), tabComponent.getTabView());
        viewPager.setAdapter(roomPagerAdapter);

        indicator.setupWithViewPager(viewPager);
        // The title's two actions call openStudyRoom and onBackPressed, so its back button goes
        // through the same confirmation dialog as the system back key.
        titleComponent = new TitleComponent(this, titleContainer, presenter, () -> openStudyRoom(), () -> onBackPressed());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets one title background and every other page gets another, so the title
                // tint follows the visible page.
                if (position == 0) {
                    titleComponent.setTitleBackground(0x4D000000);
                } else {
                    titleComponent.setTitleBackground(0x4D444067);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Loading starts only after the observer, pager and title are in place, so results and
        // state changes find them ready.
        presenter.loadRoomData();
    }

    @Override
    public void initTitleBar() {
        // Makes the status bar translucent and sets its color to 0.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
    }

    /**
     * Returns silently until the lesson has loaded and has a study sheet. Otherwise it opens the
     * recitation study route with request code 2001. For example, sheet id 42 and
     * reciteHappenedTime 1000 give "/recite/study/room/42?startTime=1000".
     */
    public final void openStudyRoom() {
        final ZixiLesson lesson = presenter.lessonLiveData.getValue();
        if (lesson == null) {
            return;
        }
        final ZixiStudyRoom.RoomSheet studyRoomSheet = lesson.getStudyRoom().getStudyRoomSheet();
        if (studyRoomSheet == null) {
            return;
        }
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/recite/study/room/%s?startTime=%s", studyRoomSheet.getTikuSheetId(), presenter.reciteHappenedTime));
        builder.setRequestCode(2001);
        router.open(this, builder.build());
    }

    @Override
    public void onLoadStarted() {
        logDebug("renderEnterRoomLoading");
        // Shows the loading dialog that onLoadSucceeded later dismisses.
        getDialogManager().showDialog(this, "");
    }

    @Override
    public void onError(Throwable t) {
        logDebug("renderEnterRoomFail");
        ToastUtils.show("renderEnterRoomFail");
    }

    @Override
    public void onLoadSucceeded() {
        logDebug("renderEnterRoomSucc");
        getDialogManager().dismissDialog();
    }

    @Override
    public void onProgress(int i) {
        logDebug("renderRoomFail");
    }

    @Override
    public void onFinish() {

        // The positive button opens the playback route for this room and lesson. For example,
        // zixiId 5 and lessonId 7 give "/recite/studyroom/playback/5/7". Any dismissal of the
        // dialog ends the activity.
        AlertDialog.AlertDialogFactory.create(this, getDialogManager(),
                "", "", "", "", false,
                new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        Router router = Router.getInstance();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.setPath(String.format("/recite/studyroom/playback/%s/%s", zixiId, lessonId));
                        router.open(BszxRoomActivity.this, builder.build());
                    }

                    @Override
                    public void onDismiss() {
                        // The finish call is posted on the title container to run 300 ms later
                        // instead of running inside the dismiss callback.
                        titleContainer.postDelayed(() -> finish(), 300);

                    }
                }).show();

    }

    @Override
    public void onBackPressed() {
        // In this callback only the negative button leads to the real back handling.
        AlertDialog.AlertDialogFactory.create(this, getDialogManager(), "", "", "", "", true, new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                // The qualified super call is required, because an unqualified onBackPressed here
                // would reach this override and show the dialog again.
                BszxRoomActivity.super.onBackPressed();
            }
        }).show();
    }

    @Override
    public String getDebugTag() {
        // This method and every logging method below pass this activity to DebugLogHelper instead
        // of a tag string.
        return DebugLogHelper.getDebugTag(this);
    }

    @Override
    public void logTrace(String msg1, String msg2) {
        DebugLogHelper.logTrace(this, msg1, msg2);
    }

    @Override
    @Deprecated
    public void logInfo(String msg) {
        DebugLogHelper.logInfo(this, msg);
    }

    @Override
    public void logWarning(String msg1, String msg2) {
        DebugLogHelper.logWarning(this, msg1, msg2);
    }

    @Override
    public void logDebug(String msg) {
        DebugLogHelper.logDebug(this, msg);
    }

    @Override
    public void logDebug(String msg1, String msg2) {
        DebugLogHelper.logDebug(this, msg1, msg2);
    }

    @Override
    public void logError(String msg) {
        DebugLogHelper.logError(this, msg);
    }

    @Override
    public void logError(String msg1, String msg2) {
        DebugLogHelper.logError(this, msg1, msg2);
    }
}
