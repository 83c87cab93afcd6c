/*
 * Merges two async results, a user-info map and an interest-group map, into the stored
 * conversations and profiles through ConversationListViewModel.applyFriendInfo, then emits the
 * profiles map. The raw types make the Map casts unchecked.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

import com.vallenix.android.im.relation.conversition.ConversationListViewModel;

import java.util.List;
import java.util.Map;

public final class ConversationMergeFunction implements BiFunction {
    public final List conversations;
    public final Map profiles;

    public ConversationMergeFunction(
            List conversations,
            Map profiles
    ) {
        this.conversations = conversations;
        this.profiles = profiles;
    }

    @Override
    public final Object apply(
            Object longUserFullInfoMap,
            Object interestGroupMap
    ) throws Exception {
        ConversationListViewModel.applyFriendInfo(conversations, profiles, (Map) longUserFullInfoMap, (Map) interestGroupMap);
        // Returns the same profiles instance captured by the constructor, which applyFriendInfo
        // may have just updated.
        return profiles;
    }
}
