/*
 * Holds the crossed-out options of one exercise as a set of "questionId_option" strings. The set
 * is loaded once from shared prefs in the constructor under the exercise id, and written back
 * whole after every real change. Instances are shared through OptionExcludeStores, which counts
 * holders in refCount; release hands the count back there.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Options the user has crossed out in one exercise, kept as "questionId_option" entries and saved
 * to shared prefs on every change.
 */
public class OptionExcludeStore {
    public static final String PREF_NAME = "exercise.option.exclude";

    public final long exerciseId;
    public final Set<String> excluded = new HashSet<>();
    /**
     * Changed only by OptionExcludeStores; this class never changes it itself.
     */
    public int refCount;

    public OptionExcludeStore(long exerciseId) {
        this.exerciseId = exerciseId;
        String saved = SharedPrefs.getString(PREF_NAME, getPrefKey(), "");
        // An empty or missing value yields an empty set; a stored "42_3,42_1" yields two entries.
        if (saved != null && !saved.isEmpty()) {
            for (String item : saved.split(",")) {
                excluded.add(item);
            }
        }
    }

    public final String getPrefKey() {
        return String.valueOf(exerciseId);
    }

    public static String itemKey(long questionId, int option) {
        // Question 42, option 3 gives "42_3".
        return questionId + "_" + option;
    }

    public boolean isExcluded(long questionId, int option) {
        return excluded.contains(itemKey(questionId, option));
    }

    public void exclude(long questionId, int option) {
        // add and remove report whether the set changed, so repeated calls do not rewrite prefs.
        if (excluded.add(itemKey(questionId, option))) {
            save();
        }
    }

    public void cancelExclude(long questionId, int option) {
        if (excluded.remove(itemKey(questionId, option))) {
            save();
        }
    }

    public final void save() {
        StringBuilder builder = new StringBuilder();
        // HashSet order is arbitrary, so the saved order can differ between saves. An empty set
        // saves "", which loads back as an empty set.
        for (String item : excluded) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item);
        }
        SharedPrefs.put(PREF_NAME, getPrefKey(), builder.toString());
    }

    /** Drops one holder; the last one removes the store from the shared cache. */
    public void release() {
        OptionExcludeStores.release(this);
    }
}
