/*
 * Decides how a sale page's customer-service button behaves. Three checks read which contact
 * channels the sale info enables: online chat, phone and a WeChat instructor link. The click
 * listener then opens the single channel directly, offers a dialog when several exist, or is null
 * when none do. Each channel action logs the course, and the phone and WeChat actions fall back to
 * the chat screen when their own details are missing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.chat.ChatActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class KefuHelper {
    public static boolean hasKefuPhone(SaleInfo saleInfo) {
        // Null sale info, config or contact info, a cleared flag or an empty number each give
        // false.
        return saleInfo != null && saleInfo.keFuConfig != null && saleInfo.keFuConfig.hasPhoneSupport
                && saleInfo.keFuConfig.kefuInfo != null && !TextUtils.isEmpty(saleInfo.keFuConfig.kefuInfo.phone);
    }

    public static View.OnClickListener createKefuClickListener(FbActivity activity, SaleInfo saleInfoLiveData) {
        // The course is read once, when the listener is built, and reused for every click.
        String course = getCourseFromIntent(activity);
        boolean hasOnlineChat = KefuHelper.hasOnlineChat(saleInfoLiveData);
        boolean hasKefuPhone = KefuHelper.hasKefuPhone(saleInfoLiveData);
        boolean hasWeChatInstructor = KefuHelper.hasWechatInstructor(saleInfoLiveData);
        int count = (hasOnlineChat ? 1 : 0) + (hasKefuPhone ? 1 : 0) + (hasWeChatInstructor ? 1 : 0);

        View.OnClickListener onKefuClickListener = v -> {
            openKefuChat(activity, course, saleInfoLiveData);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        View.OnClickListener callKeFuListener = v -> {
            callKefuPhone(activity, course, saleInfoLiveData);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        View.OnClickListener weChatClickListener = v -> {
            openWechatCoupon(activity, course, saleInfoLiveData);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        // With exactly one channel, that channel's listener is returned as is.
        if (count == 1) {
            return hasOnlineChat ? onKefuClickListener : (hasKefuPhone ? callKeFuListener : weChatClickListener);
        } else if (count > 1) {
            // Several contact options: let the user pick one in a dialog
            return v -> {
                // Disabled channels are passed as null listeners; each opening of the dialog logs
                // two events.
                BaseDialog dialog = new SalePopupDialog(
                        activity,
                        activity.getDialogManager(),
                        "导购页面",
                        hasOnlineChat ? onKefuClickListener : null,
                        hasKefuPhone ? callKeFuListener : null,
                        hasWeChatInstructor ? weChatClickListener : null
                );
                dialog.show();
                StatisticsLogger.trackWithId(60010082L, "course", course);
                StatisticsLogger.trackWithId(60010083L, "course", course);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
        }
        // No enabled channel gives a null listener, so callers must accept null.
        return null;
    }

    public static String getCourseFromIntent(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            String tiCourse = activity.getIntent().getStringExtra("tiCourse");
            // "tiCourse" is preferred and "tikuPrefix" used when it is missing or empty; without
            // an activity or intent the course is "".
            return TextUtils.isEmpty(tiCourse) ? activity.getIntent().getStringExtra("tikuPrefix") : tiCourse;
        } else {
            return "";
        }
    }

    public static boolean hasOnlineChat(SaleInfo saleInfo) {
        // Unlike the phone and WeChat checks, online chat needs only the config flag, not any
        // contact info.
        return saleInfo != null && saleInfo.keFuConfig != null && saleInfo.keFuConfig.hasOnlineChat;
    }

    public static void callKefuPhone(Activity activity, String course, SaleInfo saleInfo) {
        // Without a usable phone number the click opens chat instead of dialing.
        if (!KefuHelper.hasKefuPhone(saleInfo)) {
            openKefuChat(activity, course, saleInfo);
        } else {
            StatisticsLogger.trackWithId(60010084L, "course", course, "itemType", "电话咨询");
            PdfOpener.callPhone(activity, saleInfo.keFuConfig.kefuInfo.phone);
        }
    }

    public static void openKefuChat(Activity activity, String course, SaleInfo saleInfo) {
        StatisticsLogger.trackWithId(60010084L, "course", course, "itemType", "在线咨询");

        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        request.path("/kefu/chat");

        // Null sale info opens chat with no extras; sale info without a config passes only order
        // info built from its title and price.
        if (saleInfo == null) {
            Router.getInstance().navigate(activity, request.build());
            return;
        }
        if (saleInfo.getKeFuConfig() == null) {
            request.extra("orderInfo", new ChatActivity.OrderInfo(saleInfo.getTitle(), saleInfo.getPrice(), "", ""));
            Router.getInstance().navigate(activity, request.build());
            return;
        }

        SaleInfo.KeFuConfig kefuConfig = saleInfo.getKeFuConfig();

        // A non-null salesTitle makes the config's getTitle() supply the title; otherwise the
        // sale's own title is used.
        String title = kefuConfig.salesTitle == null ? saleInfo.getTitle() : kefuConfig.getTitle();
        ChatActivity.OrderInfo orderInfo2 = new ChatActivity.OrderInfo(title, saleInfo.getPrice(), "", "");
        request.extra("orderInfo", orderInfo2);

        // The skill group is added only together with a non-empty IM account.
        if (kefuConfig.kefuInfo != null && !TextUtils.isEmpty(kefuConfig.kefuInfo.imAccount)) {
            request.extra("imAccount", kefuConfig.kefuInfo.imAccount);
            if (!TextUtils.isEmpty(kefuConfig.kefuInfo.skillGroup)) {
                request.extra("skillGroup", kefuConfig.kefuInfo.skillGroup);
            }
        }

        Router.getInstance().navigate(activity, request.build());
    }

    public static void openWechatCoupon(Activity activity, String course, SaleInfo saleInfo) {
        // Without a usable instructor link the click opens chat instead.
        if (!KefuHelper.hasWechatInstructor(saleInfo)) {
            openKefuChat(activity, course, saleInfo);
        } else {
            StatisticsLogger.trackWithId(60010084L, "course", course, "itemType", "优惠领取");
            Router.getInstance().navigateByPath(activity, saleInfo.getKeFuConfig().kefuInfo.wechatInstructorUrl);
        }
    }

    public static boolean hasWechatInstructor(SaleInfo saleInfo) {
        return saleInfo != null && saleInfo.keFuConfig != null && saleInfo.keFuConfig.hasWechatInstructor && saleInfo.keFuConfig.kefuInfo != null && !TextUtils.isEmpty(saleInfo.keFuConfig.kefuInfo.wechatInstructorUrl);
    }
}
