/*
 * Runs the /scan camera screen. onCreate keeps the display on, optionally adds a help icon to the
 * title bar and asks for the camera permission. Once the permission is granted, the scan views
 * appear and a CaptureManager tied to this lifecycle drives the camera and decoding. onScanResult
 * takes scanned text and either returns it to the caller or tries, in order, app routing, the
 * in-app browser for web links and the exercise QR checks. Error dialogs offer a retry that
 * restarts decoding on the same captureManager, or exit.
 */
package com.vallenix.android.module.scan.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.exception.DecodeQrException;
import com.vallenix.android.module.scan.ExerciseQR;
import com.vallenix.android.module.scan.R;
import com.vallenix.android.module.scan.zxing.lib.CaptureManager;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ExerciseQrValidator;
import unnamed.PermissionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScanCaptureListener;
import unnamed.ScanLogger;
import unnamed.ScanNavigator;
import unnamed.StringUtils2;
import unnamed.UserManager;

/**
 * zxing 扫码
 */
@Route("/scan")
public class ZXingScanActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.scan_group)
    public Group scanGroup;
    @BindView(R.id.surface_view)
    public SurfaceView surfaceView;

    /**
     * Assigned only when the camera permission is granted; it stays null while the permission
     * dialog is shown.
     */
    public CaptureManager captureManager;

    /**
     * Route parameter. When true, the trimmed text goes back to the caller as a result and is not
     * routed here, as JsScan requests.
     */
    @RequestParam
    public boolean returnScanResult = false;
    /**
     * Route parameter that decides whether the title bar gets a right-hand help icon.
     */
    @RequestParam
    public boolean showScanHelpEntry = false;

    @Override
    public int getLayoutResId() {
        return R.layout.scan_zxing_activity;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 扫码页面防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupScanHelpEntry();
        requestCameraPermission();
    }

    /**
     * A denial comes back here through the dialog's positive button, so requests repeat until
     * granted or until the user exits.
     */
    public final void requestCameraPermission() {
        PermissionRequest.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(this::onCameraPermissionResult);
    }

    // 权限回调。有权限就可以开始了。没有权限就弹窗提示
    public void onCameraPermissionResult(boolean isSuccess) {
        if (isSuccess) {
            scanGroup.setVisibility(View.VISIBLE);
            // Adding the lifecycle observer replays events up to the current state. Its resume
            // handler then registers the surface callback, and the camera opens once the surface
            // reports its size.
            this.captureManager = new CaptureManager(
                    getLifecycle(),
                    surfaceView,
                    new ScanCaptureListener(this)
            );
        } else {
            // The dialog is not cancelable, so the user must pick retry, which asks again, or
            // exit, which finishes the activity.
            new AlertDialog.AlertBuilder(this)
                    .setManager(getDialogManager())
                    .setMessage("此功能需要允许拍照权限")
                    .setCancelable(false)
                    .setPositiveText("申请权限")
                    .setNegativeText("退出")
                    .setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onCancel() {
                            AlertDialog.AlertButtonCallback.super.onCancel();
                        }

                        @Override
                        public void onPositiveClick() {
                            requestCameraPermission();
                        }

                        @Override
                        public void onNegativeClick() {
                            finish();
                        }

                        @Override
                        public void onDismiss() {
                            AlertDialog.AlertButtonCallback.super.onDismiss();
                        }
                    })
                    .build()
                    .show();
        }
    }

    public final void setupScanHelpEntry() {
        if (showScanHelpEntry) {
            titleBar.setRightImageResId(R.drawable.scan_help);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    ScanNavigator.openScanHelp(asBaseActivity(ZXingScanActivity.this), false);
                }
            });
        }
    }

    /**
     * A course counts as valid when CourseManager returns it; an unknown id yields null and fails
     * the check.
     */
    public final boolean isCourseValid(int courseId) {
        return CourseManager.getInstance().getCourseById(courseId) != null;
    }

    /**
     * Retry calls startDecoding on the existing captureManager, which asks for a fresh preview
     * frame. Without it, decoding stays idle after a result has been delivered.
     */
    public final void showErrorDialog(@StringRes int resId) {
        new AlertDialog.AlertBuilder(getSelf())
                .setManager(getDialogManager())
                .setMessage(getString(resId))
                .setCancelable(false)
                .setNegativeText(getString(R.string.scan_exit))
                .setPositiveText(getString(R.string.scan_retry))
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onCancel() {
                        AlertDialog.AlertButtonCallback.super.onCancel();
                    }

                    @Override
                    public void onPositiveClick() {
                        captureManager.startDecoding();
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }

                    @Override
                    public void onDismiss() {
                        AlertDialog.AlertButtonCallback.super.onDismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Shown for QR codes whose version is above 2. Upgrade opens /about, and both buttons close
     * the scanner.
     */
    public final void showVersionTooOldDialog() {
        new AlertDialog.AlertBuilder(getSelf())
                .setManager(getDialogManager())
                .setMessage(getString(R.string.scan_error_version))
                .setCancelable(false)
                .setNegativeText(getString(R.string.scan_exit))
                .setPositiveText(getString(R.string.scan_error_version_upgrade))
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onCancel() {
                        AlertDialog.AlertButtonCallback.super.onCancel();
                    }

                    @Override
                    public void onPositiveClick() {
                        Router.getInstance().openUrl(ZXingScanActivity.this, "/about");
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }

                    @Override
                    public void onDismiss() {
                        AlertDialog.AlertButtonCallback.super.onDismiss();
                    }
                })
                .build()
                .show();
    }

    // 执行跳转
    public final boolean routeScanText(String text) {
        // Text that the router can open itself wins first. Only after that are http and https
        // links sent to /browser; anything else returns false so the exercise QR path can try.
        if (Router.getInstance().openUrl(getSelf(), text)) {
            return true;
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Router.getInstance().open(getSelf(),
                    new RouteRequest.RouteRequestBuilder()
                            .path("/browser")
                            .param("url", text)
                            .build()
            );
            return true;
        }
        return false;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own message:
     * decode, version at most 2, ExerciseQrValidator, matching user id, known course. For example,
     * a code with version 3 gets the upgrade dialog before any user or course check. Every false
     * return has already shown a dialog.
     */
    public final boolean handleExerciseQr(String text) {
        ExerciseQR qr;
        try {
            qr = ExerciseQR.decodeBase64(text);
        } catch (DecodeQrException e) {
            showErrorDialog(R.string.scan_error_decode_failed);
            return false;
        }
        if (qr.version > 2) {
            showVersionTooOldDialog();
            return false;
        }
        if (!ExerciseQrValidator.isValid(qr)) {
            showErrorDialog(R.string.scan_error_app);
            return false;
        }
        // The scanned userId must equal the current user id exactly, so a code made for another
        // account is rejected here.
        if (qr.userId != UserManager.getInstance().getUserIdOrZero()) {
            showErrorDialog(R.string.scan_error_user);
            return false;
        }
        if (!isCourseValid(qr.courseId)) {
            showErrorDialog(R.string.scan_error_course);
            return false;
        }

        ScanNavigator.openExercise(getSelf(), qr.courseId, qr.exerciseId);
        return true;
    }

    public void onScanResult(String text) {
        // Empty input is logged with a placeholder message and gets the generic failure dialog, so
        // the user can retry.
        if (StringUtils2.isEmpty(text)) {
            ScanLogger.logScanResult("result is empty", "ZXing");
            showErrorDialog(R.string.scan_error_failed);
            return;
        }
        // Logging happens before the trim, so the log keeps any surrounding whitespace the code
        // contained.
        ScanLogger.logScanResult(text, "ZXing");
        text = text.trim();
        // In this mode no routing or exercise checks run; the caller receives the trimmed text
        // under scan.result with RESULT_OK.
        if (returnScanResult) {
            Intent intent = new Intent();
            intent.putExtra("scan.result", text);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        boolean routed = routeScanText(text);
        if (!routed) {
            routed = handleExerciseQr(text);
        }
        // When nothing handled the text, the activity stays open behind the error dialog that
        // handleExerciseQr showed.
        if (routed) {
            finish();
        }
    }

    public static BaseActivity asBaseActivity(ZXingScanActivity scanActivity) {
        return scanActivity.getSelf();
    }
}
