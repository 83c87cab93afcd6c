package unnamed;

import android.os.Build;

import android.os.Trace;

import androidx.annotation.RequiresApi;

/**
 * See {@link Trace}
 */
public final class TraceCompat {

    /**
     * Writes a trace message to indicate that a given section of code has
     * begun. This call must be followed by a corresponding call to
     * {@link #endSection()} on the same thread.
     *
     * @param sectionName The name of the code section to appear in the trace.
     */
    public static void beginSection(String sectionName) {
        // Below API 18 the call does nothing, so begin and end stay balanced on every version.
        if (Build.VERSION.SDK_INT >= 18) {
            beginSectionApi18(sectionName);
        }
    }

    /**
     * Call this only on API 18 or higher. The public wrapper checks that.
     */
    @RequiresApi(18)
    public static void beginSectionApi18(String sectionName) {
        Trace.beginSection(sectionName);
    }



    /**
     * Writes a trace message to indicate that a given section of code has
     * ended. This call must be preceeded by a corresponding call to
     * {@link #beginSection(String)}.
     */
    public static void endSection() {
        // Must follow the same SDK check as beginSection so the calls stay paired.
        if (Build.VERSION.SDK_INT >= 18) {
            endSectionApi18();
        }
    }

    @RequiresApi(18)
    public static void endSectionApi18() {
        Trace.endSection();
    }


}
