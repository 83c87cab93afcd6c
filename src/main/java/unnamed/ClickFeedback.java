/*
 * Plays the system click sound and a virtual-key haptic on the given view; the context argument is
 * not used.
 */
package unnamed;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

public class ClickFeedback {

    /**
     * The system click sound and a short vibration on the tapped view.
     */
    public static void play(Context context, View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
