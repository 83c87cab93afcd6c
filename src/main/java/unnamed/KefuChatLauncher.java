/*
 * Opens the customer-service chat route "/kefu/chat" for a logged-in user, sending the user's
 * phone, email and nickname as parameters. A user who is not logged in is sent to login instead.
 * An optional service name with its key type, and any extra properties, are added as further
 * parameters.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;

import java.util.Map;

/**
 * 客服工具方法
 */
public class KefuChatLauncher {

    public static void start(Activity activity) {
        // Passes no service name and no extra properties, so only the user fields are sent.
        startKefuChat(activity, null, 0, UserManager.getInstance().getUser(), null);
    }

    //启动客服
    public static void startKefuChat(Activity activity, String userName, int keyType, User user, Map<String, String> extraUserProperties) {
        if (!UserManager.getInstance().isLoggedIn()) {
            // The activity must be an FbActivity for this cast; after the redirect, nothing is
            // sent.
            LoginHelper.toLogin((FbActivity) activity);
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setUrl("/kefu/chat");

        // keyType is sent only together with a non-empty service name.
        if (!StringUtils2.isEmpty(userName)) {
            builder.addParam("kefuNameMappingKey", userName);
            builder.addParam("keyType", keyType);
        }
        //设置客服的用户信息
        builder.addParam("phone", user.getPhone());
        builder.addParam("email", user.getEmail());
        builder.addParam("userNickname", user.getNickname());
        // Extra properties are added after the user fields.
        if (CollectionUtils2.isNotEmpty(extraUserProperties)) {
            for (Map.Entry<String, String> entrty : extraUserProperties.entrySet()) {
                builder.addParam(entrty.getKey(), entrty.getValue());
            }
        }

        Router.getInstance().navigate(activity, builder.build());
    }
}
