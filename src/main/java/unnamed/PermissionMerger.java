/*
 * For the calendar pair and the external storage pair, finds one entry holding only the first
 * permission and one holding only the second, and replaces them with a single entry that names
 * both. The list is changed in place, so it must support remove and add.
 */
package unnamed;

import com.blankj.utilcode.util.ArrayUtils;

import android.text.TextUtils;

import java.util.List;

/**
 *  将同组的权限聚合在一起, 减少权限申请过程中同一组权限多次申请
 */
public class PermissionMerger {
    public static void mergePermissionPairs(List<TypeEntry> list) {
        mergePermissionPair(list, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR");
        mergePermissionPair(list, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void mergePermissionPair(List<TypeEntry> list, String permission1, String permission2) {
        TypeEntry typeEntry1 = null;
        TypeEntry typeEntry2 = null;
        // Entries with no names are skipped, and an entry that already holds both permissions is
        // left alone. When several entries match the same side, the last one scanned wins.
        for (TypeEntry typeEntry : list) {
            if (ArrayUtils.isEmpty(typeEntry.getNames())) {
                continue;
            }
            boolean inner1 = false;
            boolean inner2 = false;
            for (String n : typeEntry.getNames()) {
                inner1 = inner1 || TextUtils.equals(permission1, n);
                inner2 = inner2 || TextUtils.equals(permission2, n);
            }
            if (inner1 && inner2) {
                continue;
            }
            // The second permission is checked first, but since the both-match case was handled
            // above, each entry matches one side at most here.
            if (inner2) {
                typeEntry2 = typeEntry;
            } else if (inner1) {
                typeEntry1 = typeEntry;
            }
        }

        // The merge runs only when both sides were found. The new entry takes its suffix and label
        // from the first-permission entry and goes to the end of the list, so [WRITE_CALENDAR] and
        // [READ_CALENDAR] become one entry [WRITE_CALENDAR, READ_CALENDAR].
        if (typeEntry1 != null && typeEntry2 != null) {
            list.remove(typeEntry1);
            list.remove(typeEntry2);

            String[] names = new String[]{
                    permission1, permission2
            };
            TypeEntry typeEntry = new TypeEntry(names, typeEntry1.getSuffix(), typeEntry1.getLabel());
            list.add(typeEntry);
        }
    }

}
