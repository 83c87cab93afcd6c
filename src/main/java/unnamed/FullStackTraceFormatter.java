/*
 * Turns a throwable and its cause chain into one string. getFullStackTrace collects the chain,
 * then walks it from the innermost throwable outward. For each level it takes the frame lines from
 * getStackTraceLines and trims them with removeCommonFrames against the next outer level. It joins
 * every header and frame line with the platform line separator.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FullStackTraceFormatter {
    /**
     * Read once from the system properties; the same value splits printed traces and joins the
     * result.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Prints the innermost cause first, then each wrapper after " Caused by: ". Each level loses
     * the trailing frames it shares with the next outer level; the outermost keeps all its frames.
     */
    public static String getFullStackTrace(Throwable throwable) {
        final List<Throwable> throwables = new ArrayList<>();
        Throwable t = throwable;
        // Stops at a repeated throwable so that a cyclic cause chain ends. A null throwable leaves
        // the list empty, and get(-1) below throws.
        while (t != null && !throwables.contains(t)) {
            throwables.add(t);
            t = t.getCause();
        }

        // At the top of each pass, frames holds the frame lines of throwables[i], starting with
        // the innermost throwable.
        int i = throwables.size() - 1;
        final List<String> frames = getStackTraceLines(throwables.get(i));
        final List<String> traces = new ArrayList<>();
        for (; i >= 0; i--) {
            final List<String> framesCaused;
            if (i != 0) {
                // The next outer throwable's lines, which become frames on the following pass.
                framesCaused = getStackTraceLines(throwables.get(i - 1));
                // remove common frames
                removeCommonFrames(frames, framesCaused);
            } else {
                framesCaused = frames;
            }

            // Only the first header, the innermost throwable's, has no Caused by prefix.
            if (i == throwables.size() - 1) {
                traces.add(throwables.get(i).toString());
            } else {
                traces.add(" Caused by: " + throwables.get(i).toString());
            }

            traces.addAll(frames);

            // The lines were already copied into traces, so this list can be refilled for the next
            // level. On the last pass framesCaused is this same list, so it simply ends empty.
            frames.clear();
            frames.addAll(framesCaused);
        }

        final StringBuilder sb = new StringBuilder();
        for (String trace : traces) {
            sb.append(trace)
                    .append(LINE_SEPARATOR);
        }
        return sb.toString();
    }

    /**
     * Keeps only the first block of "at" lines, so the trace's own "Caused by" sections and "... n
     * more" lines are left out.
     */
    public static List<String> getStackTraceLines(Throwable t) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        t.printStackTrace(pw);
        final StringBuffer buffer = sw.getBuffer();
        // The tokenizer splits on each separator character, so blank lines vanish.
        final StringTokenizer st = new StringTokenizer(buffer.toString(), LINE_SEPARATOR);
        final List<String> lines = new ArrayList<>();
        boolean foundStackTrace = false;
        while (st.hasMoreTokens()) {
            final String line = st.nextToken();
            // A line counts as a frame when only whitespace precedes its first "at". A header such
            // as java.lang.IllegalStateException fails this test because text comes before the
            // "at" in "State".
            final int ix = line.indexOf("at");
            if (ix != -1 && line.substring(0, ix).trim().isEmpty()) {
                lines.add(line);
                foundStackTrace = true;
            } else if (foundStackTrace) {
                break;
            }
        }
        return lines;
    }

    /**
     * Trims causedTrace in place; wrapperTrace is only read.
     */
    public static void removeCommonFrames(List<String> causedTrace, List<String> wrapperTrace) {
        int causedTraceIx = causedTrace.size() - 1;
        int wrapperTraceIx = wrapperTrace.size() - 1;
        // Walks both lists from their ends in step and removes each equal pair from causedTrace
        // only; a mismatch does not stop the walk.
        while (causedTraceIx >=0 && wrapperTraceIx >= 0) {
            final String causedTraceStack = causedTrace.get(causedTraceIx);
            final String wrapperTraceStack = wrapperTrace.get(wrapperTraceIx);
            // Example: causedTrace [a, b, m] against [c, b, m] loses m and b and keeps a.
            if (causedTraceStack.equals(wrapperTraceStack)) {
                // Removing at the current index leaves the lower indexes, which are still to be
                // visited, unshifted.
                causedTrace.remove(causedTraceIx);
            }
            causedTraceIx--;
            wrapperTraceIx--;
        }
    }
}
