/*
 * Hosts a live or playback study room routed by the ids in its path and query. onCreate configures
 * the room factory and view model from those values, then asks for the manager's permissions. Once
 * they are granted, it shows the room fragment and passes the course info to the view model. If
 * they are refused, it shows a dialog that cannot be dismissed by cancelling. switchFragment hides
 * any other visible fragment, shows the target with animations, and then refreshes window insets.
 */
package com.vallenix.android.module.zixi.gridroom;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.AnswerCardLauncher;
import unnamed.PermissionDialogListener;
import unnamed.PermissionRequest;
import unnamed.StatusBarUtils;
import unnamed.ZixiRoomManager;

/**
 * With the first pattern there is no playback segment, so playback stays null; the literal-first
 * equals in onCreate treats that as not playback.
 */
@Route({"/zixi/room/{zixiId}/{lessonId}", "/zixi/room/{zixiId}/{lessonId}/{playback}"})
public class RoomWrapperActivity extends BaseActivity {
    @PathVariable
    public long zixiId;
    @PathVariable
    public long lessonId;
    @RequestParam
    public long userLectureId;

    @RequestParam
    public int type;

    @RequestParam
    public int replayDataVersion;
    @PathVariable
    public String playback;

    @RequestParam
    public String kePrefix;
    @RequestParam
    public long episodeId;
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;

    // Set in onCreate and then read by showRoomFragment.
    public ZixiRoomManager roomManager;
    public RoomViewModel viewModel;

    // Assigned only once, in showRoomFragment; switchFragment compares each target against it to
    // choose animations.
    public Fragment currentFragment;

    public final void switchFragment(Fragment target) {
        int enter;
        int exit;
        // For example, the first showRoomFragment call sets currentFragment to the room fragment,
        // so switching to it uses fade_in, and any other visible fragment leaves with
        // activity_out.
        if (target == currentFragment) {
            enter = android.R.anim.fade_in;
            exit = R.anim.activity_out;
        } else {
            enter = R.anim.activity_in;
            exit = android.R.anim.fade_out;
        }
        // Each visible fragment other than the target is hidden with the exit animation, so only
        // the target stays on screen.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != target && f.isVisible()) {
                AnswerCardLauncher.hideFragment(f, exit);
            }
        }
        AnswerCardLauncher.showFragment(getSupportFragmentManager(), target, enter);
        final View content = findViewById(android.R.id.content);
        // Posting delays the inset request until after the queued fragment changes, so the new
        // content gets the window insets.
        content.post(
                () -> {
                    // requestApplyInsets exists from API 20; older devices use
                    // requestFitSystemWindows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        content.requestApplyInsets();
                    } else {
                        content.requestFitSystemWindows();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The factory is given the room type and playback flag before the manager and view model
        // are obtained.
        ZixiRoomManager.initRoomFactory(this, type, "playback".equals(playback));
        roomManager = ZixiRoomManager.getInstance(this);
        viewModel = roomManager.getRoomViewModel(this);
        viewModel.initEngine(this);
        viewModel.setLessonId(lessonId);
        viewModel.setStartTime(userLectureId);
        viewModel.setSourceType(replayDataVersion);

        // The fragment and course info are set only after permissions are granted, or later
        // through the dialog listener.
        requestPermission(
                this,
                () -> {
                    showRoomFragment();
                    viewModel.setCourseInfo(kePrefix, episodeId, bizId, bizType);
                }
        );
    }

    public final void showRoomFragment() {
        // After the activity is recreated, the fragment manager may already hold the fragment
        // under this tag, so it is reused rather than added a second time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(roomManager.getFragmentClassName());
        if (fragment == null) {
            fragment = roomManager.createFragment(this, zixiId, userLectureId);

            AnswerCardLauncher.showFragment(
                    getSupportFragmentManager(),
                    fragment,
                    android.R.id.content,
                    R.anim.activity_in,
                    false);
        }

        if (currentFragment == null) {
            currentFragment = fragment;
        }
        switchFragment(fragment);

        StatusBarUtils.setTransparent(getWindow());
    }

    public final void requestPermission(FbActivity activity, final Runnable access) {
        PermissionRequest request = PermissionRequest.of(activity);
        // The permission list comes from the room manager, so it follows the room type that was
        // configured.
        request.permissions(ZixiRoomManager.getInstance(this).getPermissions());
        request.callback(
                granted -> onPermissionResult(access, activity, granted)
        );
    }

    public static void runWithPermission(RoomWrapperActivity roomWrapperActivity, FbActivity activity, Runnable runnable) {
        roomWrapperActivity.requestPermission(activity, runnable);
    }

    // Called with the result of the permission request; only a grant runs the deferred action
    // directly.
    public void onPermissionResult(Runnable access, FbActivity activity, boolean granted) {
        if (granted) {
            access.run();
        } else {
            // 申请权限
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage(ZixiRoomManager.getInstance(RoomWrapperActivity.this).getPermissionTip());
            // The dialog cannot be cancelled, so the user must pick one of its two buttons. The
            // listener receives access, so it can run the deferred action later.
            builder.setCancelable(false);
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setCallback(new PermissionDialogListener(RoomWrapperActivity.this, activity, access));
            builder.build().show();
        }
    }

}
