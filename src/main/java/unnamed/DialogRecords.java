/*
 * Keeps a set of popup ids per user in a shared preferences file. Callers check isDialogShown
 * before showing a popup and call markDialogShown after.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Ids of the home popups the user has already seen, kept per user across starts. */
public class DialogRecords {
    public static final String PREF_NAME = "home.dialog.records";

    public static DialogRecords instance;

    public static DialogRecords getInstance() {
        if (instance == null) {
            synchronized (DialogRecords.class) {
                if (instance == null) {
                    instance = new DialogRecords();
                }
            }
        }
        return instance;
    }

    public static String buildKey() {
        // With no user id the key ends in 0, so every signed-out session shares one record.
        return "shown_" + UserManager.getInstance().getUserIdOrZero();
    }

    public Set<String> readShown() {
        // Returns a copy, because the set from getStringSet must not be changed in place.
        return new HashSet<>(SharedPrefs.of(PREF_NAME).getStringSet(buildKey(), new HashSet<>()));
    }

    public void markDialogShown(long dialogId) {
        Set<String> shown = readShown();
        // Ids are stored as decimal strings; adding an id already present leaves the set as it
        // was.
        shown.add(String.valueOf(dialogId));
        SharedPrefs.of(PREF_NAME).edit().putStringSet(buildKey(), shown).apply();
    }

    public boolean isDialogShown(long dialogId) {
        return readShown().contains(String.valueOf(dialogId));
    }
}
