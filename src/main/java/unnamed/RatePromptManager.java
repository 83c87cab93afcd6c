/*
 * Keeps the rating prompt state in one preferences file. init runs once per app start: it
 * increases the launch count and sets the first timestamp. The static getters read the count, the
 * timestamp and the rated flag, and the mark, reset and update methods record what happened at a
 * prompt. Only init needs the instance; everything else is static and reads or writes preferences
 * directly.
 */
package unnamed;

/**
 * When to ask the user to rate the app: it counts app starts since the last prompt and remembers
 * whether the user rated, shared, or postponed. Stored in the "module.rateapp.pref" preferences.
 */
public class RatePromptManager {

    public static final String PREF = "module.rateapp.pref";
    public static final String KEY_COUNT = "launch_count";
    public static final String KEY_TIMESTAMP = "prompt_timestamp";
    public static final String KEY_RATED = "rated";
    public static final String KEY_SHARED = "shared";
    public static final String KEY_NEXT_TIME = "next_time";

    /**
     * Created lazily by getInstance on first use.
     */
    public static RatePromptManager instance;

    public static RatePromptManager getInstance() {
        if (instance == null) {
            synchronized (RatePromptManager.class) {
                if (instance == null) {
                    instance = new RatePromptManager();
                }
            }
        }
        return instance;
    }

    /**
     * Counts this app start; the first start also sets the timestamp the interval is measured from.
     */
    public void init() {
        // A missing count reads as 0, so the first start stores 1 and each later start adds one.
        SharedPrefs.put(PREF, KEY_COUNT, SharedPrefs.getInt(PREF, KEY_COUNT, 0) + 1);
        // A timestamp of 0 means none has been stored yet. Later starts keep the stored value
        // until updateTimestamp writes a new one.
        if (SharedPrefs.getLong(PREF, KEY_TIMESTAMP, 0L) == 0L) {
            updateTimestamp();
        }
    }

    public static int getCount() {
        return SharedPrefs.getInt(PREF, KEY_COUNT, 0);
    }

    public static long getTimestamp() {
        return SharedPrefs.getLong(PREF, KEY_TIMESTAMP, 0L);
    }

    public static boolean isRated() {
        return SharedPrefs.getBoolean(PREF, KEY_RATED, false);
    }

    public static void markRated() {
        SharedPrefs.putBoolean(PREF, KEY_RATED, true);
    }

    public static void markShared() {
        SharedPrefs.putBoolean(PREF, KEY_SHARED, true);
    }

    public static void markNextTime() {
        SharedPrefs.putBoolean(PREF, KEY_NEXT_TIME, true);
    }

    public static void resetCount() {
        // Sets the count back to 0, so init counts up again from the next start.
        SharedPrefs.put(PREF, KEY_COUNT, 0);
    }

    public static void updateTimestamp() {
        // Wall-clock milliseconds, the same unit getTimestamp returns.
        SharedPrefs.put(PREF, KEY_TIMESTAMP, System.currentTimeMillis());
    }
}
