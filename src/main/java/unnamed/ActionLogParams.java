/*
 * Builds TrackEvent parameters for action logging. The create methods chain down to
 * createWithSubject, which stamps the action id, user id and current time, while fromPairs stores
 * alternating keys and values as strings.
 */
package unnamed;

public class ActionLogParams {

  public static TrackEvent createForAction(int actionId) {
    return createForUser(actionId, UserManager.getInstance().getUserIdOrZero());
  }

  public static TrackEvent createForUser(int actionId, int userId) {
    return createWithSubject(actionId, -1, userId);
  }

  public static TrackEvent createWithSubject(int actionId, int subjectType, int userId) {
    TrackEvent params = new TrackEvent();
    params.put("actionId", actionId);
    params.put("userId", userId);
    params.put("timestamp", System.currentTimeMillis());
    // A negative subjectType, such as the -1 that createForUser passes, leaves the subjectType key
    // out.
    if (subjectType >= 0) {
      params.put("subjectType", subjectType);
    }
    return params;
  }

  /**
   * Creates params from key/value pairs.
   */
  public static TrackEvent fromPairs(String... keys) {
    TrackEvent params = new TrackEvent();

    int i = 0;
    // An odd trailing key has no value and is dropped, so three arguments store only the first
    // pair.
    while (i + 1 < keys.length) {
      if (i + 1 < keys.length) {
        params.putString(String.valueOf(keys[i]), keys[i + 1]);
      }
      i += 2;
    }
    return params;
  }

}
