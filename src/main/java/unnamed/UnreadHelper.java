/*
 * Single-method contract: show receives the activity and a host fragment, and the implementation
 * decides how the panel is attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The chat panel of a study room screen: shown over the room when the user opens the chat, which
 * clears the room's unread count.
 */
public interface UnreadHelper {
    void show(FbActivity activity, Fragment host);
}
