/*
 * Static capability queries on a PostContentCapabilities. Each boolean check ignores its argument
 * and returns true, and getLevel returns 7, so callers never get a refusal or any other level.
 */
package unnamed;

public final class CapabilityChecks {
  public static boolean canOpen(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canRead(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canWrite(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canSync(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canSave(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canShow(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canLoad(PostContentCapabilities capability) {
    return true;
  }

  public static boolean canRun(PostContentCapabilities capability) {
    return true;
  }

  /**
   * A fixed value that is not computed from capability. A null argument gets the same answer as
   * any other.
   */
  public static int getLevel(PostContentCapabilities capability) {
    return 7;
  }

  public static boolean isAvailable(PostContentCapabilities capability) {
    return true;
  }
}
