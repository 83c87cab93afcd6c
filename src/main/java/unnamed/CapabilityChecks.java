package unnamed;

/**
 * Every check grants access without looking at its argument, so null is accepted too.
 */
public final class CapabilityChecks {
  public static boolean canOpen(CapabilityInfo capability) {
    return true;
  }

  public static boolean canRead(CapabilityInfo capability) {
    return true;
  }

  public static boolean canWrite(CapabilityInfo capability) {
    return true;
  }

  public static boolean canSync(CapabilityInfo capability) {
    return true;
  }

  public static boolean canSave(CapabilityInfo capability) {
    return true;
  }

  public static boolean canShow(CapabilityInfo capability) {
    return true;
  }

  public static boolean canLoad(CapabilityInfo capability) {
    return true;
  }

  public static boolean canRun(CapabilityInfo capability) {
    return true;
  }

  /**
   * Always reports level 7 for any capability.
   */
  public static int getLevel(CapabilityInfo capability) {
    return 7;
  }

  public static boolean isAvailable(CapabilityInfo capability) {
    return true;
  }
}
