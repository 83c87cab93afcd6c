/*
 * Lazily created singleton, double-checked on a volatile field, over the "tip.manager.pref"
 * preferences; clearTip stores false under the given key.
 */
package unnamed;

/**
 * Red-dot tips ("tip.mine.new.red", ...): a tip shows until it is cleared once; the cleared state
 * is kept per key in preferences.
 */
public class TipManager {
    public static final String PREF_NAME = "tip.manager.pref";
    public static volatile TipManager instance;

    public static TipManager getInstance() {
        if (instance == null) {
            synchronized (TipManager.class) {
                if (instance == null) {
                    instance = new TipManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each key is its own entry, so clearing one tip leaves the others unchanged.
     */
    public void clearTip(String key) {
        SharedPrefs.putBoolean(PREF_NAME, key, false);
    }
}
