/*
 * Opens a chat screen for one peer. Every entry point ends in startChat, which logs in through
 * IMLogic first and routes to "/im/chat/<peer>" only when the login succeeds. The route carries
 * the chat type (1 for group, 2 for private) and a fromConversationList flag. A failed login shows
 * a toast and opens nothing.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMCallBack;

public class ChatNavigator {
    public static void openPrivateChat(final Context context, final String peer) {
        startChat(context, peer, 2);
    }

    public static void openConversation(final Context context, final Conversation conversation) {
        // The conversation's group flag alone picks the chat type; its peer is forwarded unchanged
        // either way.
        if (conversation.isGroup()) {
            openGroupChat(context, conversation.getPeer());
        } else {
            openPrivateChat(context, conversation.getPeer());
        }
    }

    public static void openGroupChat(final Context context, final String peer) {
        startChat(context, peer, 1);
    }

    public static void startChat(final Context context, final String peer, int type) {
        IMLogic.getInstance().login(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ViewStateHelper.toast(context.getString(R.string.login_error));
            }

            @Override
            public void onSuccess() {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // The peer is formatted into the path as is, so peer "abc" gives "/im/chat/abc";
                // fromConversationList is set to true on every route built here.
                builder.setPath(String.format("/im/chat/%s", peer));
                builder.addParam("type", type);
                builder.addParam("fromConversationList", Boolean.TRUE);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            }
        });
    }
}
