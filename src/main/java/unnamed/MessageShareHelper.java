/*
 * A lazily created singleton holds the messages chosen for forwarding while the chat list is
 * opened by route. getPending exposes that list, so any reader sees the messages of the latest
 * share.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.message.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Forwards messages: keeps the ones picked and opens the chat list in forward mode, where the
 * user chooses the chats to send them to.
 */
public class MessageShareHelper {
    public static MessageShareHelper instance;

    public final List<Message> pending = new ArrayList<>();

    public static synchronized MessageShareHelper getInstance() {
        if (instance == null) {
            instance = new MessageShareHelper();
        }
        return instance;
    }

    public void share(FbActivity activity, Message message) {
        // A single message that does not support forwarding is dropped silently. shareAll does not
        // check this itself.
        if (message == null || !message.isSupportForward()) {
            return;
        }
        shareAll(activity, Collections.singletonList(message));
    }

    public void shareAll(FbActivity activity, List<Message> messages) {
        // Clearing first means each share replaces the earlier selection instead of adding to it.
        pending.clear();
        pending.addAll(messages);
        Router.getInstance().open(activity, new RouteRequest.RouteRequestBuilder()
                .path("/im/friendGroupList").param("forwardMode", true).build());
    }

    public List<Message> getPending() {
        // Returns the list itself, not a copy, so a later share changes what an earlier reader
        // holds.
        return pending;
    }
}
