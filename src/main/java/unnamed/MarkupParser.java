/*
 * Parses text with bracket tags such as [b], [c=red] and [/b] into events on a ContentSink. parse
 * reads the whole Reader into one growing char buffer and signals startDocument. It then walks the
 * buffer with a two-state loop and signals endDocument even when parsing throws. Tag names are
 * looked up in tagLookup, and brackets that do not form a known tag are passed on as text.
 * nameSpan and valueSpan are reused views into the buffer, so they must point at the current
 * array, and setHandler must be called before parse.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

public class MarkupParser {

    public char[] buffer;
    public int position = 0;
    public int limit = 0;
    /**
     * getTagId returns -1 for names that are not tags; the parser emits those as text.
     */
    public final ElementUtils.Key tagLookup;
    public Span nameSpan;
    public Span valueSpan;
    /**
     * 0 means reading text; 1 means a '[' has just been consumed.
     */
    public int state;
    public ContentSink handler;

    public MarkupParser(ElementUtils.Key key) {
        tagLookup = key;
        buffer = new char[65536];
        nameSpan = new Span(buffer, 0, 0);
        valueSpan = new Span(buffer, 0, 0);
    }

    public void reset() {
        // A fresh array is allocated for each parse; fill rebinds the spans to it once input ends.
        buffer = new char[65536];
        position = 0;
        limit = 0;
        state = 0;
    }

    public final void fill(Reader reader) throws IOException {
        while (true) {
            // One slot is always left free, so available is at least 1 and read never gets a
            // zero-length request.
            int available = buffer.length - limit - 1;
            int charsAdded = reader.read(buffer, limit, available);
            if (charsAdded < 0) {
                // The spans keep a reference to the array, so they are rebuilt here after reset or
                // doubling replaced it; without this, names would be read from a stale buffer.
                nameSpan = new Span(buffer, 0, 0);
                valueSpan = new Span(buffer, 0, 0);
                return;
            }
            limit += charsAdded;
            // The free space was used up completely, so double the buffer
            if (charsAdded == available) {
                // For example, 65536 slots with 65535 chars read grows to 131072, and reading
                // continues at index 65535.
                char[] newBuffer = new char[buffer.length << 1];
                System.arraycopy(buffer, 0, newBuffer, 0, limit);
                buffer = newBuffer;
            }
        }
    }

    public final void parseTokens() throws IOException {
        while (true) {
            if (state == 0) {
                if (position >= limit) {
                    return;
                }
                // The '[' is consumed here, so the tag handlers start just after it.
                boolean set = buffer[position] == '[';
                if (set) {
                    state = 1;
                    position++;
                } else {
                    readText();
                }
            } else if (state == 1) {
                // A '[' as the last input character ends in EOFException rather than being emitted
                // as text.
                if (position >= limit) {
                    throw new EOFException();
                }

                if (buffer[position] == '/') {
                    position++;
                    handleCloseTag();
                } else {
                    handleOpenTag();
                }
                // Each tag handler leaves position past the '[', so the loop resumes in text mode.
                state = 0;
            }
        }

    }

    public void parse(Reader reader) throws IOException {
        reset();
        fill(reader);
        handler.startDocument();
        try {
            parseTokens();
        } finally {
            // endDocument runs even when parseTokens throws.
            handler.endDocument();
        }
    }

    /**
     * The value is everything up to the next ']' or the end of input, so it may contain spaces,
     * '=' or '['; position stops on the ']' for the caller to skip.
     */
    public final void readValue() {
        Span.setStart(valueSpan, position);
        Span.setEnd(valueSpan, position);
        while (position < limit) {
            if (buffer[position] == ']') {
                break;
            }
            position++;
        }
        Span.setEnd(valueSpan, position);
    }

    public final void handleCloseTag() {
        // pos is just after '/', so pos - 2 is the opening '['.
        int pos = position;
        readName();
        boolean isEmpty = Span.getEnd(this.nameSpan) == Span.getStart(this.nameSpan);
        if (isEmpty) {
            // With no name, as in [/], an empty end tag is emitted and one further character,
            // normally the ']', is skipped.
            this.handler.endElement("");
            position++;
        } else {
            String tag = nameSpan.toString();
            // Skipped when input ends after the name, the next character is not ']', or the name
            // has no tag id.
            boolean shouldSkip = position >= limit || buffer[position] != ']' || tagLookup.getTagId(tag) == -1;
            // Position stays after the name, so for an unknown name [/zz] yields the text "[/zz"
            // and then "]".
            if (shouldSkip) {
                // Emit the whole "[/name" sequence as plain text
                this.handler.text(buffer, pos - 2, position - (pos - 2));
            } else {
                this.handler.endElement(tag);
                position++;
            }
        }
    }

    public final void handleOpenTag() {
        // startPos is just after '[', so startPos - 1 is the '[' itself.
        int startPos = position;
        readName();

        boolean isEmpty = Span.getEnd(this.nameSpan) == Span.getStart(this.nameSpan);
        if (isEmpty) {
            // With an empty name, only the '[' becomes text and scanning resumes at the next
            // character; for example, "[ x" yields "[" and then " x".
            handler.text(buffer, position - 1, 1);
            return;
        }

        boolean isEnd = position >= limit;
        if (isEnd) {
            this.handler.text(buffer, startPos - 1, 1);
            // Rewinding makes the name get re-read as plain text instead of being lost.
            this.position = startPos;
            return;
        }

        String tag = this.nameSpan.toString();
        int tagId = tagLookup.getTagId(tag);
        boolean isUnknown = tagId == -1;
        if (isUnknown) {
            // For an unknown name, "[name" is emitted and position stays after the name.
            handler.text(buffer, startPos - 1, position - (startPos - 1));
            return;
        }

        // For example, [c=red] starts element c with value red, and [b] starts b with a null
        // value.
        if (this.buffer[position] == '=') {
            position++;
            readValue();
            String value = valueSpan.toString();
            handler.startElement(tag, tagId, value);
            // Skips the ']' that readValue stopped on.
            position++;
        } else if (this.buffer[position] == ']') {
            handler.startElement(tag, tagId, null);
            position++;
        } else {
            // Any other character after the name, as in [b x], makes the '[' literal and the name
            // gets re-read as text.
            this.handler.text(this.buffer, startPos - 1, 1);
            this.position = startPos;
        }
    }

    public final void readName() {
        Span.setStart(this.nameSpan, position);
        Span.setEnd(this.nameSpan, position);
        boolean isAtLimit = position == limit;
        if (isAtLimit) {
            return;
        }
        while (position < limit) {
            if (!isNameChar(this.buffer[position])) {
                break;
            }
            position++;
        }
        Span.setEnd(this.nameSpan, position);
    }

    /**
     * Only ASCII letters, digits and underscore count, so a non-ASCII letter ends a name.
     */
    public final boolean isNameChar(char c) {
        return c >= 'a' && c <= 'z' ||
                c >= 'A' && c <= 'Z' ||
                c >= '0' && c <= '9' ||
                c == '_';
    }

    public final void readText() {
        int startPos = this.position;
        while (true) {
            if (this.position >= this.limit) {
                break;
            }
            // Steps back over the '[' so parseTokens sees it and switches to tag mode.
            if (this.buffer[this.position++] == '[') {
                this.position--;
                break;
            }
        }
        // Empty runs, such as when a '[' comes right away, emit nothing.
        boolean hasText = this.position > startPos;
        if (hasText) {
            this.handler.text(this.buffer, startPos, this.position - startPos);
        }
    }

    public void setHandler(ContentSink contentSink) {
        this.handler = contentSink;
    }

    /**
     * Mutable view over a char array; start and end are indices, and toString copies that range.
     */
    public static class Span {
        public char[] data;
        public int start;
        public int end;

        public Span(char[] chArr, int index, int count) {
            data = chArr;
            start = index;
            end = count;
        }

        public static int getEnd(Span span) {
            return span.end;
        }

        public static int setEnd(Span span, int value) {
            span.end = value;
            return value;
        }

        public static int getStart(Span span) {
            return span.start;
        }

        public static int setStart(Span span, int value) {
            span.start = value;
            return value;
        }

        @Override
        @NonNull
        public String toString() {
            int length = end - start;
            // An empty or reversed range gives an empty string instead of throwing.
            if (length <= 0) {
                return "";
            }
            return new String(data, start, length);
        }
    }
}
