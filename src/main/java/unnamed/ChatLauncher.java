/*
 * Routes to /im/chat/ plus the chat id, with type 1 for group chats and 2 otherwise; an empty id
 * only shows a toast and returns false.
 */
package unnamed;

import android.content.Context;

public class ChatLauncher {

    /**
     * 打开聊天窗口
     */
    public static boolean openChat(Context context, int groupId) {
        // Passes isGroupChat false, so groupId 42 routes to /im/chat/42 with type 2.
        return openChatByGroupId(context, String.valueOf(groupId), false);
    }

    /**
     * 打开聊天窗口
     */
    public static boolean openChatByGroupId(Context context, String chatId, boolean isGroupChat) {
        if (StringUtils.isEmpty(chatId)) {
            ToastUtils.show("群聊初始化中，请稍后再试");
            return false;
        }

        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/im/chat/" + chatId);
        final int type = isGroupChat ? 1 : 2;
        builder.addParam("type", type);
        return router.navigate(context, builder.build());
    }

}
