/*
 * Only getView and pauseMedia must be implemented; render and visible default to doing nothing.
 */
package unnamed;

import android.view.View;

/**
 * A part of a page that plays media: it renders its view and pauses its playback when the page
 * does.
 */
public interface MediaPausable {

    View getView();

    default void render() {
    }

    void pauseMedia();

    default void visible() {
    }
}
