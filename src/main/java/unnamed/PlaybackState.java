/*
 * Process-wide static playback level and enabled flag; level has only a getter, so it changes
 * through its public field.
 */
package unnamed;

public final class PlaybackState
{
  public static int level;
  public static boolean enabled;

  public static final int getLevel()
  {
    return level;
  }

  public static final boolean isEnabled()
  {
    return enabled;
  }

  public static final void setEnabled(boolean flag)
  {
    enabled = flag;
  }

}
