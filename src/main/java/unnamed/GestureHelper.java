/*
 * Renames VideoGestureDetector's callbacks for the replay. The Listener's default methods forward
 * horizontal drags to onSeek, brightness and volume drags to onLeftScroll and onRightScroll, and
 * touch-up to onGestureEnd. An implementer overrides only the new names it needs.
 */
package unnamed;

import android.view.View;

/**
 * The offline replay's video gestures: seek by a horizontal drag, left and right scrolls by a
 * vertical drag on that half, and the end of every gesture.
 */
public class GestureHelper extends VideoGestureDetector {

    public GestureHelper(View area, Listener listener) {
        super(area, listener);
    }

    public interface Listener extends Callback {
        default void onSeek(float percent) {
        }

        default void onLeftScroll(float percent) {
        }

        default void onRightScroll(float percent) {
        }

        default void onGestureEnd() {
        }

        /**
         * Overriding one of these four methods instead bypasses its matching new method.
         */
        @Override
        default void onHorizontalDrag(float deltaPercent) {
            onSeek(deltaPercent);
        }

        @Override
        default void onBrightnessDrag(float deltaPercent) {
            onLeftScroll(deltaPercent);
        }

        @Override
        default void onVolumeDrag(float deltaPercent) {
            onRightScroll(deltaPercent);
        }

        @Override
        default void onTouchUp() {
            onGestureEnd();
        }
    }
}
