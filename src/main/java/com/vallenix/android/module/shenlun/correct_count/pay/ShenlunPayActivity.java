/*
 * Pay page for correction sets. It loads the products for keCourse and shows one row per product
 * with a count. It keeps the bottom bar's total price in step with those counts and places the
 * order through OrderPresenter. onCreate runs initViews, the empty onInit hook and loadProducts,
 * in that order. When the presenter reports a finished payment, a success dialog is shown and the
 * page closes with RESULT_OK, which the caller uses to reload its counts.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ApiSubscriber;
import unnamed.CollectionUtils;
import unnamed.MainThreadScheduler;
import unnamed.OrderPresenter;
import unnamed.PayResultDialog;
import unnamed.ProductApi;
import unnamed.SoftKeyboardWatcher;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import io.reactivex.schedulers.Schedulers;

@Route("/shenlun/pay")
public class ShenlunPayActivity extends BaseActivity {
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.product_view)
    public ShenlunPayProductView productView;

    /**
     * Route parameters. keCourse keeps its initial value when it is not set, and source is copied
     * into the order only when it is not empty.
     */
    @RequestParam
    public String keCourse = "gwy";
    @RequestParam
    public String source;

    public OrderPresenter payManager;
    public SoftKeyboardWatcher bottomBar;

    @Override
    public int getLayoutResId() {
        return R.layout.shenlun_pay_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        onInit();
        loadProducts();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the activity is torn down. The null check covers a destroy
        // that happens before initViews has run.
        if (payManager != null) {
            payManager.release();
        }
        super.onDestroy();
    }

    public void onInit() {

    }

    public SoftKeyboardWatcher createBottomBar() {
        SoftKeyboardWatcher bottomBar = new SoftKeyboardWatcher(rootContainer);
        // Both confirm handlers first check for at least one product with a positive count.
        // onConfirm pays with pay2 and onAlternateConfirm with payByWeixin. Only a payment started
        // this way is logged.
        bottomBar.setListener(new SoftKeyboardWatcher.SoftKeyboardListener() {
            @Override
            public void onConfirm() {
                if (hasSelectedProduct()) {
                    payManager.pay2(buildOrder());
                    trackPayEvent();
                }
            }

            @Override
            public void onAlternateConfirm() {
                if (hasSelectedProduct()) {
                    payManager.payByWeixin(buildOrder());
                    trackPayEvent();
                }
            }
        });
        return bottomBar;
    }

    public OrderPresenter createPayManager() {
        // bottomBar::onPayStateChanged binds to the current bottomBar. This must therefore run
        // after createBottomBar has assigned it, or evaluating the method reference throws
        // NullPointerException.
        OrderPresenter payManager = new OrderPresenter(this, keCourse, bottomBar::onPayStateChanged);
        payManager.setPayListener(this::exitWithResult);
        return payManager;
    }

    public final void loadProducts() {
        // The request runs on an io thread, and results are handled on the main thread, where the
        // views are touched.
        ProductApi.getInstance().listProducts(keCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<List<Product>>>() {
                    @Override
                    public void onNext(BaseRsp<List<Product>> rsp) {
                        super.onNext(rsp);
                        // Every product starts at count 1, so the first total is the sum of each
                        // product's total at count 1. A failed, empty or null response shows a
                        // toast and closes the page, and onError below does the same.
                        if (rsp != null && rsp.isSuccess() && !CollectionUtils.isEmpty(rsp.getData())) {
                            List<ShenlunProductInfoAndCount> products = new ArrayList<>();
                            for (Product product : rsp.getData()) {
                                ShenlunProductInfoAndCount infoAndCount = new ShenlunProductInfoAndCount();
                                infoAndCount.setProduct(product);
                                infoAndCount.setCount(1);
                                products.add(infoAndCount);
                            }
                            productView.showProducts(products);
                            refreshTotal(ShenlunPayActivity.this, products);
                        } else {
                            ToastUtils.show("加载失败");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("加载失败");
                        finish();
                    }
                });
    }


    public void trackPayEvent() {
        StatisticsLogger.trackWithId(10012752L);
    }

    public void exitWithResult() {
        getSelf();
        // RESULT_OK is set and the page finished only from the success dialog's callback, so the
        // caller receives the result after the dialog.
        PayResultDialog.showPaySuccess(this, () -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    public static void refreshTotal(ShenlunPayActivity payActivity, List<ShenlunProductInfoAndCount> products) {
        payActivity.updateTotalPrice(products);
    }

    public static boolean hasSelectedProductOf(ShenlunPayActivity payActivity) {
        return payActivity.hasSelectedProduct();
    }

    public static RequestOrder buildOrderOf(ShenlunPayActivity payActivity) {
        return payActivity.buildOrder();
    }

    public static OrderPresenter getPayManagerOf(ShenlunPayActivity payActivity) {
        return payActivity.payManager;
    }

    /**
     * Sums getTotalPrice over every product, including products at count 0, and pushes the result
     * to the bottom bar. It runs once after loading and again on each count change reported by
     * productView.
     */
    public final void updateTotalPrice(List<ShenlunProductInfoAndCount> products) {
        float totalPrice = 0;
        for (ShenlunProductInfoAndCount product : products) {
            totalPrice += product.getTotalPrice();
        }
        bottomBar.setTotalPrice(totalPrice);
    }

    /**
     * Shows a toast and returns false when the list is empty or when no product has a positive
     * count. The confirm handlers check this before building an order.
     */
    public final boolean hasSelectedProduct() {
        List<ShenlunProductInfoAndCount> products = productView.getProductInfoAndCounts();
        if (!CollectionUtils.isEmpty(products)) {
            for (ShenlunProductInfoAndCount product : products) {
                if (product.getCount() > 0) {
                    return true;
                }
            }
        }
        ToastUtils.show("请至少选择一套批改");
        return false;
    }

    /**
     * Only products with a positive count become order items. Each item gets content type 2, its
     * product id, and its count as the quantity, and the pay fee and total fee are set to the same
     * sum. Example: counts 2 and 0 give one item with quantity 2 and a fee equal to the first
     * product's total. When no count is positive, the method returns null.
     */
    public final RequestOrder buildOrder() {
        List<RequestOrder.Item> items = new LinkedList<>();
        float totalPrice = 0;
        for (ShenlunProductInfoAndCount product : productView.getProductInfoAndCounts()) {
            if (product.getCount() > 0) {
                RequestOrder.Item orderItem = new RequestOrder.Item();
                orderItem.setContentType(2);
                orderItem.setProductId(product.getProduct().getProductId());
                orderItem.setQuantity(product.getCount());
                totalPrice += product.getTotalPrice();
                items.add(orderItem);
            }
        }

        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        RequestOrder order = new RequestOrder();
        order.setContents(items);
        order.setPayFee(totalPrice);
        order.setTotalFee(totalPrice);
        if (!StringUtils.isEmpty(source)) {
            order.setSource(source);
        }
        order.setSignAgreement(true);
        return order;
    }

    public final void initViews() {
        // The order matters here. createPayManager reads bottomBar, and the count listener calls
        // updateTotalPrice, which writes to bottomBar.
        bottomBar = createBottomBar();
        payManager = createPayManager();
        productView.setOnCountChangeListener(this::updateTotalPrice);
    }
}
