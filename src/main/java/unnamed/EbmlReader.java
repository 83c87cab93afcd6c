/*
 * Declares a reader that takes an EbmlProcessor as listener, consumes an ExtractorInput through
 * accept and can be reset.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;

/**
 * accept reads from the given input and can propagate its IOException.
 */
public interface EbmlReader {

    void setListener(EbmlProcessor listener);

    boolean accept(ExtractorInput input) throws IOException;

    void reset();
}
