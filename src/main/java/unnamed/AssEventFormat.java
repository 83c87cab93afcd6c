package unnamed;

import com.google.common.base.Ascii;

import com.google.common.base.Preconditions;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Column layout read from an ASS Format line, used to index the fields of the lines that follow
 * it.
 */
public final class AssEventFormat {

    /** Number of fields in Format lines. */
    public final int fieldCount;
    /** Index of start timecode fields in Format lines, or -1 if not set. */
    public final int startIndex;
    /** Index of end timecode fields in Format lines, or -1 if not set. */
    public final int endIndex;
    /** Index of style fields in Format lines, or -1 if not set. */
    public final int styleIndex;
    /** Index of text fields in Format lines, or -1 if not set. */
    public final int textIndex;

    public AssEventFormat(int startTimeIndex, int endTimeIndex, int styleIndex, int textIndex,
                          int formatSize) {
        this.startIndex = startTimeIndex;
        this.endIndex = endTimeIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = formatSize;
    }

    /**
     * Parses a format line and returns a {@link AssEventFormat} according to {@code formatLine}. Returns
     * {@code null} if {@code formatLine} cannot be parsed.
     *
     * <p>The start time, end time and text fields are required, and their indices must be set for the
     * {@link AssEventFormat} to be valid. The style fields is optional, and is -1 if not present.
     */
    @Nullable
    public static AssEventFormat parse(String formatLine) {
        // A line without the "Format:" prefix throws instead of returning null.
        Preconditions.checkArgument(formatLine.startsWith("Format:"));
        // Drops the 7-character "Format:" prefix and splits on commas. "Format: Start, End, Text"
        // gives indices 0, 1, 2 and fieldCount 3.
        String[] fieldSpecifications = TextUtils.split(formatLine.substring(7), ",");
        int startTimeIndex = -1;
        int endTimeIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < fieldSpecifications.length; i++) {
            // Names are trimmed and matched case-insensitively. Unknown names only count toward
            // fieldCount, and a repeated name keeps its last index.
            switch (Ascii.toLowerCase(fieldSpecifications[i].trim())) {
                case "start":
                    startTimeIndex = i;
                    break;
                case "end":
                    endTimeIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
            }
        }
        // Returns null when start, end or text is missing. Style may stay -1.
        return startTimeIndex == -1 || endTimeIndex == -1 || textIndex == -1
                ? null
                : new AssEventFormat(startTimeIndex, endTimeIndex, styleIndex, textIndex,
                fieldSpecifications.length);
    }
}
