/*
 * Builds preference keys that belong to one user by putting the current user id in front of the
 * key. Because the id is read on each call, keys built before and after a change of user are
 * different.
 */
package unnamed;

/**
 * Preference keys of the signed-in user: the user id is put in front of the key, so each account
 * on the device keeps its own settings ("123.some.key"; 0 when nobody is signed in).
 */
public class StringKeys {

    public static String buildKey(String key) {
        // The same key gives different results when different users are signed in, so a stored key
        // must not be reused across a change of user.
        return String.format("%s.%s", UserManager.getInstance().getUserIdOrZero(), key);
    }

    /**
     * of, key, build and encode all do exactly the same as buildKey.
     */
    public static String of(String key) {
        return buildKey(key);
    }

    public static String key(String key) {
        return buildKey(key);
    }

    public static String build(String key) {
        return buildKey(key);
    }

    public static String encode(String key) {
        return buildKey(key);
    }
}
