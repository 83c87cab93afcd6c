/*
 * Triggers loading of stranger profiles after the conversation list refreshes.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;
import com.vallenix.android.im.timchat.model.StrangerInfo;

import java.util.List;

/**
 * When the IM SDK refreshes conversations, the peers of new C2C conversations get their profiles
 * loaded.
 */
public class ConversationRefreshHelper {

    public static void onRefreshConversation(StrangerInfo strangerInfo, List<TIMConversation> conversations) {
        if (strangerInfo == null || conversations == null || conversations.isEmpty()) {
            return;
        }
        // The list itself isn't passed on; any non-empty list triggers the same full load.
        strangerInfo.loadConversationStrangers();
    }
}
