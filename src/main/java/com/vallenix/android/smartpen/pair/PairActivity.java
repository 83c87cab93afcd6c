/*
 * Walks the user through pairing a pen in two screens, a search step and a connect step, and
 * finishes with RESULT_OK once a pen connects. onCreate builds the scanner and a PenCallback, then
 * runs the environment check. Only when that check passes does init register the callback with
 * CurrentPenManager and show the search step. The single search button gets a new click listener
 * on each step switch, so it starts the scan on the search step and stops it on the connect step.
 * A failed scan, an empty scan or a failed connection all fall back to the search step.
 */
package com.vallenix.android.smartpen.pair;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrilor.bpen.command.BiBiCommand;
import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.manager.PenEnv;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BluetoothScanner;
import unnamed.DebugLoggable;
import unnamed.EventBuilder;
import unnamed.PenCallback;
import unnamed.CurrentPenManager;
import unnamed.ToastUtils;

@Route(value = {"/smartpen/pair"})
public class PairActivity extends BaseActivity implements DebugLoggable {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.pair_title)
    public TextView tipTitleView;
    @BindView(R.id.pair_tip)
    public TextView tipDescView;
    @BindView(R.id.pair_icon)
    public ImageView pairIconView;
    @BindView(R.id.pair_search)
    public View pairSearchView;
    @BindView(R.id.pair_search_progress)
    public ImageView pairProgressView;
    @BindView(R.id.pair_search_text)
    public TextView pairTextView;
    // Created lazily by showConnectStep and reused across step switches; it stays null until the
    // first connect step, hence the null check in showSearchStep.
    public ObjectAnimator progressAnimator;

    public BluetoothScanner scanner;
    public PenCallback penListener;

    @Override
    public int getLayoutResId() {
        return R.layout.smartpen_pair_activity;
    }

    // Spins the view one full turn per second at constant speed; a repeat count of -1 is
    // ObjectAnimator.INFINITE, so it runs until cancelled.
    public static ObjectAnimator createRotateAnimator(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0, 360});
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000L);
        return animator;
    }

    // Resets every view to the first step and stops the spinner. It rebinds the button so a tap
    // reruns the environment check before switching to the connect step and starting the default
    // scan; a denied check closes the activity.
    public final void showSearchStep() {
        titleBar.setTitle("第1/2步");
        tipTitleView.setText("设备查找");
        SpanUtils spanUtils = SpanUtils.with(tipDescView);
        spanUtils.append("将智能笔开机若LED灯显示白色则点击");
        spanUtils.append("“蓝牙查找”");
        spanUtils.setForegroundColor(0xff000f00);
        spanUtils.append("若LED灯显示红色或黄色则需充满电后再使用");
        SpannableStringBuilder text = spanUtils.create();
        tipDescView.setText(text);
        pairIconView.setImageResource(R.drawable.smartpen_pair_pen);
        pairProgressView.setVisibility(View.GONE);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        pairTextView.setText("蓝牙查找");
        pairSearchView.setOnClickListener((view) -> {
            new PenEnv(this).checkEnvironment((allow) -> {
                if (allow) {
                    showConnectStep();
                    scanner.startDefaultScan();
                } else {
                    finish();
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // Shows the second step with the spinner running, and makes the button stop the scan and
    // return to the search step.
    public final void showConnectStep() {
        titleBar.setTitle("第2/2步");
        tipTitleView.setText("设备连接");
        tipDescView.setText("将笔放在手机旁等待连接");
        pairIconView.setImageResource(R.drawable.smartpen_pair_connect);
        pairTextView.setText("停止查找");
        pairProgressView.setVisibility(View.VISIBLE);

        if (progressAnimator == null) {
            progressAnimator = createRotateAnimator(pairProgressView);
        }
        progressAnimator.start();

        pairSearchView.setOnClickListener((view) -> {
            scanner.stopScan();
            showSearchStep();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        scanner = new BluetoothScanner(getApplicationContext());
        // Built before the environment check so onDestroy always has a non-null callback to
        // remove, even when init never ran.
        penListener = new PenCallback() {
            @Override
            public void onScanFinished() {
                ToastUtils.showLong("没有找到笔，请确保笔的指示灯是白色");
                showSearchStep();
            }

            @Override
            public void onScanError(Throwable throwable) {
                ToastUtils.showLong("scanFail");
                showSearchStep();
            }

            @Override
            public void didDiscoverWithPen(BluetoothDevice bluetoothDevice, int rssi) {
                // Each discovered pen triggers a connect attempt by its address; the outcome
                // arrives through didConnect or didConnectFail.
                BiBiCommand.connect(PairActivity.this.getApplicationContext(), bluetoothDevice.getAddress());
            }

            @Override
            public void didConnect(BluetoothDevice bluetoothDevice, int status, int newState) {
                ToastUtils.showShort("连接成功");
                // Setting the result before finishing lets the opener, such as
                // PenConnStatePresenter with request code 5010, refresh its pen state.
                PairActivity.this.setResult(Activity.RESULT_OK);
                PairActivity.this.finish();
                EventBuilder.obtain().sendAndRecycleLocal("fb_smartpen_bind");
            }

            @Override
            public void didConnectFail(BluetoothGatt bluetoothGatt, int status, int newState) {
                ToastUtils.showShort("连接失败");
                showSearchStep();
            }
        };
        new PenEnv(this).checkEnvironment((allow) -> {
            if (allow) {
                init();
            } else {
                finish();
            }
        });
    }

    // Must run only after the environment check passes: it starts the manager's connection,
    // subscribes the callback, then shows the search step.
    public final void init() {
        CurrentPenManager.getInstance().connect(getApplicationContext());
        CurrentPenManager.getInstance().addDelegate(penListener);
        showSearchStep();
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the manager from calling into a destroyed activity; stopping the
        // scan covers leaving while on the connect step.
        CurrentPenManager.getInstance().removeDelegate(penListener);
        if (scanner != null) {
            scanner.stopScan();
        }
        super.onDestroy();
    }
}
