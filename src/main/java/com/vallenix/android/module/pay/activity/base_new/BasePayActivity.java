/*
 * Base screen for paying for an order. onCreate checks the arguments and closes the screen with a
 * toast if they fail. Otherwise it builds the keyboard watcher, the order presenter and the pay
 * handler in that order, then calls the onViewsReady hook. The keyboard watcher's two confirm
 * actions send the handler's pay type to one of the presenter's two pay methods. When the
 * presenter reports success, finishWithResult returns RESULT_OK to the caller. Activity results go
 * to the pay handler first, and the presenter is released when the screen is destroyed.
 */
package com.vallenix.android.module.pay.activity.base_new;

import com.vallenix.android.business.pay.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.LoginHelper;
import unnamed.PayHandler;
import unnamed.SoftKeyboardWatcher;
import unnamed.ToastUtils;
import unnamed.OrderPresenter;
import unnamed.UserManager;
import unnamed.PayResultDialog;

/**
 * 支付页面基础抽象类
 */
public abstract class BasePayActivity extends BaseActivity {

    @BindView(R.id.root_container) 
    public ViewGroup rootContainer;
    @BindView(R.id.content_container) 
    public ViewGroup contentContainer;
    @PathVariable
    @RequestParam
    public String keCourse = "gwy";

    @BindView(R.id.pay_content_stub)
    public ViewStub contentStub;
    @BindView(R.id.pay_total_money) 
    public TextView totalMoneyView;

    public SoftKeyboardWatcher keyboardWatcher;
    public OrderPresenter orderPresenter;
    public PayHandler payHandler;

    //---功能函数---
    /**
     * 关闭页面，通知进行刷新
     */
    public void finishWithResult() {
        getSelf();
        // setResult and finish run only inside the dialog's callback, so the screen stays open and
        // returns RESULT_OK only once PayResultDialog calls that callback.
        PayResultDialog.showPaySuccess(this, () -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * 初始化辅助类
     */
    public void initHelpers() {

        // The watcher must exist first: createOrderPresenter binds
        // keyboardWatcher::onPayStateChanged, which throws NullPointerException on a null
        // receiver, and createPayHandler receives the same watcher as a non-null argument.
        keyboardWatcher = createKeyboardWatcher();
        orderPresenter = createOrderPresenter();
        // The pay bar is created first because both the presenter's failure action and
        // createPayHandler depend on it; reordering these lines would hand them a null bar.
        payHandler = createPayHandler(keyboardWatcher);
    }

    //---生命周期函数---

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay handler gets the first chance at every result; only results it reports as
        // unhandled reach the default handling.
        if (!payHandler.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed check ends onCreate before initHelpers, so in that case the presenter, handler
        // and watcher fields stay null.
        if (!checkArguments()) {
            ToastUtils.showToast("加载失败");
            finish();
            return;
        }
        initHelpers();
        onViewsReady();
        if (UserManager.getInstance().isDataLoaded()) {
            getSelf();
            LoginHelper.launchLogin(this, true);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the early-finish path in onCreate, where the presenter was never
        // created.
        if (orderPresenter != null) {
            orderPresenter.release();
        }
        super.onDestroy();
    }

    //---抽象函数---

    /**
     * 创建支付处理类
     */
    public abstract PayHandler createPayHandler(@NonNull SoftKeyboardWatcher keyboardWatcher);

    /**
     * 支付方式更改时回调
     */
    public void onPayChanged() {

    }

    //---保护函数---

    /**
     * 创建下单处理类
     */
    public OrderPresenter createOrderPresenter() {
        // A payment that ends without success makes the pay bar's buttons usable again.
        OrderPresenter orderPresenter = new OrderPresenter(this, keCourse, keyboardWatcher::onPayStateChanged);
        // On a successful payment the presenter calls finishWithResult, which shows the success
        // dialog and then returns RESULT_OK.
        orderPresenter.setPayListener(this::finishWithResult);

        return orderPresenter;
    }

    /**
     * 创建键盘监听类
     */
    public SoftKeyboardWatcher createKeyboardWatcher() {
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(rootContainer);
        softKeyboardWatcher.setListener(new SoftKeyboardWatcher.SoftKeyboardListener() {
            // Each handler method reads payHandler when the button is pressed, not when the
            // listener is built. This is why the handler can be created after the watcher in
            // initHelpers.
            @Override
            public void onConfirm() {
                // Both buttons act only when the handler is enabled and ready: Alipay here,
                // WeChat below.
                if (BasePayActivity.this.payHandler.isPayEnabled() && BasePayActivity.this.payHandler.isPayReady()) {
                    BasePayActivity.this.orderPresenter.pay2(BasePayActivity.this.payHandler.getPayType());
                    onPayChanged();
                }
            }

            @Override
            public void onAlternateConfirm() {
                if (BasePayActivity.this.payHandler.isPayEnabled() && BasePayActivity.this.payHandler.isPayReady()) {
                    BasePayActivity.this.orderPresenter.payByWeixin(BasePayActivity.this.payHandler.getPayType());
                    onPayChanged();
                }
            }
        });

        return softKeyboardWatcher;
    }

    /**
     * Hook that onCreate calls once all helpers exist; it is skipped when checkArguments fails.
     */
    public void onViewsReady() {

    }

    /**
     * 检查页面参数是否正确
     */
    public boolean checkArguments() {
        // Subclasses override this to validate their arguments. Returning false shows a toast and
        // finishes the screen before any helper is built.
        return true;
    }
}
