/*
 * Routed slide-in payment screen for paying a question fee to one replier. It builds a
 * ProductSelectFragment that acts as both content and pay handler. It loads products through a
 * QuestionPayViewModel created from replierId and bizContext, and renders each emitted list into
 * the fragment. On completion it slides out and broadcasts "pay_question_success" inside the app.
 */
package com.vallenix.android.moment.question.pay.question;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.pay.activity.base_new.BasePaySlideActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PayContext;
import unnamed.PayHandler;
import unnamed.PayHelper;
import unnamed.ProductSelectFragment;
import unnamed.QuestionPayViewModel;
import unnamed.SoftKeyboardWatcher;
import unnamed.StatisticsLogger;
import androidx.lifecycle.ViewModelProviders;

@Route("/moment/question/pay")
public class QuestionPayActivity extends BasePaySlideActivity {

    public PayHelper payHelper;
    public ProductSelectFragment contentView;
    public QuestionPayViewModel viewModel;

    @RequestParam
    public long replierId;
    @RequestParam
    public String bizContext;

    @Override
    public void finishWithResult() {
        // Same order as the base flow: result handling, then slide-out, then the in-process
        // broadcast.
        super.finishWithResult();
        slideOut();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pay_question_success"));
    }

    public final void initData() {
        // The factory applies only when no QuestionPayViewModel exists for this activity yet; the
        // replierId and bizContext of the first creation stay in use across configuration changes.
        viewModel = ViewModelProviders.of(this, new QuestionPayViewModel.Factory(replierId, bizContext)).get(QuestionPayViewModel.class);
        viewModel.getProductList().observe(this, list -> {
            // Relies on contentView having been set in createPayHandler before the first list is
            // delivered.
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
        // Portrait is locked on every API level except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout is shared with FocusPayActivity, so this screen writes its own fixed title
        // into title_view; a layout without that id would make findViewById return null and the
        // next line throw.
        TextView titleView = findViewById(R.id.title_view);
        titleView.setText("支付提问费用");
        initData();
    }

    @Override
    public PayHandler createPayHandler(@NonNull SoftKeyboardWatcher softKeyboardWatcher) {
        payHelper = new PayHelper();
        // The fragment both renders the products and is returned as the PayHandler, sharing the
        // single PayHelper with its PayContext.
        contentView = new ProductSelectFragment();
        contentView.attach(contentStub);
        contentView.init(payHelper, this,
                new PayContext(this, keCourse, softKeyboardWatcher, payHelper));
        return contentView;
    }

    @Override
    public void onPayChanged() {
        super.onPayChanged();
        // Reports its own fixed statistics event id on every payment change, after the base
        // handling.
        StatisticsLogger.trackWithId(30060015L);
    }

}
