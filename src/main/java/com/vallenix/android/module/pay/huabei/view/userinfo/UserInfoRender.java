/*
 * Drives the personal-info row on the pay page. It places a UserInfoView in a container, opens an
 * in-app browser form when the row is tapped, and asks the server whether that form has been
 * filled. The answer is kept in filled and mirrored on the view, and callers check isFilled()
 * before paying. The host must forward its onActivityResult calls so that returning from the
 * browser triggers a refetch. As a lifecycle observer, it drops the pending request on destroy.
 */
package com.vallenix.android.module.pay.huabei.view.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.ApiEnvironment;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.PayApiProvider;
import unnamed.PreOrderInfoUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import io.reactivex.schedulers.Schedulers;

public class UserInfoRender implements LifecycleObserver {
    public UserInfoView infoView;
    public int source = 1;
    public String bizId;
    public Product product;
    public PreOrderInfoWrapper preOrder;
    /**
     * Handle of the in-flight status request, kept so that a new fetch or onDestroy can cancel it.
     */
    public Disposable isFilled;
    public boolean filled;

    public UserInfoRender(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * Returns the last known status and, when it is false, also shows a toast asking for personal
     * info, so it suits the moment the user tries to pay.
     */
    public boolean isFilled() {
        if (!filled) {
            ToastUtils.show("请输入个人信息");
        }
        return filled;
    }

    public final void fetchFilledStatus(String bizId, Product product, PreOrderInfoWrapper preOrder) {
        // Cancelling the previous request stops an older, slower reply from overwriting the result
        // of this one.
        if (isFilled != null) {
            isFilled.dispose();
        }
        isFilled = PayApiProvider.get().isContentFormFilled(bizId, product.getProductId(),
                product.getContentType(), source, PreOrderInfoUtils.findTypeTwoInfo(preOrder).getAffiliatedItems())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(rsp -> {
                    // A failed response leaves filled unchanged, and a null data flag counts as
                    // not filled.
                    if (!rsp.isSuccess()) {
                        return;
                    }
                    updateFilled(rsp.getData() != null && rsp.getData());
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // 620 is the request code used when opening the user info page
        if (requestCode != 620) {
            return;
        }
        fetchFilledStatus(bizId, product, preOrder);
    }

    public final void updateFilled(boolean filled) {
        this.filled = filled;
        if (infoView != null) {
            infoView.setFilled(filled);
        }
    }

    public void bindView(ViewGroup viewGroup,
                         UserInfoView infoView,
                         String bizId,
                         Product product,
                         PreOrderInfoWrapper preOrder) {
        // Any earlier child of the container is removed first, so binding again swaps the row
        // instead of stacking a second one.
        viewGroup.removeAllViews();
        ViewUtils.addMatchParentView(viewGroup, infoView);
        this.infoView = infoView;
        this.bizId = bizId;
        this.product = product;
        this.preOrder = preOrder;
        infoView.setOnClickListener(view -> {
            Router router = Router.getInstance();
            Activity activity = ActivityUtils.getActivityFromView(viewGroup);
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/browser");
            builder.setRequestCode(620);
            // The form page is opened with the same request code that onActivityResult checks,
            // which is what links its return to a refetch.
            builder.putParam("url", buildUrl(bizId, product.getProductId(), product.getContentType(), source, PreOrderInfoUtils.findTypeTwoInfo(preOrder).getAffiliatedItems()));
            router.open(activity, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        fetchFilledStatus(bizId, product, preOrder);
    }

    /**
     * Path segments follow the order bizId, productId, source, contentType, affiliatedItems. For
     * example, b1, 42, source 1, contentType 3 and items x give the base URL plus host followed by
     * /#/userInfo/b1/42/1/3/x.
     */
    public static String buildUrl(String bizId, long productId, int contentType, int source, String affiliatedItems) {
        String host = FbAppConfig.getInstance().isDevServer() ? "m.test-host.example" : "m.prod-host.example";
        return String.format("%s/#/userInfo/%s/%s/%s/%s/%s", ApiEnvironment.getBaseUrl() +host, bizId, productId, source, contentType, affiliatedItems);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isFilled != null && !isFilled.isDisposed()) {
            isFilled.dispose();
        }
    }
}
