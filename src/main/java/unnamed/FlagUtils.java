/*
 * Collects the non-empty names of a solution's flags, in order, and joins them with newlines.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.IdName;

import java.util.ArrayList;
import java.util.List;

/**
 * Text of a solution's flags (its "说明" section).
 */
public class FlagUtils {

    /** The flag names in order, one per line; empty text without flags. */
    public static String describeFlags(IdName[] flags) {
        List<String> names = new ArrayList<>();
        if (flags != null) {
            for (IdName flag : flags) {
                // Null flags and empty names are skipped, so {A, null, "", B} gives "A\nB"; no
                // names give "".
                if (flag != null && !TextUtils.isEmpty(flag.name)) {
                    names.add(flag.name);
                }
            }
        }
        return TextUtils.join("\n", names);
    }
}
