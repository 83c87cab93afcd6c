/*
 * Shows a bottom panel of VIP lecture products passed in as route request parameters, lets the
 * user pick one and opens the pay route for it. onCreate rejects an empty list. initViews then
 * wires the list, adapter and click handlers, and only after that does showContent set the title,
 * resolve the default selection and slide the panel up. Both the default pick and item clicks from
 * the adapter go through selectProduct, which keeps selectedProduct and the pay button in step.
 * Back press and root taps slide the panel down and finish when the animation ends, and a
 * successful pay result is passed back to the caller before closing.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureProductInfo;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AnimationInterpolator;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.VIPLectureBuyProductAdapter;
import unnamed.CollectionUtils;

@Route("/vip_lecture/product/select")
public class VIPLectureBuyProductSelectActivity extends BaseActivity {
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.sale_title)
    public TextView saleTitleView;

    @BindView(R.id.product_select_group)
    public RecyclerView productSelectGroup;
    @BindView(R.id.pay)
    public TextView payView;

    /**
     * Products shown in the panel. onCreate finishes the screen when this is null or empty, so
     * later code may index element 0.
     */
    @RequestParam
    public List<VIPLectureProductInfo> contents;
    @RequestParam
    public String tiCourse;

    @RequestParam
    public String saleTitle;

    /**
     * Forwarded unchanged as the source parameter of the pay route.
     */
    @RequestParam
    public String entrySource;

    /**
     * Product the pay button acts on. It is null until showContent runs and is afterwards written
     * only by selectProduct.
     */
    public VIPLectureProductInfo selectedProduct;

    public VIPLectureBuyProductAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_buy_product_select_activity;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the pay page
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Reports the pay success to the screen that opened this one, then closes this panel
            // as well.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Returning here matters because selectDefault reads element 0 and would throw on an empty
        // list.
        if (!hasContents()) {
            ToastUtils.toast("加载失败");
            finish();
            return;
        }

        // initViews must run first, because showContent reaches submitList, which uses the adapter
        // created there.
        initViews();
        showContent();
    }

    @Override
    public void onBackPressed() {
        slideOut();
    }

    public final void initViews() {
        // Tapping the root container closes the screen through the same slide-down path as back
        // press.
        rootContainer.setOnClickListener((v) -> {
            slideOut();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        productSelectGroup.setLayoutManager(new LinearLayoutManager(getSelf(), RecyclerView.HORIZONTAL, false));
        // Item clicks in the list come back here so the chosen product drives the pay button.
        adapter = new VIPLectureBuyProductAdapter((ResultFunction<VIPLectureProductInfo, Void>) info -> {
            selectProduct(info);
            return null;
        });
        productSelectGroup.setAdapter(adapter);
        payView.setOnClickListener((v) -> {
            // With no selection the click is only tracked and no page opens.
            if (selectedProduct == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Opens the pay page with request code 101, which onActivityResult matches, using the
            // same empty animation as the closing transition.
            RouteRequest request = new RouteRequest.Builder()
                    .uri("/vip_lecture/pay")
                    .addParam("keCourse", "gwy")
                    .addParam("productInfo", selectedProduct)
                    .addParam("source", entrySource)
                    .requestCode(101)
                    .transition(R.anim.pay_anim_empty, R.anim.pay_anim_empty)
                    .build();
            Router.getInstance().route(getSelf(), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void slideOut() {
        slideToBottom(contentContainer);
    }

    public final void showContent() {
        saleTitleView.setText(saleTitle);
        selectDefault(contents);
        slideToUp(contentContainer);
    }

    public void slideToUp(View container) {
        // Starts one full own height below its place (Y delta 1F relative to self) and moves to 0,
        // so the panel rises into view over 300 ms. fillAfter keeps it at the end position.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0F);
        anim.setInterpolator(new AnimationInterpolator());
        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        container.startAnimation(anim);
    }

    public void slideToBottom(View container) {
        // Reverse of slideToUp: moves from 0 down by one own height.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing waits for the animation end, so both back press and root taps leave
                // only after the slide completes.
                finish();
                overridePendingTransition(R.anim.pay_anim_empty, R.anim.pay_anim_empty);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setInterpolator(new AnimationInterpolator());
        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        container.startAnimation(anim);
    }

    /**
     * Takes the first product already flagged selected. For example, with [A, B(selected),
     * C(selected)] it picks B, and with no flags A is flagged and chosen. The pay button is
     * updated before the list reaches the adapter.
     */
    public final void selectDefault(List<VIPLectureProductInfo> productInfos) {
        boolean hasDefaultSelected = false;
        for (VIPLectureProductInfo info : productInfos) {
            if (info.isSelected()) {
                hasDefaultSelected = true;
                selectedProduct = info;
                break;
            }
        }
        if (!hasDefaultSelected) {
            productInfos.get(0).setSelected(true);
            selectedProduct = productInfos.get(0);
        }
        selectProduct(selectedProduct);
        submitList(productInfos);
    }

    public final void selectProduct(VIPLectureProductInfo info) {
        this.selectedProduct = info;
        // A product already bought disables the pay button and switches its label from the pay
        // text to the bought text.
        payView.setEnabled(!selectedProduct.hasBuy());
        String payText = selectedProduct.hasBuy()? "已购买": "去支付";
        payView.setText(payText);
    }

    public boolean hasContents() {
        return !CollectionUtils.isEmpty(contents);
    }

    /**
     * Hands the list to the adapter as is, so the selection flags set by selectDefault travel with
     * the items.
     */
    public void submitList(List<VIPLectureProductInfo> productInfos) {
        boolean selectFind = false;
        for (VIPLectureProductInfo info : productInfos) {
            if (info.isSelected()) {
                selectFind = true;
                break;
            }
        }
        adapter.setProducts(productInfos);
    }
}
