/*
 * Routes navigation through the Router. Web URLs open an in-app browser route, and any other URL
 * goes straight to the router. Chat screens open only after an IM login callback succeeds.
 * openChatSession and openChatRoom differ only in the type value, 2 or 1, that openChatWithType
 * puts on the chat route.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMCallBack;

public class ChatNavigator2 extends PdfOpener {

    public static void openLink(Context context, String url) {
        // A null context or an empty url makes the call do nothing.
        if (context != null && !StringUtils2.isEmpty(url)) {
            if (url.startsWith("http")) {
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/browser");
                builder.addParam("url", url);
                router.open(context, builder.build());
            } else {
                Router.getInstance().openUrl(context, url);
            }
        }
    }

    public static void openChatSession(final Context context, final String id) {
        openChatWithType(context, id, 2);
    }

    public static void openChatWithType(final Context context, final String id, final int type) {
        // Login runs on every call. The route is built inside onSuccess, so the chat opens only
        // after login completes. On error only a toast is shown and nothing is opened.
        IMLogic.getInstance().login(new TIMCallBack() {
            @Override
            public void onError(int code, String s) {
                ViewStateHelper.toast(context.getString(R.string.login_error));
            }

            @Override
            public void onSuccess() {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // The id goes into the path, so id "42" gives "/im/chat/42".
                builder.setPath(String.format("/im/chat/%s", id));
                builder.addParam("type", type);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            }
        });
    }

    public static void openChatRoom(final Context context, final String id) {
        openChatWithType(context, id, 1);
    }

}
