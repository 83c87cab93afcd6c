/*
 * A Consumer holding the room's Live engine; accept sends each non-empty string as a chat message.
 */
package unnamed;

import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.zixi.studyroom.video.TeacherVH;

/**
 * Sends the text typed in the room's input as a chat message of the live room.
 */
public class MessageInputCallback implements Consumer<String> {
    public final TeacherVH holder;
    public final Live live;

    public MessageInputCallback(TeacherVH holder, Live live) {
        this.holder = holder;
        this.live = live;
    }

    @Override
    public void accept(String text) {
        // Empty input sends nothing.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        live.sendChatMessage(text);
    }
}
