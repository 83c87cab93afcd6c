/*
 * Renames the detector's vertical drags. GestureCallback's defaults pass each brightness or volume
 * drag fraction unchanged to onBrightnessChanged or onVolumeChanged. A listener that overrides the
 * drag methods themselves bypasses those two.
 */
package unnamed;

import android.view.View;

/**
 * The live room's video gestures; changes arrive as brightness and volume rates.
 */
public class VideoGestureHelper extends VideoGestureDetector {

    public VideoGestureHelper(View area, GestureCallback callback) {
        super(area, callback);
    }

    public interface GestureCallback extends Callback {
        default void onBrightnessChanged(float rate) {
        }

        default void onVolumeChanged(float rate) {
        }

        @Override
        default void onBrightnessDrag(float deltaPercent) {
            onBrightnessChanged(deltaPercent);
        }

        @Override
        default void onVolumeDrag(float deltaPercent) {
            onVolumeChanged(deltaPercent);
        }
    }
}
