/*
 * Pdf download is allowed for every course prefix that is neither null nor empty.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Whether the pdf of a course's papers and solutions may be downloaded: every course that has a
 * prefix.
 */
public class PdfDownloadConfig {

    public static boolean isEnabled(String tiCourse) {
        return !TextUtils.isEmpty(tiCourse);
    }
}
