/*
 * Stateless helpers for the player screen: the display size as a Dimension, and a chat message as
 * banner text.
 */
package unnamed;

import android.graphics.Point;
import android.view.WindowManager;

import com.vallenix.android.module.video.data.Message;

public class PlayerUtils {

    /**
     * The window's full size in pixels.
     */
    public static Dimension getWindowSize(WindowManager windowManager) {
        Point size = new Point();
        // getRealSize includes system decoration such as the navigation bar, unlike getSize.
        windowManager.getDefaultDisplay().getRealSize(size);
        return new Dimension(size.x, size.y);
    }

    /**
     * "name: content" for the landscape top message banner.
     */
    public static String formatMessage(Message message) {
        // A null message gives an empty banner rather than "null: null".
        if (message == null) {
            return "";
        }
        return String.format("%s: %s", message.getUserName(), message.getContent());
    }
}
