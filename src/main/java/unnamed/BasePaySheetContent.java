/*
 * Base for the product part of a pay sheet. init hands it the pay helper, the activity and the pay
 * context. attach inflates the subclass layout into a view stub and then runs initView.
 * renderProducts stores the product list and passes it to onProductsLoaded. The PayHandler answers
 * all read this shared state: paying is enabled once products is non-empty, ready once the helper
 * reports a selected product, and the order comes from the helper. Before init sets presenter, the
 * sheet reports not ready and gives no order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.moment.question.pay.MomentProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Content part of a pay sheet that lives in the sheet's view stub: it shows the products, keeps
 * the buyer's choice in the pay helper (presenter) and answers the sheet as its pay handler.
 */
public abstract class BasePaySheetContent implements PayHandler {
    public View view;
    public PayHelper presenter;
    public FbActivity activity;
    public PayContext payContext;
    /**
     * Starts empty, so isPayEnabled is false until renderProducts supplies something.
     */
    public List<MomentProductInfo> products = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void onProductsLoaded(List<MomentProductInfo> contents);

    public void attach(ViewStub stub) {
        // The layout id must be set before inflate. initView runs after view is assigned, so
        // subclasses can look up their child views in it.
        stub.setLayoutResource(getLayoutId());
        view = stub.inflate();
        initView();
    }

    public void initView() {
    }

    public void init(PayHelper presenter, FbActivity activity, PayContext payContext) {
        this.presenter = presenter;
        this.activity = activity;
        this.payContext = payContext;
    }

    /**
     * A null list (nothing to buy) shows no products.
     */
    public void renderProducts(List<MomentProductInfo> list) {
        // A non-null list is kept as the same object, so changes the caller makes to it later show
        // in isPayEnabled.
        products = list == null ? new ArrayList<>() : list;
        onProductsLoaded(products);
    }

    @Override
    public boolean isPayEnabled() {
        return !products.isEmpty();
    }

    @Override
    public boolean isPayReady() {
        return presenter != null && presenter.hasSelectedProduct();
    }

    @Override
    public RequestOrder getPayType() {
        return presenter == null ? null : presenter.buildOrder();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false tells the caller that no result was consumed here.
        return false;
    }
}
