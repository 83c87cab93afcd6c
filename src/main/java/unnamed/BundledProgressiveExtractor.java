/*
 * Wraps the extractors returned by a factory behind the progressive-extractor interface. init
 * wraps the reader in a buffered input and picks one extractor: the only candidate if the factory
 * returns one, otherwise the first whose sniff accepts the stream. It then binds that extractor to
 * the output. read and seek forward to the chosen extractor, and read also uses the current input,
 * so init must run before either of them. release drops both, so the next init chooses an
 * extractor again.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class BundledProgressiveExtractor implements ProgressiveExtractor {
    public final ExtractorsFactory extractorsFactory;
    @Nullable
    public Extractor extractor;
    @Nullable
    public ExtractorInput input;

    public BundledProgressiveExtractor(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public void seek(long position, long timeUs) {
        Extractor extractor = this.extractor;
        // Guards against seeking before init has picked an extractor or after release has cleared
        // it.
        Assertions.checkNotNull(extractor);
        ((Extractor) extractor).seek(position, timeUs);
    }

    @Override
    public int read(TimestampHolder timestampHolder) throws IOException {
        Extractor extractor = this.extractor;
        Assertions.checkNotNull(extractor);
        Extractor checkedExtractor = (Extractor) extractor;
        ExtractorInput input = this.input;
        // The input is set by init and cleared by release, so reading outside that window fails
        // here.
        Assertions.checkNotNull(input);
        return checkedExtractor.read((ExtractorInput) input, timestampHolder);
    }

    @Override
    public void reset() {
        Extractor extractor = this.extractor;
        if (extractor instanceof ResettableExtractor) {
            ((ResettableExtractor) extractor).reset();
        }

    }

    @Override
    public void init(ByteReader reader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, SessionController output) throws IOException {
        // A fresh input is built on every init, even when the earlier extractor is kept, so a new
        // reader and start position take effect at once.
        this.input = new BufferedExtractorInput(reader, position, length);
        // Once an extractor is chosen, later inits only swap the input and return before
        // init(output), so the extractor is bound to an output just once.
        if (this.extractor != null) {
            return;
        }

        Extractor[] extractors = this.extractorsFactory.createExtractors(uri, responseHeaders);
        // A single candidate is taken without sniffing. An empty array goes to the loop, which
        // does nothing, and then reaches the throw below.
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            Extractor[] candidates = extractors;
            int candidateCount = extractors.length;

            for (int i = 0; i < candidateCount; ++i) {
                Extractor candidateExtractor = candidates[i];

                boolean sniffSucceeded = false;
                try {
                    // A true result selects this candidate and ends the loop; false or
                    // EOFException moves on to the next one. Any other IOException propagates
                    // after the finally block.
                    boolean overridden = candidateExtractor.sniff(input);
                    if (overridden) {
                        this.extractor = candidateExtractor;
                        sniffSucceeded = true;
                    }
                } catch (EOFException e) {
                    // Not enough data to sniff; the next extractor is tried.
                } finally {
                    // A refused sniff may only peek, so the read position must still equal the
                    // start position. Rewinding the peek lets the next candidate, or the chosen
                    // extractor, begin from that position.
                    Assertions.checkState(this.extractor != null || this.input.getPosition() == position);
                    this.input.resetPeekPosition();
                }

                if (sniffSucceeded) {
                    break;
                }
            }

            if (this.extractor == null) {
                String extractorNames = TraceConfig.getExtractorNames(extractors);
                // The capacity 58 is the length of the fixed text: 34 characters before the names
                // plus 24 after them.
                throw new UnrecognizedInputFormatException((new StringBuilder(58 + String.valueOf(extractorNames).length())).append("None of the available extractors (").append(extractorNames).append(") could read the stream.").toString(), (Uri) Assertions.checkNotNull(uri));
            }
        }

        this.extractor.init(output);
    }

    @Override
    public long getPosition() {
        // Returns -1 before init and after release.
        return this.input != null ? this.input.getPosition() : -1L;
    }

    @Override
    public void release() {
        if (this.extractor != null) {
            // The extractor is nulled after release, so the next init must select one again.
            this.extractor.release();
            this.extractor = null;
        }

        this.input = null;
    }
}
