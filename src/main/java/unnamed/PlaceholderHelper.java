package unnamed;

import androidx.annotation.Nullable;

public final class PlaceholderHelper {
  /**
   * Accepts every source, but getPlaceholder always returns null.
   */
  public static boolean canHandle(MediaSource mediaSource) {
    return true;
  }

  @Nullable
  public static PlaylistMetadata getPlaceholder(MediaSource mediaSource) {
    return null;
  }
}
