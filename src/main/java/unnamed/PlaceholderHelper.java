/*
 * Always accepts a media source but supplies no placeholder: canHandle returns true and
 * getPlaceholder returns null.
 */
package unnamed;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import androidx.annotation.Nullable;

public final class PlaceholderHelper {
  public static boolean canHandle(MediaSource mediaSource) {
    return true;
  }

  @Nullable
  public static Timeline getPlaceholder(MediaSource mediaSource) {
    return null;
  }
}
