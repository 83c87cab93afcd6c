/*
 * Manages two floating popups anchored at the bottom end of an activity's content view: an advert
 * image and a sale-man entrance. card acts as a token: each asynchronous step compares the card it
 * started for with the current one and stops if they differ, so setCard both dismisses the popups
 * and makes pending loads show nothing. The two are kept apart: a loaded advert dismisses the
 * sale-man popup, the sale-man entrance is fetched only while the advert is hidden and is not
 * shown if the advert appears meanwhile. showEnabled starts false, so nothing appears until
 * showPendingPopups is called, and hidePopups remembers one visible popup to restore later.
 */
package com.vallenix.android.home.ti;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.dialog.AdvertDialogInfo;
import com.vallenix.android.home.dialog.image.FloatingImageInfo;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogFunction;
import unnamed.DensityUtils;
import unnamed.HomePopupManager;
import unnamed.NavigationBarUtils;
import unnamed.StringUtils2;
import unnamed.ShareHost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import unnamed.EventBuilder;
import unnamed.AssistantApi;
import unnamed.JsonUtils2;
import unnamed.BitmapViewTarget;

public class FloatingAdvertManager {
    public PopupWindow advertPopup;
    public PopupWindow saleManPopup;
    public View advertView;
    public View saleManView;
    public FbActivity activity;
    public View contentView;
    public Card card;
    /**
     * Gate checked by showWindow; false until showPendingPopups sets it.
     */
    public boolean showEnabled;
    /**
     * Popup that was visible when hidePopups ran, reshown and cleared by showPendingPopups.
     */
    public PopupWindow pendingPopup;

    public FloatingAdvertManager(FbActivity activity) {
        this.activity = activity;
        // Root content view used as the anchor for every showAtLocation call.
        contentView = activity.findViewById(android.R.id.content);
        initPopups();
    }

    /**
     * Static accessors through which SvgaParseCallback reads the card and popups and shows the
     * sale-man popup.
     */
    public static Card getCard(FloatingAdvertManager manager) {
        return manager.card;
    }

    public static PopupWindow getSaleManPopup(FloatingAdvertManager manager) {
        return manager.saleManPopup;
    }

    public static PopupWindow getAdvertPopup(FloatingAdvertManager manager) {
        return manager.advertPopup;
    }

    public static boolean tryShowWindow(FloatingAdvertManager manager, PopupWindow popupWindow) {
        return manager.showWindow(popupWindow);
    }

    public static void onSaleManLoaded(FloatingAdvertManager manager, Card card, AssistantEntranceInfo info) {
        manager.showSaleMan(card, info);
    }

    /**
     * Despite its name this returns the navigation bar height when one is present and 0 otherwise;
     * showWindow adds it to the bottom offset.
     */
    public final int getStatusBarOffset(Activity activity) {
        return NavigationBarUtils.hasNavigationBar(activity) ? NavigationBarUtils.getNavigationBarHeight() : 0;
    }

    public final void initPopups() {
        advertPopup = new PopupWindow();
        // Non-focusable with no background and sized to its inflated content; the sale-man popup
        // below is set up the same way.
        advertPopup.setFocusable(false);
        advertPopup.setBackgroundDrawable(null);
        advertPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        advertPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        advertView = LayoutInflater.from(activity).inflate(R.layout.tiku_home_floating_advert_popup_window, null);
        advertPopup.setContentView(advertView);

        saleManPopup = new PopupWindow();
        saleManPopup.setFocusable(false);
        saleManPopup.setBackgroundDrawable(null);
        saleManPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        saleManPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        saleManView = LayoutInflater.from(activity).inflate(R.layout.tiku_home_sale_man_popup_window, null);
        saleManPopup.setContentView(saleManView);
    }

    public void hidePopups() {
        showEnabled = false;
        // If both were showing, only the advert is remembered because it is checked first;
        // dismissPopups then closes both.
        if (advertPopup.isShowing()) {
            pendingPopup = advertPopup;
        } else if (saleManPopup.isShowing()) {
            pendingPopup = saleManPopup;
        }
        dismissPopups();
    }

    public void showPendingPopups() {
        showEnabled = true;
        // At most one popup is restored, and showWindow succeeds here because showEnabled was just
        // set.
        if (pendingPopup != null) {
            showWindow(pendingPopup);
            pendingPopup = null;
        }
    }

    public void dismissPopups() {
        advertPopup.dismiss();
        saleManPopup.dismiss();
    }

    public void setCard(Card card) {
        // Any image load or SVGA parse still running for the previous card fails its card check
        // and shows nothing.
        this.card = card;
        dismissPopups();
    }

    public void loadSaleMan(Card mCard) {
        // Fetches the sale-man entrance only for the current card and only while the advert is not
        // showing; a failed request shows nothing.
        if (mCard == card && !advertPopup.isShowing()) {
            AssistantApi.getInstance().getEntranceInfo("14", mCard.getCourseSetPrefix(),
                    mCard.getQuizId(), mCard.getCurrentCoursePrefix()).subscribe(
                    new ApiObserverNew<BaseRsp<AssistantEntranceInfo>>() {
                        @Override
                        public void onData(BaseRsp<AssistantEntranceInfo> data) {
                            // The card is not rechecked here; SvgaParseCallback does that before
                            // showing, and showSaleMan ignores a null payload.
                            showSaleMan(mCard, data.getData());
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Returns true once the advert image load has started, and false when the card is stale, the
     * info is missing or of another template, or its popup JSON has no background image. The popup
     * itself appears later, when the image arrives.
     */
    public boolean showFloatingAdvert(Card mCard, AdvertDialogInfo rspInfo) {
        if (mCard != card) {
            return false;
        }
        if (rspInfo == null || !"bottom_right_floating".equals(rspInfo.templateId)
                || rspInfo.popupInfo == null) {
            return false;
        }
        // popupInfo holds a JSON string that Gson parses into the image info.
        FloatingImageInfo rspPopupInfo = JsonUtils2.getGson().fromJson(rspInfo.popupInfo, FloatingImageInfo.class);
        if (rspPopupInfo == null || StringUtils2.isEmpty(rspPopupInfo.backgroundImage)) {
            return false;
        }
        ImageView imageView = advertView.findViewById(R.id.floating_advert_image);
        View closeView = advertView.findViewById(R.id.floating_advert_close);

        // Width and height are used as pixels, with fractions dropped by the cast; for example
        // 120.7 becomes 120.
        imageView.getLayoutParams().width = (int) rspPopupInfo.imageWidth;
        imageView.getLayoutParams().height = (int) rspPopupInfo.imageHeight;
        imageView.setLayoutParams(imageView.getLayoutParams());

        ClickLogFunction<FloatingImageInfo, EventBuilder> logFunction = target -> {
            EventBuilder eventBuilder = EventBuilder.obtain();
            eventBuilder.putString("current_page", "题库首页");
            eventBuilder.putString("banner_belong_area", "右下小浮标");
            eventBuilder.putString("jump_url", target.link);
            eventBuilder.putCourseInfo();
            return eventBuilder;
        };

        imageView.setOnClickListener(v -> {
            ShareHost.getInstance().open(activity, rspPopupInfo.link);
            // A click opens the link, then claims the coupon for this rule and quiz before logging
            // the click.
            HomePopupManager.getInstance().receiveCouponOfType(rspInfo.ruleId, mCard.getQuizId());
            logFunction.apply(rspPopupInfo).sendAndRecycleLocal("fb_banner_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            // Dismissing first lets loadSaleMan's advert-not-showing check pass, so closing the
            // advert puts the sale-man popup in its place.
            advertPopup.dismiss();
            loadSaleMan(mCard);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Glide.with(imageView)
                .load(rspPopupInfo.backgroundImage)
                .into(new BitmapViewTarget<Drawable>(imageView) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        view.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Only the current card's advert is shown; the sale-man popup is dismissed
                        // first so the two are not shown together, and exposure is logged only if
                        // showWindow actually showed the popup.
                        if (card == mCard) {
                            saleManPopup.dismiss();
                            view.setImageDrawable(resource);
                            if (showWindow(advertPopup)) {
                                logFunction.apply(rspPopupInfo).sendAndRecycleLocal("fb_banner_exposure");
                            }
                        }
                    }
                });
        return true;
    }

    public final boolean showWindow(PopupWindow popupWindow) {
        if (!showEnabled) {
            return false;
        }

        // Placed 15dp from the end edge and dp2px(70) plus the navigation bar height from the
        // bottom; with a 144px bar, y is dp2px(70) + 144.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.END, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(70.0F) + getStatusBarOffset(activity));
        return true;
    }

    public final void showSaleMan(Card mCard, AssistantEntranceInfo info) {
        // Nothing is shown without an entrance payload or a picture URL.
        if (info == null || StringUtils2.isEmpty(info.getPicUrl())) {
            return;
        }
        ImageView imageView = saleManView.findViewById(R.id.sale_man_image);
        SVGAImageView svgaImageView = saleManView.findViewById(R.id.sale_man_svga);

        ClickLogFunction<AssistantEntranceInfo, EventBuilder> logFunction = target -> {
            EventBuilder eventBuilder = EventBuilder.obtain();
            eventBuilder.putString("current_page", "题库首页");
            eventBuilder.putString("banner_belong_area", "大banner");
            eventBuilder.putString("banner_source", "人工配置");
            eventBuilder.putString("jump_url", target.getLink());
            eventBuilder.putCourseInfo();
            return eventBuilder;
        };

        imageView.setOnClickListener(v -> {
            ShareHost.getInstance().open(activity, info.getLink());
            logFunction.apply(info).sendAndRecycleLocal("fb_banner_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Showing is deferred: FloatingAdvertImageTarget waits for this image, then for the SVGA
        // parse, and SvgaParseCallback makes the final card and advert checks.
        Glide.with(imageView)
                .load(info.getPicUrl())
                .into(new FloatingAdvertImageTarget(this, imageView, svgaImageView, mCard, logFunction, info));
    }
}
