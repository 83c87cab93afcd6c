/*
 * Declares the controls a video player view exposes: title, loading state, play view and volume.
 */
package unnamed;

import android.view.View;

public interface VideoPlayerControls {

  void setTitle(String title);

  void setLoading(boolean isLoading);

  View getPlayView();

  void setVolume(float volume);
}
