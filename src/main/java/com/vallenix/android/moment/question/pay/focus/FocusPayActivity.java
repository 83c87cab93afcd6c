/*
 * Routed slide-in payment screen for a focus purchase. It builds a ProductSelectFragment that
 * serves as both the visible content and the pay handler. It loads products through a
 * MomentProductViewModel keyed by the bizContext request parameter and renders each emitted list
 * into that fragment. When payment completes it slides out and sends a local "pay_focus_success"
 * broadcast so listeners in the same process can react.
 */
package com.vallenix.android.moment.question.pay.focus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.module.pay.activity.base_new.BasePaySlideActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.MomentProductViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PayContext;
import unnamed.PayHandler;
import unnamed.PayHelper;
import unnamed.ProductSelectFragment;
import unnamed.SoftKeyboardWatcher;
import unnamed.StatisticsLogger;
import androidx.lifecycle.ViewModelProviders;

@Route("/moment/focus/pay")
public class FocusPayActivity extends BasePaySlideActivity {

    public PayHelper payHelper;
    public ProductSelectFragment contentView;
    public MomentProductViewModel viewModel;

    @RequestParam
    public String bizContext;

    @Override
    public void finishWithResult() {
        // Base result handling runs first, then the slide-out and the broadcast;
        // LocalBroadcastManager delivers only to receivers inside this app process.
        super.finishWithResult();
        slideOut();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pay_focus_success"));
    }

    public final void initData() {
        // The factory is used only when this activity has no MomentProductViewModel yet, so after
        // a configuration change the existing one, with its original bizContext, is reused.
        viewModel = ViewModelProviders.of(this, new MomentProductViewModel.ViewModelFactory(bizContext)).get(MomentProductViewModel.class);
        viewModel.getProductLiveData().observe(this, list -> {
            // contentView must already have been created by createPayHandler when a list arrives,
            // otherwise this call throws a NullPointerException.
            contentView.renderProducts(list);
        });
        viewModel.loadProducts();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.moment_pay_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except Android 8.0 (API 26), where the orientation
        // is left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initData();
    }

    @Override
    public PayHandler createPayHandler(@NonNull SoftKeyboardWatcher softKeyboardWatcher) {
        payHelper = new PayHelper();
        // The same fragment is returned as the PayHandler and shares one PayHelper with the
        // PayContext it is given, so list and payment logic see the same helper.
        contentView = new ProductSelectFragment();
        contentView.attach(contentStub);
        contentView.init(payHelper, this,
                new PayContext(this, keCourse, softKeyboardWatcher, payHelper));
        return contentView;
    }

    @Override
    public void onPayChanged() {
        super.onPayChanged();
        // After the base handling, a fixed statistics event id is reported each time the payment
        // choice changes.
        StatisticsLogger.trackWithId(30060035L);
    }
}
