/*
 * Inverts the flag: enabling the video turns the player's traffic-saving mode off, disabling it
 * turns it on.
 */
package unnamed;

import com.vallenix.android.module.video.engine.OfflinePlay;

/**
 * The replay's big video: turning it off keeps only audio and slides.
 */
public class LargeVideoHelper {

    public static void setVideoEnabled(OfflinePlay player, boolean enabled) {
        player.enterVideoTrafficSavingMode(!enabled);
    }
}
