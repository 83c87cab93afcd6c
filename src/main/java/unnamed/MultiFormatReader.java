package unnamed;
import com.fasterxml.jackson.core.format.InputAccessor;
import com.fasterxml.jackson.core.io.MergedStream;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.format.MatchStrength;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Object that can aggregate multiple {@link ObjectReader} instances,
 * and use them to find a "best match" for given piece of content,
 * by asking each of readers to (optimally efficiently) detect
 * whether JSON content it is configured to read is likely to be
 * content it can handle.
 * <p>
 * Note: to be usable, {@link ObjectReader}s added need to support
 * auto-detection (specifically, see {@code JsonFactory.hasFormat(InputAccessor)})
 */
public class MultiFormatReader
{
    /**
     * Set of reader instances used for content detection
     */
    public final ObjectReader[] _readers;

    /**
     * Minimum level of "match strength" to consider;
     * can be used to reject weak (even full, but since there can
     * be overlap, may want to reject) matches
     */
    public final MatchStrength _minMatchStrength;

    /**
     * Level of "match strength" at which a reader is accepted without
     * checking the remaining ones
     */
    public final MatchStrength _fullMatchStrength;

    /**
     * Number of bytes buffered from a stream for detection
     */
    public final int _maxInputLookahead;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    /**
     * Constructor for building a reader that uses specified set of
     * {@link ObjectReader}s for actual detection work.
     *
     * @param readers Reader instances used as basis for format matching
     */
    public MultiFormatReader(ObjectReader... readers)
    {
        // Defaults: stop at SOLID_MATCH, accept WEAK_MATCH or better, and buffer 64 bytes. Note
        // that the full strength comes before the minimum.
        this(readers, MatchStrength.SOLID_MATCH, MatchStrength.WEAK_MATCH, 64);
    }

    /**
     * The array is stored as given, not copied. Its order sets priority, so it must not change
     * afterwards.
     */
    public MultiFormatReader(ObjectReader[] readers,
            MatchStrength fullMatchStrength, MatchStrength minMatchStrength,
            int maxInputLookahead)
    {
        _readers = readers;
        _fullMatchStrength = fullMatchStrength;
        _minMatchStrength = minMatchStrength;
        _maxInputLookahead = maxInputLookahead;
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    /**
     * Method to use for detecting matching reader to use, given an InputStream;
     * will return "empty" match container if none could be detected.
     */
    public FormatMatch detectFormat(InputStream in) throws IOException
    {
        // Each call gets a fresh buffer of _maxInputLookahead bytes. The bytes read for detection
        // are kept in the match so parsing can replay them.
        MatchingInputAccessor inputAccessor = new MatchingInputAccessor(in, new byte[_maxInputLookahead]);
        return _findFormatMatch(inputAccessor);
    }

    /**
     * Method to use for detecting matching reader to use, given a fully-buffered content;
     * will return "empty" match container if none could be detected.
     */
    public FormatMatch detectFormat(byte[] buffered, int offset, int length) throws IOException
    {
        // Content already in memory. The match then carries no stream, and createParser reads the
        // array directly.
        return _findFormatMatch(new MatchingInputAccessor(buffered, offset, length));
    }

    /**
     * Returns a new instance with the same order and thresholds; this one is left unchanged.
     */
    public MultiFormatReader withConfig(DeserializationConfig config)
    {
        final int len = _readers.length;
        ObjectReader[] r2 = new ObjectReader[_readers.length];
        for (int i = 0; i < len; ++i) {
            r2[i] = _readers[i].with(config);
        }
        return new MultiFormatReader(r2,
                _fullMatchStrength, _minMatchStrength, _maxInputLookahead);
    }

    /**
     * Same as withConfig: a new instance with each reader retargeted to type, in the same order.
     */
    public MultiFormatReader withType(JavaType type)
    {
        final int len = _readers.length;
        ObjectReader[] r2 = new ObjectReader[_readers.length];
        for (int i = 0; i < len; ++i) {
            r2[i] = _readers[i].forType(type);
        }
        return new MultiFormatReader(r2,
                _fullMatchStrength, _minMatchStrength, _maxInputLookahead);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        final int len = _readers.length;
        // Example: two readers give "[A, B]" using each factory's format name; no readers give
        // "[]".
        if (len > 0) {
            sb.append(_readers[0].getFactory().getFormatName());
            for (int i = 1; i < len; ++i) {
                sb.append(", ");
                sb.append(_readers[i].getFactory().getFormatName());
            }
        }
        sb.append(']');
        return sb.toString();
    }
    
    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    public final FormatMatch _findFormatMatch(MatchingInputAccessor acc)
            throws IOException
    {
        ObjectReader bestMatch = null;
        MatchStrength bestMatchStrength = null;
        
        for (ObjectReader r : _readers) {
            // Every reader must inspect the same bytes from the start, whatever the previous
            // reader consumed.
            acc.reset();
            MatchStrength strength = r.getFactory().hasFormat(acc);
            // small optimization: can walk away from contenders easy:
            if ((strength != null) && (strength.ordinal() >= _minMatchStrength.ordinal())) {
                // Only a strictly stronger match replaces the current one, so on a tie the earlier
                // reader wins.
                if ((bestMatch == null) || (bestMatchStrength.ordinal() < strength.ordinal())) {
                    bestMatch = r;
                    bestMatchStrength = strength;
                    // Once full strength is reached, later readers are not asked, even if one
                    // would match as well.
                    if (strength.ordinal() >= _fullMatchStrength.ordinal()) {
                        break;
                    }
                }
            }
        }
            
        // With no match the reader and strength are null. The buffered bytes are still returned so
        // the content is not lost.
        return acc.createMatch(bestMatch, bestMatchStrength);
    }

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Helper class used to encapsulate details of a match made.
     */
    public static class FormatMatch
    {
        public final InputStream stream;
        public final byte[] bytes;
        public final int offset;
        public final int length;
        
        public final ObjectReader reader;

        public FormatMatch(InputStream stream, byte[] bytes, int offset, int length,
                ObjectReader reader, MatchStrength strength)
        {
            this.stream = stream;
            this.bytes = bytes;
            this.offset = offset;
            this.length = length;
            this.reader = reader;
        }

        public ObjectReader getReader() { return reader; }

        public boolean hasMatch() { return (reader != null); }
        
        /**
         * Convenience method for creating actual parser for use,
         * based on matched reader.
         *<p>
         * Note that in most cases this convenience method is NOT what
         * applications should use, as it requires explicit closing.
         * This is because a new {@link InputStream} is constructed for
         * returning content that was already read for detection, and
         * caller has to take care of closing this stream to free
         * all associated resources.
         * And as caller has no access to that stream, it has to call
         * {@code JsonParser#close()} instead of {@link InputStream#close()}.
         *<p>
         * In most cases preferred calling sequence is to use:
         * {@link #getReader} to get matched {@link ObjectReader}, then
         * use it normally (calling any of {@code readValue[s]} and {@code readTree}
         * methods), and finally call {@link #getInputStream} for
         * caller to be able to close resources as usual.
         */
        public JsonParser createParser() throws IOException
        {
            // No matched reader means no parser.
            if (reader == null) {
                return null;
            }
            JsonFactory f = reader.getFactory();
            // A null stream means the input was a fully buffered array.
            if (stream == null) {
                return f.createParser(bytes, offset, length);
            }
            return f.createParser(getInputStream());
        }

        /**
         * Accessor for {@link InputStream} that caller can use, in cases
         * where content being processed is not externally managed
         * byte[].
         * Main use case is access for closing resources: although
         * {@link ObjectReader} does provide most access methods,
         * it does not expose {@link InputStream#close()} as method.
         * Use of this method may return camouflaged wrapper, but closing
         * it is guaranteed to close underlying resources originally passed.
         *
         * @return InputStream to use for reading buffered content.
         */
        public InputStream getInputStream()
        {
            if (stream == null) {
                return new ByteArrayInputStream(bytes, offset, length);
            }
            // Replays the buffered prefix before the rest of the stream. Closing the result is
            // meant to close the original stream.
            return new MergedStream(null, stream, bytes, offset, length);
        }
    }

    /**
     * Helper class that is needed to handle actual gruntwork
     * of reading in bytes, and keeping track of them, to be
     * able to re-construct input for actual parsing.
     */
    public class MatchingInputAccessor extends InputAccessor.Std
    {
        public MatchingInputAccessor(InputStream in, byte[] buffered) {
            super(in, buffered);
        }

        public MatchingInputAccessor(byte[] buffered, int offset, int length) {
            super(buffered, offset, length);
        }

        public FormatMatch createMatch(ObjectReader r, MatchStrength strength) {
            // Length is limit - start. For example, start 0 and limit 64 hand over the first 64
            // bytes.
            return new FormatMatch(_in, _buffer, _bufferedStart, _bufferedEnd - _bufferedStart, r, strength);
        }
    }
}
