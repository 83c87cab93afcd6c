/*
 * Deprecated static hook for ExoPlayer analytics format-change events that receives the event time
 * and the new Format.
 */
package unnamed;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.Format;

public final class PlayerFormatHandler {

  @Deprecated
  public static void onFormatChanged(AnalyticsListener.EventTime player, Format format) {
    // Do nothing.
  }
}
