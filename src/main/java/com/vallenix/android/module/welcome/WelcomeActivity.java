/*
 * Runs the launch screen. It first logs the screen size in pixels and the diagonal in inches, then
 * sets a cutout mode and a translucent status bar. Without privacy consent it shows the consent
 * dialog and stops; accepting it initialises the app and moves on. Otherwise it loads the first
 * cached launch ad and shows it with a three-second countdown that the user can skip. With no ad
 * it moves on at once. proceedToNextPage opens home, or opens login and keeps this screen until
 * login announces that it has started.
 */
package com.vallenix.android.module.welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.account.privacy.UserPrivacyDialog;
import com.vallenix.android.sundries.welcome.AdLauncherApi;
import com.vallenix.android.uni.UniApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdLauncherManager;
import unnamed.AppContextHolder;
import unnamed.BaseDialog;
import unnamed.HomeLauncher;
import unnamed.BitmapLoader;
import unnamed.LogMdc;
import unnamed.Router;
import unnamed.StatusBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WelcomeActivity extends BaseActivity {
    /**
     * Countdown length in seconds; the ticks display DUR_COUNTDOWN - 1 down to 0.
     */
    private static final int DUR_COUNTDOWN = 3; // 3秒

    /**
     * Disposed on skip, when the count reaches zero and in onDestroy, so the timer cannot fire
     * after the page is left.
     */
    public Disposable countDownDisposable;

    @BindView(R.id.vallenix_logo_group)
    public Group defaultGroupView;
    @BindView(R.id.ad_group)
    public Group adGroupView;
    @BindView(R.id.ad_view)
    public ImageView adView;
    @BindView(R.id.count_down_bg)
    public View countdownBgView;
    @BindView(R.id.count_down_time)
    public TextView countDownTimeView;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public int getWindowBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    // 记录屏幕分辨率和对角线长度信息
    public static void reportScreenMetrics(WindowManager windowManager,
                                           DisplayMetrics displayMetrics) {

        // 通过 WindowManager 获取屏幕真实尺寸
        Point size = new Point();
        // getRealSize reports the full display, including areas the system bars cover.
        windowManager.getDefaultDisplay().getRealSize(size);

        // Sorting the sides makes the value independent of orientation: a 2340x1080 landscape
        // reading is logged as "1080x2340", the same as portrait.
        int length0 = Math.min(size.x, size.y);
        int length1 = Math.max(size.x, size.y);
        LogMdc.put("screen_px", String.format("%sx%s", length0, length1));

        // Each side is divided by its own axis density. With 440 dpi: 1080/440 ≈ 2.45 and 2340/440
        // ≈ 5.32, so the diagonal is sqrt(6.03 + 28.28) ≈ 5.86, logged as "5.9".
        double xinch = length0 / displayMetrics.xdpi, yinch = length1 / displayMetrics.ydpi;
        double diagonalLengthInInches = Math.sqrt(Math.pow(xinch, 2) + Math.pow(yinch, 2));
        LogMdc.put("screen_inch", String.format("%.1f", diagonalLengthInInches));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportScreenMetrics(getWindowManager(), getResources().getDisplayMetrics());

        // 启动页时支持 notches。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Short-edges mode lets the launch layout extend into a notch on API 28 and above.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // 启动页时状态栏半透明。
        StatusBarUtils.setTranslucent(getWindow());

        // Returning here skips the ad and the navigation; the dialog's dismiss callback takes
        // over.
        if (!PrivacyManager.isPrivacyAgreed()) {
            // no initialization before consented the privacy
            showPrivacyDialog();
            return;
        }

        Bitmap bitmap = null;
        // Only the first cached ad is used, loaded at the usable screen height (getSize, not the
        // real size). A missing list or a failed load leaves bitmap null, and the page moves on at
        // once.
        List<AdLauncherApi.ApiResult.DatasEntity> adLaunches = AdLauncherManager.getInstance().getCachedImages(this);
        if (adLaunches != null && adLaunches.size() > 0) {
            String url = adLaunches.get(0).getImageUrl();

            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);

            bitmap = BitmapLoader.getInstance().loadBitmap(url, size.y);
        }
        if (bitmap != null) {
            showAdScreen(bitmap);
        } else {
            proceedToNextPage();
        }
    }

    public final void showAdScreen(Bitmap bitmap) {
        adView.setImageBitmap(bitmap);
        adView.setVisibility(View.VISIBLE);
        defaultGroupView.setVisibility(View.GONE);
        adGroupView.setVisibility(View.VISIBLE);

        // 点击跳过倒计时
        countdownBgView.setOnClickListener(v -> {
            // Disposing first stops a later tick from calling proceedToNextPage a second time.
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
            }
            proceedToNextPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // "03" covers the first second; interval first emits 0 after one second. Ticks 0, 1 and 2
        // show "02", "01" and "00", and the last one moves on, about three seconds after start.
        countDownTimeView.setText("03");
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    int countDownTime = (int) (DUR_COUNTDOWN - 1 - aLong);
                    countDownTimeView.setText("0" + countDownTime);

                    if (countDownTime == 0) {
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                        proceedToNextPage();
                    }
                });
    }

    public final void showPrivacyDialog() {
        // If consent is still missing when the dialog closes, the app closes. Otherwise a loading
        // dialog is shown, initialisation that waited for consent runs, and navigation continues.
        UserPrivacyDialog dialog = new UserPrivacyDialog(this, getDialogManager(), new BaseDialog.DialogListener() {
            @Override
            public void onDismiss() {
                if (!PrivacyManager.isPrivacyAgreed()) {
                    finish();
                    return;
                }
                getDialogManager().showDialog(getSelf(), "");
                UniApplication.initAfterPrivacy(getApplication());
                proceedToNextPage();
            }
        });
        dialog.show();
    }

    public final void routeToLogin() {
        // Finishes this screen only once the login page broadcasts that it has started, then
        // unregisters itself, so the welcome screen stays visible during the transition.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("login.page.started".equals(intent.getAction())) {
                    getSelf().finish();
                    LocalBroadcastManager.getInstance(WelcomeActivity.this).unregisterReceiver(this);
                }
            }
        };

        // register the broadcast receiver
        IntentFilter intentFilter = new IntentFilter("login.page.started");
        // Registered before the route opens so that the login page's broadcast cannot arrive
        // unheard.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        Router.getInstance().open(getSelf(), "/login/router?fromWelcomePage=true");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    /**
     * Logs the load-end event and then picks the next page. With a login, home is launched and
     * this page finishes at once; without one, finishing waits for the login broadcast.
     */
    public final void proceedToNextPage() {
        // 埋点
        AppContextHolder.getInstance().logEvent("page.welcome.load.end");

        // 回到主页或登陆页
        if (AppContextHolder.getInstance().isLogin()) {
            HomeLauncher.launch(this, false);
            finish();
        } else {
            routeToLogin();
        }
    }
}
