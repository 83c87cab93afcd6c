/*
 * Fetches a popup description from the popup API and turns it into one of three dialogs, chosen by
 * templateId and built from popupInfo JSON parsed into the matching info class. requestPopup runs
 * the request on an IO thread and delivers the response on the main thread. showIfNeeded picks the
 * request type from firstOpen, lets the caller's blocker veto the popup, and then hands the
 * response to showPopup. After a dialog is shown, showPopup sends an exposure event and fetches
 * the popup's callback URL if one is set. Coupon receipt is reported separately through
 * reportRule.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.dialog.AdvertDialogInfo;
import com.vallenix.android.home.dialog.KeApi;
import com.vallenix.android.home.dialog.coupon.CouponDialog;
import com.vallenix.android.home.dialog.coupon.CouponDialogInfo;
import com.vallenix.android.home.dialog.image.ImageDialogInfo;
import com.vallenix.android.home.dialog.mkds.MkdsDialogInfo;
import com.vallenix.android.home.dialog.mkds.MkdsEnrollDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.google.common.base.Function;

public class HomePopupManager {
    public static HomePopupManager instance;

    /**
     * True until the first showIfNeeded call on this instance, which therefore asks as
     * OPEN_APP_FIRST; every later call asks as HOME_SWITCH_PAGE.
     */
    public volatile boolean firstOpen = true;

    /**
     * Creates the shared instance lazily, checking for null again inside the class lock so that a
     * caller that waited on the lock reuses the instance another caller just created.
     */
    public static HomePopupManager getInstance() {
        if (instance == null) {
            synchronized (HomePopupManager.class) {
                if (instance == null) {
                    instance = new HomePopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns without showing anything on a failed response, null data, an empty templateId, an
     * mkds popup on the discovery page, or a templateId that none of the cases below match.
     */
    public static void showPopup(final Context context, LifecycleOwner lifecycleOwner,
                                 final DialogManager dialogManager, final StringPredicate cancel, final String tag,
                                 final KeApi.HomePopupRequestType type, BaseRsp<AdvertDialogInfo> response) {
        if (!response.isSuccess()) {
            return;
        }
        if (response.getData() == null) {
            return;
        }
        final AdvertDialogInfo dialogInfo = response.getData();
        if (StringUtils.isEmpty(dialogInfo.templateId)) {
            return;
        }

        // 发现页不展示 mkds 弹窗
        if (KeApi.HomePopupRequestType.DISCOVERY_PAGE.equals(type) && "mkds".equals(dialogInfo.templateId)) {
            return;
        }
        // Each call builds a new event with the same fields, so the dialogs and the exposure
        // report each get their own builder. current_page is the discovery-page label for
        // DISCOVERY_PAGE and the question-bank home label for every other type.
        ValueProvider param = () -> {
            EventBuilder logger = EventBuilder.obtain();
            logger.putString("current_page", KeApi.HomePopupRequestType.DISCOVERY_PAGE.equals(type) ? "发现页" : "题库首页");
            // 弹窗类型
            logger.putString("floating_layer_type", dialogInfo.templateId);
            // 弹窗ID
            logger.putString("floating_layer_id", String.valueOf(dialogInfo.ruleId));
            logger.putCourseInfo();
            return logger;
        };

        // Set only when a dialog was actually built and shown, and it gates both the exposure
        // event and the callback request below.
        boolean isReported = false;

        switch (dialogInfo.templateId) {
            case "mkds":
                // A null parse result or an empty title list means the mkds dialog is skipped.
                MkdsDialogInfo mkdsDialogInfo = JsonUtils2.getGson().fromJson(dialogInfo.popupInfo, MkdsDialogInfo.class);
                if (mkdsDialogInfo != null && !CollectionUtils2.isEmpty(mkdsDialogInfo.title)) {
                    MkdsEnrollDialog dialog = new MkdsEnrollDialog(context, dialogManager, tag, mkdsDialogInfo, dialogInfo.ruleId, param);
                    dialog.show();
                    isReported = true;
                }
                break;
            case "coupon":
                CouponDialogInfo couponInfo = JsonUtils2.getGson().fromJson(dialogInfo.popupInfo, CouponDialogInfo.class);
                // The coupon dialog is shown only if the parsed info reports the coupon as
                // available.
                if (couponInfo != null && couponInfo.isCouponAvailable()) {
                    CouponDialog couponDialog = new CouponDialog(context, lifecycleOwner, dialogManager, cancel, couponInfo, dialogInfo.ruleId, param);
                    couponDialog.show();
                    isReported = true;
                }
                break;
            case "common_image_popup":
                ImageDialogInfo imageInfo = JsonUtils2.getGson().fromJson(dialogInfo.popupInfo, ImageDialogInfo.class);
                // Without at least one background image there is nothing to show, so the image
                // dialog is skipped.
                if (imageInfo != null && !CollectionUtils2.isEmpty(imageInfo.backgroundImage)) {
                    ImageDialog imageDialog = new ImageDialog(context, dialogManager, cancel, imageInfo, dialogInfo.ruleId, param);
                    imageDialog.show();
                    isReported = true;
                }
                break;
        }

        // param.get() builds a fresh event here, which is sent once under the exposure name and
        // then recycled.
        if (isReported) {
            ((EventBuilder) param.get()).sendAndRecycleLocal("fb_floating_layer_exposure");
        }

        // 弹窗展示出来之后，回调上报
        if (isReported && !TextUtils.isEmpty(dialogInfo.getPopupCallbackUrl())) {
            // The request is fired with no result handling; its response is ignored.
            HomePopupApi.getInstance().fetchRaw(dialogInfo.getPopupCallbackUrl()).subscribe();
        }
    }

    /**
     * Uses the tiku id currently held by TikuManager.
     */
    public void receiveCoupon(long couponId) {
        receiveCouponOfType(couponId, TikuManager.getInstance().getTikuId());
    }

    public void receiveCouponOfType(long couponId, int tiku) {
        HomePopupApi.getInstance().reportRule(couponId, tiku).subscribe(new ApiSubscriber<>());
    }

    /**
     * The caller must keep the returned Disposable to cancel the request, for example when the
     * page goes away before the response arrives.
     */
    public Disposable requestPopup(String tag, int tiku, KeApi.HomePopupRequestType type, Consumer<BaseRsp<AdvertDialogInfo>> consumer) {
        return HomePopupApi.getInstance().getPopup(tag, tiku, type)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(consumer);
    }

    /**
     * The fragment serves as the context source, the dialog manager and the lifecycle owner, and
     * no cancel predicate is passed. The blocker receives the response data, which may be null,
     * and returning true suppresses the popup.
     */
    public Disposable showIfNeeded(FbFragment fragment, String tag, int tiku, Function<AdvertDialogInfo, Boolean> blocker) {
        final Context context = fragment.getContext();
        final DialogManager dialogManager = fragment.getDialogManager();
        // For example, the first call sends OPEN_APP_FIRST and clears the flag, so a second call
        // sends HOME_SWITCH_PAGE.
        KeApi.HomePopupRequestType type = firstOpen ? KeApi.HomePopupRequestType.OPEN_APP_FIRST : KeApi.HomePopupRequestType.HOME_SWITCH_PAGE;
        if (firstOpen) {
            firstOpen = false;
        }
        return requestPopup(tag, tiku, type, resp -> {
            if (!blocker.apply(resp.getData())) {
                showPopup(context, fragment, dialogManager, null, tag, type, resp);
            }
        });
    }
}
