package unnamed;

import com.google.android.exoplayer2.Format;

/** Provides a label describing a format. */
public interface FormatLabelProvider {
    /** Returns the label for the provided {@link Format}. */
    String formatLabel(Format format);
}
